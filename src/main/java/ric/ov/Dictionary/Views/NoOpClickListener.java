/*
 * Dialog button listener that does nothing, so the button simply closes the dialog.
 */
package ric.ov.Dictionary.Views;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing
    }
}
