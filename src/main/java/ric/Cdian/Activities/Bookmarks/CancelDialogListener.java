/*
 * No button of the clear-all dialog; it does nothing, and the dialog's own dismissal resets the
 * confirming flag.
 */
package ric.Cdian.Activities.Bookmarks;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final BookmarksActivity activity;

	CancelDialogListener(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
