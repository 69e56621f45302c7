/*
 * Clears the activity's confirming flag whenever the clear-all dialog closes, by either button or
 * otherwise, so recreation does not reopen it.
 */
package ric.Cdian.Activities.Bookmarks;

import android.content.DialogInterface;

class DeleteDialogDismissListener implements DialogInterface.OnDismissListener {
	final BookmarksActivity activity;

	DeleteDialogDismissListener(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.confirmingDelete = false;
	}
}
