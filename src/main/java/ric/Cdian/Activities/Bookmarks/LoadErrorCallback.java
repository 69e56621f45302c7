/*
 * Error listener of the bookmark load task: shows the error in a dialog and, through
 * FinishOnDismissListener, finishes the activity when that dialog closes.
 */
package ric.Cdian.Activities.Bookmarks;

import ric.ov.Dictionary.Views.ErrorDialog;
import ric.ov.OneVisualv7.tasks.CompletionListener;

class LoadErrorCallback extends CompletionListener {
	final BookmarksActivity activity;

	LoadErrorCallback(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(Exception error) {
		ErrorDialog.showError(activity, error, new FinishOnDismissListener(this));
	}
}
