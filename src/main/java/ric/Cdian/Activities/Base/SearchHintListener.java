package ric.Cdian.Activities.Base;

import ric.Cdian.R;

/**
 * Rebuilds the hint as "<search>: <language label>" whenever the input language changes.
 */
class SearchHintListener extends InputLanguageListener {
	SearchHintListener(final SearchActivity searchActivity) {
		activity = searchActivity;
	}

	final SearchActivity activity;

	@Override
	public final void onInputLanguageChanged(final boolean isChinese) {
		final String format = "%s: %s";
		final String context = activity.getString(R.string.search);
		final String langs = activity.getString(isChinese ? R.string.search_zh : R.string.search_en);

		activity.searchTab.setHint(String.format(format, context, langs));

		// A language switch clears the tab: the input for Chinese, the query for English.
		if (isChinese)
			activity.searchTab.clearInput();
		else
			activity.searchTab.clearQuery();
	}
}
