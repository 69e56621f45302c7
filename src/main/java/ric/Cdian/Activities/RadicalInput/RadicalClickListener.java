/*
 * Selects the clicked group, or clears the selection when that group is already selected. With 5
 * selected, clicking 5 gives -1 and clicking 7 gives 7.
 */
package ric.Cdian.Activities.RadicalInput;

import android.view.View;

class RadicalClickListener implements View.OnClickListener {

    RadicalClickListener(RadicalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.setSelectedPosition(adapter.selectedPosition == position ? -1 : position);
    }

    final RadicalAdapter adapter;
    final int position;
}
