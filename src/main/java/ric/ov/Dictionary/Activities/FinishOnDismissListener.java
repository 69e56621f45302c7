/*
 * Finishes the activity it holds whenever its dialog is dismissed, so closing the dialog in any
 * way also closes that screen.
 */
package ric.ov.Dictionary.Activities;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
	@Override public void onDismiss(final DialogInterface dialog) {
		activity.finish();
	}

	final BaseActivity activity;

	FinishOnDismissListener(final BaseActivity aActivity) {
		this.activity = aActivity;
	}
}
