/*
 * Sends ACTION_WEB_SEARCH with the text in SearchManager.QUERY and lets the system pick the app
 * that handles it.
 */
package ric.ov.OneVisualv7.utils;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;

public final class BrowserUtils {
	/**
	 * Throws ActivityNotFoundException when no app handles web searches.
	 */
	public static void searchWeb(final Activity activity, final String query) {
		activity.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query));
	}
}
