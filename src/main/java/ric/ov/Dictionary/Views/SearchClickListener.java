/*
 * Runs the search tab's current search listener on a click. The field is read on each click, so a
 * listener replaced later takes effect.
 */
package ric.ov.Dictionary.Views;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchTab searchTab;

    SearchClickListener(SearchTab searchTab) {
        this.searchTab = searchTab;
    }

    @Override
    public final void onClick(View v) {
        searchTab.searchListener.onSearch();
    }
}
