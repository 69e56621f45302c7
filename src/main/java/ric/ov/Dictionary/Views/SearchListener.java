package ric.ov.Dictionary.Views;

/**
 * Default does nothing; subclass it, override onSearch and pass it to
 * SearchTab.setOnSearchListener.
 */
public class SearchListener {
    public void onSearch() {
        // desired to be overwritten
    }
}
