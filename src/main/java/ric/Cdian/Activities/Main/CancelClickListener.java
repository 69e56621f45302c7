/*
 * Handles the No button of the clear-history dialog and does nothing. The AlertDialog closes
 * itself, and DialogDismissListener resets the flag.
 */
package ric.Cdian.Activities.Main;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
        final MainActivity activity;

        CancelClickListener( final MainActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onClick( final DialogInterface dialog, final int which )
        {
        }
}
