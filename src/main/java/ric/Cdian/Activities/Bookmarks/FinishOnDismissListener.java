/*
 * Closes the bookmarks screen once the load error dialog is dismissed, sliding it out downwards
 * the same way leaving by the back button does.
 */
package ric.Cdian.Activities.Bookmarks;

import android.content.DialogInterface;

import ric.Cdian.R;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
	final LoadErrorCallback callback;

	FinishOnDismissListener(LoadErrorCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		callback.activity.finish();
		callback.activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
	}
}
