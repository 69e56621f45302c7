/*
 * Runs on any dismissal of the clear-history dialog, by either button or by back. It resets
 * dialogShowing so provideData stops reporting the dialog as open.
 */
package ric.Cdian.Activities.Main;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener
{
        final MainActivity activity;

        DialogDismissListener( final MainActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onDismiss( final DialogInterface dialog )
        {
                activity.dialogShowing = false;
        }
}
