/*
 * Shows the characters of one radical group as a grid, with stroke-count header cells between
 * them. setHanzis rebuilds the rows. getView picks a header or entry layout by view type. It
 * attaches a HanziClickListener to entries only, which hands the clicked entry to the current
 * selectListener.
 */
package ric.Cdian.Activities.RadicalInput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ric.Cdian.R;
import ric.ov.Dictionary.ObjectListAdapter;

final class HanziAdapter extends ObjectListAdapter {

    /**
     * Two types let the grid recycle header cells and entry cells separately, so a reused
     * convertView has the matching layout.
     */
    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        return ((RadicalEntry) getItem(position)).isHeader() ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.grid_radical_header, parent, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.grid_radical, parent, false);
                    break;
            }
        }

        ((TextView) convertView.findViewById(R.id.lblItem)).setText(((RadicalEntry) getItem(position)).character);
        // The listener is rebound on every call because a recycled view may have held a different
        // position or type.
        bindClickListener(convertView, position);

        return convertView;
    }

    private void bindClickListener(View view, int position) {
        if (((RadicalEntry) getItem(position)).isHeader())
            view.setOnClickListener(null);
        else
            view.setOnClickListener(new HanziClickListener(this, position));
    }

    /**
     * Replaces the content with the given entries and inserts a header whenever the extra stroke
     * count rises. For example, counts 1, 1, 3 give: header "1", entry, entry, header "3", entry.
     * Input should be sorted ascending; an entry whose count does not exceed the previous one gets
     * no header.
     */
    public final void setHanzis(List hanzis) {
        clearItems();
        int currentStroke = 0;

        for (RadicalEntry hanzi : (List<RadicalEntry>) hanzis) {
            // currentStroke starts at 0, so the first entry with a positive count always gets a
            // header.
            if (hanzi.extraStrokes > currentStroke) {
                addItem(new RadicalEntry(currentStroke = hanzi.extraStrokes));
            }

            addItem(hanzi);
        }

        notifyDataSetChanged();
    }

    public final void setSelectListener(HanziSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Starts as a no-op listener, so clicks do nothing until setSelectListener replaces it.
     */
    HanziSelectListener selectListener = new HanziSelectListener();
}
