/*
 * Forwards cancelling the welcome dialog to the owning manager's current pre-run listener, the
 * same outcome as pressing its negative button.
 */
package ric.ov.Dictionary.firstrun;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    CancelListener(FirstRunManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        owner.preListener.onBeforeRun();
    }

    private final FirstRunManager owner;
}
