/*
 * Result listener of the bookmark load task: hands the loaded database to the adapter, refreshes
 * the list and title, and updates the options menu.
 */
package ric.Cdian.Activities.Bookmarks;

import ric.Cdian.database.DictionaryDatabase;
import ric.ov.OneVisualv7.tasks.ResultListener;

class LoadSuccessCallback extends ResultListener {
	final BookmarksActivity activity;

	LoadSuccessCallback(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.adapter.setSearch((DictionaryDatabase) result);
		activity.refresh();
		activity.supportInvalidateOptionsMenu();
	}
}
