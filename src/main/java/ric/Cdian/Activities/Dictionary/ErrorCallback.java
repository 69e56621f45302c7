/*
 * Handles a failed search. It shows the error dialog, then clears the shown query and the adapter
 * result and redraws. Because the query is then null, updateView does not queue a retry.
 */
package ric.Cdian.Activities.Dictionary;

import ric.ov.Dictionary.Views.ErrorDialog;
import ric.ov.OneVisualv7.tasks.CompletionListener;

class ErrorCallback extends CompletionListener
{
        final DictionaryActivity activity;

        ErrorCallback( final DictionaryActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onError( final Exception e )
        {
                ErrorDialog.showError( activity, e );
                activity.showQuery( null );
                activity.resultAdapter.clearSearch();
                activity.updateView();
        }
}
