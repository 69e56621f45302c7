/*
 * Starts a search from the query field when Enter is pressed.
 */
package ric.ov.Dictionary.Views;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
    final SearchTab searchTab;

    SearchKeyListener(SearchTab searchTab) {
        this.searchTab = searchTab;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter triggers a search, so one press searches once. Returning true
        // consumes that event, while other keys fall through to normal handling.
        if ((event != null) && (event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            searchTab.searchListener.onSearch();
            return true;
        }
        return false;
    }
}
