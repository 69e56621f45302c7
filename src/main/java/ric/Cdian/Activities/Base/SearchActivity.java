/*
 * Adds a SearchTab to the base screen. onPrepare finds the tab, routes submitted searches to
 * onQuerySubmitted and installs a listener that rewrites the hint whenever the input language
 * changes. The text accessors need onPrepare to have run first. A result with request code 1 and
 * RESULT_OK inserts its extraHanzi string into the tab.
 */
package ric.Cdian.Activities.Base;

import android.content.Intent;

import ric.Cdian.R;
import ric.ov.Dictionary.Views.SearchTab;

/**
 * Base for screens with a SearchTab. Subclasses implement onQuerySubmitted, which receives the
 * tab's current query text.
 */
public abstract class SearchActivity extends BaseActivity {
	/**
	 * Package-private so SearchHintListener can set its hint.
	 */
	SearchTab searchTab;

	protected abstract void onQuerySubmitted(String query);

	protected final void setSearchText(final String text) {
		searchTab.setText(text);
	}

	protected final SearchTab getSearchTab() {
		return searchTab;
	}

	protected final String getSearchText() {
		return searchTab.getQuery().toString();
	}

	@Override
	protected void onPrepare() {
		super.onPrepare();
		searchTab = (SearchTab) findViewById(R.id.searchTab);
		searchTab.setOnSearchListener(new SearchListener(this));
		setInputLanguageListener(new SearchHintListener(this));
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == 1)
			getSearchTab().insertText(data.getStringExtra("extraHanzi"));
	}
}
