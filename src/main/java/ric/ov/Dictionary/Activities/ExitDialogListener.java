/*
 * Click handler for the storage error dialog's Exit button; closing the screen is left to the
 * dialog's dismiss listener.
 */
package ric.ov.Dictionary.Activities;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	@Override public void onClick(final DialogInterface dialog, final int id) { }

	final BaseActivity activity;

	ExitDialogListener(final BaseActivity aActivity) {
		this.activity = aActivity;
	}
}
