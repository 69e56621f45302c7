/*
 * Reaches the activity through the owning ErrorHandler and finishes it when the error dialog
 * closes.
 */
package ric.Cdian.Activities.Main;

import android.content.DialogInterface;

class FinishOnDismiss implements DialogInterface.OnDismissListener
{
        final ErrorHandler owner;

        FinishOnDismiss( final ErrorHandler owner )
        {
                this.owner = owner;
        }

        @Override
        public void onDismiss( final DialogInterface dialog )
        {
                owner.activity.finish();
        }
}
