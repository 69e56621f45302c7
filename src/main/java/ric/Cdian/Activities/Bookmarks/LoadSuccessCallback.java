package ric.Cdian.Activities.Bookmarks;

import ric.Cdian.data.DictionaryDatabase;
import ric.ov.OneVisualv7.listeners.ResultListener;

class LoadSuccessCallback extends ResultListener {
	final BookmarksActivity activity;

	LoadSuccessCallback(BookmarksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Stores the loaded bookmarks, then refreshes. Non-null results switch off the loading
		// indicator.
		activity.adapter.setResults((DictionaryDatabase) result);
		activity.refresh();
		activity.e();
	}
}
