/*
 * Handles the welcome dialog's negative button by calling the manager's pre-run listener, the same
 * outcome as cancelling the dialog.
 */
package ric.ov.Dictionary.firstrun;

import android.content.DialogInterface;

class SkipClickListener implements DialogInterface.OnClickListener {

    SkipClickListener(FirstRunManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.preListener.onBeforeRun();
    }

    private final FirstRunManager owner;
}
