/*
 * Forwards each search event from the tab to the activity's onQuerySubmitted, passing the tab's
 * current text.
 */
package ric.Cdian.Activities.Base;

class SearchListener extends ric.ov.Dictionary.Views.SearchListener {
	SearchListener(final SearchActivity searchActivity) {
		activity = searchActivity;
	}

	final SearchActivity activity;

	@Override
	public final void onSearch() {
		activity.onQuerySubmitted(activity.getSearchText());
	}
}
