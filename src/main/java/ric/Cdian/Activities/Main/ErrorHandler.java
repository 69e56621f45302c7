/*
 * Shows a first-run setup failure in an error dialog. When that dialog is dismissed,
 * FinishOnDismiss closes MainActivity.
 */
package ric.Cdian.Activities.Main;

import ric.ov.Dictionary.Views.ErrorDialog;
import ric.ov.Dictionary.firstrun.ErrorListener;

class ErrorHandler extends ErrorListener
{
        final MainActivity activity;

        ErrorHandler( final MainActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onError( final Exception error )
        {
                ErrorDialog.showError( activity, error, new FinishOnDismiss( this ) );
        }
}
