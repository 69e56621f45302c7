/*
 * Background task that fills a DictionaryDatabase with the entries for a list of bookmarks and
 * hands the database back as the task result.
 */
package ric.Cdian.Activities.Bookmarks;

import android.app.Activity;

import java.util.List;

import ric.Cdian.database.DictionaryDatabase;
import ric.ov.Dictionary.search.SearchSession;
import ric.ov.Dictionary.search.SearchTask;

final class BookmarksLoadTask extends SearchTask {
	private final DictionaryDatabase bookmarks;

	private final List items;

	public BookmarksLoadTask(Activity activity, List items) {
		super(activity, 2);
		bookmarks = new DictionaryDatabase(activity);
		this.items = items;
	}

	protected final SearchSession runSearch(Void... params) throws Exception {
		try {
			// An empty list skips the search, so the database is returned unsearched and the load
			// still completes with a result.
			if (!items.isEmpty()) {
				bookmarks.searchFor(items);
			}

		} catch (Exception ex) {
			// Any failure becomes one exception with a fixed message.
			throw new Exception("Bookmarks load error");
		}

		return bookmarks;
	}

	@Override
	protected Object runInBackground(Object[] params) throws Exception {
		return runSearch((Void[]) params);
	}
}
