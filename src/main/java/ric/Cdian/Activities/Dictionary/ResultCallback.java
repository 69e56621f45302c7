/*
 * Receives a finished search and passes it to showResults. When the result list is empty, it
 * toasts a no-results message naming the term, which it reads from the query the adapter was just
 * given.
 */
package ric.Cdian.Activities.Dictionary;

import ric.Cdian.R;
import ric.Cdian.database.DictionaryDatabase;
import ric.ov.OneVisualv7.tasks.ResultListener;

class ResultCallback extends ResultListener
{
        final DictionaryActivity activity;

        ResultCallback( final DictionaryActivity activity )
        {
                this.activity = activity;
        }

        @Override
        public final void onResult( final Object result )
        {
                final DictionaryDatabase database = (DictionaryDatabase)result;
                activity.showResults( database );

                if ( database.getResults().size() == 0 )
                        activity.showToast( activity.getString( R.string.no_results, activity.resultAdapter.getQuery().getTerm() ) );
        }
}
