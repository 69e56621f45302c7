/*
 * Dismiss listener that ignores the event, for dialogs whose caller needs no callback.
 */
package ric.ov.Dictionary.Views;

import android.content.DialogInterface;

final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        // nothing
    }
}
