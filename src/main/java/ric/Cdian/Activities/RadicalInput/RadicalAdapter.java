/*
 * Shows the radical groups as a grid with stroke-count headers and tracks one selected group. A
 * click sets or clears selectedPosition through RadicalClickListener. setSelectedPosition then
 * tells the group listener which characters to show and redraws, so the selected cell gets its own
 * layout.
 */
package ric.Cdian.Activities.RadicalInput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ric.Cdian.R;
import ric.ov.Dictionary.ObjectListAdapter;

final class RadicalAdapter extends ObjectListAdapter {

    public RadicalAdapter(List groups){
        addItems(groups);
    }

    @Override
    public final int getViewTypeCount() {
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        // Headers are type 0. Among the other rows, the one at selectedPosition is type 2 and the
        // rest are type 1; with selection 4, a non-header row 3 gives 1 and row 4 gives 2.
        return ((RadicalGroup) getItem(position)).isHeader() ? 0 : (selectedPosition == position ? 2 : 1);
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
                case 2:
                    convertView = inflater.inflate(R.layout.grid_radical_selected, parent, false);
                    break;
            }
        }

        ((TextView) convertView.findViewById(R.id.lblItem)).setText(((RadicalGroup) getItem(position)).label);
        bindClickListener(convertView, position);

        return convertView;
    }

    private void bindClickListener(View view, int position) {
        // Header cells get no listener, so they cannot be selected.
        if (((RadicalGroup) getItem(position)).isHeader())
            view.setOnClickListener(null);
        else
            view.setOnClickListener(new RadicalClickListener(this, position));
    }

    private void notifyGroupChanged() {
        // -1 means no selection: the listener gets an empty list and a null group, which clears
        // the character grid.
        if (selectedPosition != -1)
            groupListener.onGroupChanged(((RadicalGroup) getItem(selectedPosition)).hanzis,
                    (RadicalGroup) getItem(selectedPosition));
        else
            groupListener.onGroupChanged(new ArrayList(), null);

        // Redraws so the old and new selected cells switch layouts.
        notifyDataSetChanged();
    }

    public final RadicalGroup getSelectedGroup() {
        return (RadicalGroup) getItem(selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyGroupChanged();
    }

    public final void setGroupListener(RadicalGroupListener listener) {
        groupListener = listener;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * -1 when no group is selected; package access lets RadicalClickListener read it.
     */
    int selectedPosition = -1;
    private RadicalGroupListener groupListener = new RadicalGroupListener();
}
