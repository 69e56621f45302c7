/*
 * Shows one dictionary entry, passed in as the "extraResult" BookmarkEntry, and offers searches
 * from it. DetailsLoadCallback rebinds everything whenever the character set changes, reading the
 * isTraditional flag it sets. List fields and the per-character search section keep a fixed child
 * 0 and rebuild the rows after it on each bind, inflating them before filling them by index.
 * Clickable text and search buttons open DictionaryActivity with a query, and the menu can add the
 * entry as a bookmark.
 */
package ric.Cdian.Activities.WordDetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ric.Cdian.Activities.Base.BaseActivity;
import ric.Cdian.R;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.util.AppSettings;
import ric.ov.Dictionary.bookmark.BookmarkStore;

public final class WordDetailsActivity extends BaseActivity {

    /**
     * Runs on every character-set change, filling or hiding each field from the current details.
     */
    final void bindDetails() {
        TextView txtPinyin = (TextView) this.findViewById(R.id.txtPinyin);
        TextView txtHanzi = (TextView) this.findViewById(R.id.txtHanzi);
        txtPinyin.setText(details.getPinyin());
        txtHanzi.setText(details.getHanzi(isTraditional));
        showTextField(R.id.txtTranslation, R.id.layTranslation, details.getTranslation(isTraditional));
        showTextField(R.id.txtClassifier, R.id.layClassifier, details.getClassifiersText(isTraditional));
        showTextField(R.id.txtJapaneseVariant, R.id.layJapaneseVariant, details.getJapaneseVariant(isTraditional));
        showTextField(R.id.txtAlsoWritten, R.id.layAlsoWritten, details.getAlsoWritten(isTraditional));
        // Rows must exist before showListField fills children 1 to n, so each add call precedes
        // its show call.
        addSeeAlsoItems();
        showListField(R.id.laySeeAlso, details.getSeeAlso(isTraditional));
        addAbbrForItems();
        showListField(R.id.layAbbrFor, details.getAbbreviations(isTraditional));
        showTextField(R.id.txtAbbrTo, R.id.layAbbrTo, details.getAbbreviatedForm(isTraditional));
    }

    @Override
    protected final void onPrepare() {
        // details is set before the listener that binds it is registered.
        details = (BookmarkEntry) this.getIntent().getExtras().getSerializable("extraResult");
        this.setCharacterSetListener(new DetailsLoadCallback(this));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.createWithTheme(savedInstanceState, R.layout.activity_word_detail, R.menu.word_detail, true);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The add-bookmark item is hidden when the caller passes "extraNoAddBookmark" as true.
        menu.findItem(R.id.menuAddBookmark).setVisible(!this.getIntent().getBooleanExtra("extraNoAddBookmark", false));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                navigateBack();
                return true;

            case R.id.menuAddBookmark:
                // The toast picks the added or failed message and fills it with the hanzi in the
                // app's saved character set, read from AppSettings rather than from isTraditional.
                showToast(
                        getString(BookmarkStore.addBookmark(this, details.position, "")
                                ? R.string.bookmark_added : R.string.bookmark_failed,
                        details.getHanzi(AppSettings.isTraditional(this)))
                );

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showTextField(int viewId, int layoutId, String content) {
        // Empty text hides the whole field layout; content must be non-null, since length() is
        // called on it.
        if (content.length() == 0) {
            // only need to hide the layout
            findViewById(layoutId).setVisibility(View.GONE);
        } else {
            findViewById(layoutId).setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(viewId);
            textView.setText(content);

            // Only views declared clickable become links that search for their text.
            if (textView.isClickable()) {
                bindQueryLink(content, textView);
            }
        }
    }

    /**
     * Assumes the layout already holds values.length rows after its first child.
     */
    private void showListField(int layoutId, String[] values) {
        if (values.length == 0) {
            findViewById(layoutId).setVisibility(View.GONE);
        } else {
            LinearLayout layout = (LinearLayout) findViewById(layoutId);
            layout.setVisibility(View.VISIBLE);

            for (int i = 0; i < values.length; i++) {
                // Child 0 is skipped, so values[i] goes to child i + 1; two values fill children 1
                // and 2, created by addSeeAlsoItems or addAbbrForItems.
                TextView textView = (TextView) layout.getChildAt(i + 1).findViewById(R.id.text);
                textView.setText(values[i]);

                if (textView.isClickable()) {
                    bindQueryLink(values[i], textView);
                }
            }
        }
    }

    /**
     * Builds the three queries with "*" as the wildcard: for a character X, begins-with searches
     * "X", containing searches "*X*" and ends-with searches "*X".
     */
    private void bindSearchButtons(String hanzi, View container) {
        Button btnBeginWith = (Button) container.findViewById(R.id.btnBeginWith);
        Button btnContaining = (Button) container.findViewById(R.id.btnContaining);
        Button btnEndWith = (Button) container.findViewById(R.id.btnEndWith);
        bindSearchButton(hanzi, btnBeginWith);
        bindSearchButton("*".concat(hanzi).concat("*"), btnContaining);
        bindSearchButton("*".concat(hanzi), btnEndWith);
    }

    private void bindSearchButton(String query, Button button) {
        button.setOnClickListener(new SearchButtonListener(this, query));
    }

    private void bindQueryLink(String query, TextView view) {
        view.setOnClickListener(new QueryLinkListener(this, query));
    }

    private void addSeeAlsoItems() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.laySeeAlso);
        // The rows of an earlier bind go first; child 0 stays.
        layout.removeViews(1, layout.getChildCount() - 1);

        // One row is inflated per value, matching the count showListField fills.
        for (int i = 0; i < details.getSeeAlso(isTraditional).length; i++) {
            layout.addView(inflater.inflate(R.layout.word_detail_item, null));
        }
    }

    private void addAbbrForItems() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layAbbrFor);
        // The same reset-and-inflate as addSeeAlsoItems, for the abbreviation rows.
        layout.removeViews(1, layout.getChildCount() - 1);

        for (int i = 0; i < details.getAbbreviations(isTraditional).length; i++) {
            layout.addView(inflater.inflate(R.layout.word_detail_item, null));
        }
    }

    /**
     * Rebuilds the rows, then fills row i + 1 with the i-th unique character and its three search
     * buttons.
     */
    final void bindHanziSearchItems() {
        addHanziSearchItems();
        List uniqueChars = details.getUniqueChars(isTraditional);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layHanziSearch);

        for (int i = 0; i < uniqueChars.size(); i++) {
            View view = layout.getChildAt(i + 1);
            TextView txtHanzi = (TextView) view.findViewById(R.id.txtHanzi);
            Button btnBeginWith = (Button) view.findViewById(R.id.btnBeginWith);
            Button btnContaining = (Button) view.findViewById(R.id.btnContaining);
            Button btnEndWith = (Button) view.findViewById(R.id.btnEndWith);
            String character = String.valueOf(uniqueChars.get(i));
            txtHanzi.setText(character);
            // Labels use "_" to show the position; for X they read "X__", "_X_" and "__X", while
            // the queries bound below use "*" instead.
            btnBeginWith.setText(character + "__");
            btnContaining.setText("_" + character + "_");
            btnEndWith.setText("__" + character);
            bindSearchButtons(character, view);
        }
    }

    private void addHanziSearchItems() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layHanziSearch);
        layout.removeViews(1, layout.getChildCount() - 1);

        // Only the count matters here: one search row per unique character.
        for (Character character : (List<Character>) details.getUniqueChars(isTraditional)) {
            layout.addView(inflater.inflate(R.layout.hanzi_search_item, null));
        }
    }

    private BookmarkEntry details;
    /**
     * false until DetailsLoadCallback reports the character set; every details getter call passes
     * it.
     */
    boolean isTraditional = false;
}
