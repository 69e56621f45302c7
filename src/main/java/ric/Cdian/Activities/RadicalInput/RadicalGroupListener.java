/*
 * No-op default; setupViews in the activity replaces it with RadicalGroupUiListener.
 */
package ric.Cdian.Activities.RadicalInput;

import java.util.List;

public class RadicalGroupListener {

    public void onGroupChanged(List hanzis, RadicalGroup radicalGroup) {
    }
}
