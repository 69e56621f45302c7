/*
 * Yes button of the clear-all dialog: empties the bookmark store and the shown list through the
 * activity, then confirms with a toast.
 */
package ric.Cdian.Activities.Bookmarks;

import android.content.DialogInterface;

import ric.Cdian.R;

class ClearBookmarksListener implements DialogInterface.OnClickListener {
	final BookmarksActivity activity;

	ClearBookmarksListener(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.clearBookmarks();
		activity.showToast(activity.getString(R.string.delete_bookmarks_post_msg));
	}
}
