/*
 * Forwards a grid click to the adapter's selectListener with the entry at the stored position; the
 * listener is read when the click happens.
 */
package ric.Cdian.Activities.RadicalInput;

import android.view.View;

class HanziClickListener implements View.OnClickListener {

    HanziClickListener(HanziAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectListener.onSelect((RadicalEntry) adapter.getItem(position));
    }

    final HanziAdapter adapter;
    final int position;
}
