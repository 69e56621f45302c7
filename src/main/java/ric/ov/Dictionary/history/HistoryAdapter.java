/*
 * Binds history entries to list rows showing the query text and a coloured language label. Items
 * come from ObjectListAdapter's list and are cast to HistoryItem in getView, so only HistoryItem
 * objects may be added. Rows are split into two view types by position parity, so the list
 * recycles a row only into positions of the same parity and the background chosen at inflation
 * stays right for it.
 */
package ric.ov.Dictionary.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ric.ov.Dictionary.IdResources;
import ric.ov.Dictionary.LayoutRes;
import ric.ov.Dictionary.StringRes;
import ric.ov.Dictionary.Views.ListItem;
import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.ObjectListAdapter;

public final class HistoryAdapter extends ObjectListAdapter {

    public HistoryAdapter(String foreignLabel,
            int englishColor, int foreignColor) {
        this.foreignLabel  = foreignLabel;
        this.englishColor  = englishColor;
        this.foreignColor  = foreignColor;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater
                    = (LayoutInflater) parent.getContext()
                                      .getSystemService(
                                              Context.LAYOUT_INFLATER_SERVICE);
            // The casts below require the layout's root view to be a ListItem.
            row = inflater.inflate(LayoutRes.list_history_item,
                    parent, false);
            // The background is applied only when a row is inflated, e.g. position 4 gives type 0
            // and the first background, while position 7 gives type 1 and the second.
            switch (getItemViewType(position)) {
                case 0:
                    ((ListItem)row).applyFirstBackground();
                    break;
                case 1:
                    ((ListItem)row).applySecondBackground();
                    break;
            }
        }

        HistoryItem item = (HistoryItem)getItem(position);

        TextView queryView = (TextView)row.findViewById(IdResources.txtQuery);
        TextView languageView = (TextView)row.findViewById(IdResources.txtLanguage);

        queryView.setText(item.query);
        languageView.setText(labelFor(item, parent.getContext()));
        languageView.setTextColor(colorFor(item));

        return row;

    }

    @Override
    public final int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public final int getViewTypeCount() {
        // Must match the two results position % 2 can produce.
        return 2;
    }

    private int colorFor(HistoryItem item) {
        // Any language other than English gets the foreign colour, and labelFor likewise gives it
        // the foreign label.
        return item.language == Language.English ? englishColor : foreignColor;
    }

    private String labelFor(HistoryItem item, Context context) {
        return item.language == Language.English ? context.getString(
                StringRes.english) : foreignLabel;
    }

    private final int englishColor;
    private final int foreignColor;
    private final String foreignLabel;


}
