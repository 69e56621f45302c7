/*
 * Handles the Yes button of the clear-history dialog. It deletes the stored history, then calls
 * refreshHistory so the list and count subtitle show it empty, and finally toasts a confirmation.
 */
package ric.Cdian.Activities.Main;

import android.content.DialogInterface;

import ric.Cdian.R;
import ric.ov.Dictionary.history.HistoryStore;

class ClearHistoryClickListener implements DialogInterface.OnClickListener
{
        final MainActivity activity;

        ClearHistoryClickListener( final MainActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onClick( final DialogInterface dialog, final int which )
        {
                HistoryStore.clearHistory( activity );
                activity.refreshHistory();

                // Show success message
                activity.showToast( activity.getString( R.string.delete_history_post_msg ) );
        }
}
