package ric.Cdian.Activities.Base;

import ric.Cdian.R;

/**
 * Rebuilds the hint as "<search>: <language label>" whenever the input language changes. The
 * query stays in the box, since this also runs when the menu is created and after
 * onLanguageChanged.
 */
class SearchHintListener extends InputLanguageListener {
	SearchHintListener(final SearchActivity searchActivity) {
		activity = searchActivity;
	}

	final SearchActivity activity;

	@Override
	public final void onInputLanguageChanged(final boolean isChinese) {
		final String format = "%s: %s";
		final String searchLabel = activity.getString(R.string.search);
		final String languageLabel = activity.getString(isChinese ? R.string.search_zh : R.string.search_en);

		activity.searchTab.setHint(String.format(format, searchLabel, languageLabel));
	}
}
