/*
 * Builds a search bar from a query field and a search button inflated into this layout. Enter
 * presses and button clicks both go to one shared SearchListener. That listener starts as a
 * do-nothing instance and can be replaced at any time through setOnSearchListener, because
 * SearchKeyListener and SearchClickListener read the field on each event. The remaining methods
 * read or edit the query text.
 */
package ric.ov.Dictionary.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ric.ov.Dictionary.AttrResources;
import ric.ov.Dictionary.IdResources;
import ric.ov.Dictionary.LayoutRes;
import ric.ov.OneVisualv7.Views.ClearEditText;
import ric.ov.OneVisualv7.Views.OnAfterTextChangeListener;

public final class SearchTab extends LinearLayout {
    private final ClearEditText queryEditText;
    private final ImageButton searchButton;
    /**
     * Package-private so the key and click listeners can read it. The constructor sets it to a
     * do-nothing listener, so events before setOnSearchListener still have a target.
     */
    SearchListener searchListener;

    public SearchTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.searchListener = new SearchListener();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(LayoutRes.control_search_tab, this, true);

        // The background comes from the element's attributes or the theme's searchTabStyle; it
        // falls back to 0 when neither sets it.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{AttrResources.background}, AttrResources.searchTabStyle, 0);
        setBackgroundResource(a.getResourceId(0, 0));
        a.recycle();

        queryEditText = (ClearEditText) findViewById(IdResources.txtQuery);
        searchButton = (ImageButton) findViewById(IdResources.btnSearch);

        // Asks the soft keyboard to show a search action key.
        queryEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryEditText.setOnKeyListener(new SearchKeyListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
    }

    public final void clearQuery() {
        queryEditText.clearText();
    }

    public final void insertText(String text) {
        // Inserts at the selection end without replacing anything, so with text selected the new
        // text goes after the selection.
        getQuery().insert(queryEditText.getSelectionEnd(), text);
    }

    public final void clearInput() {
        queryEditText.clearInput();
    }

    public final Editable getQuery() {
        return queryEditText.getText();
    }

    public final void setHint(String hint) {
        queryEditText.setHint(hint);
    }

    public final void setOnAfterTextChangeListener(OnAfterTextChangeListener onAfterTextChangeListener) {
        queryEditText.setOnAfterTextChangeListener(onAfterTextChangeListener);
    }

    public final void setOnSearchListener(SearchListener onSearchListener) {
        this.searchListener = onSearchListener;
    }

    public final void setText(String text) {
        queryEditText.setText(text);
    }
}
