/*
 * Handles the welcome dialog's positive button by asking the owning manager to start database
 * extraction; the button index is ignored.
 */
package ric.ov.Dictionary.firstrun;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    RetryClickListener(FirstRunManager owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.extractDatabase();
    }

    private final FirstRunManager owner;
}
