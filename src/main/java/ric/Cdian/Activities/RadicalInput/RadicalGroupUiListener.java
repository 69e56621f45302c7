/*
 * Reacts to a group change by refilling the character grid. It titles the action bar with the
 * group label, or with the radical_input string when the selection was cleared.
 */
package ric.Cdian.Activities.RadicalInput;

import java.util.List;

import ric.Cdian.R;

class RadicalGroupUiListener extends RadicalGroupListener {

    RadicalGroupUiListener(RadicalInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupChanged(List hanzis, RadicalGroup radicalGroup) {
        activity.hanziAdapter.setHanzis(hanzis);
        activity.getSupportActionBar().setTitle(radicalGroup == null ? activity.getString(R.string.radical_input) : radicalGroup.label);
    }

    final RadicalInputActivity activity;
}
