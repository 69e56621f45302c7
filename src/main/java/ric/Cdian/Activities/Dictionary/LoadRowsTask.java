/*
 * Walks the result list of one DictionaryDatabase on a background thread and calls getSpanned on
 * each entry, using the shared settings and the search's own query. The value getSpanned returns
 * is not kept here, and the task itself returns null.
 */
package ric.Cdian.Activities.Dictionary;

import android.app.Activity;

import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.database.DictionaryDatabase;
import ric.Cdian.database.SearchQuery;
import ric.ov.OneVisualv7.tasks.ActivityAsyncTask;

final class LoadRowsTask extends ActivityAsyncTask
{
        private final ThemedResources settings;

        public LoadRowsTask( final Activity activity, final ThemedResources settings )
        {
                super( activity );
                this.settings = settings;
        }

        @Override
        protected Object runInBackground( final Object[] params )
        {
                return bindRows( (DictionaryDatabase)params[0] );
        }

        /**
         * Only the first database passed in is read.
         */
        protected final Void bindRows( final DictionaryDatabase... dictionaryDatabases )
        {
                final DictionaryDatabase dictionaryDatabase = dictionaryDatabases[0];
                final SearchQuery query = (SearchQuery)dictionaryDatabase.getQuery();

                // The size is re-read and isCancelled is checked on every pass, so cancel(true)
                // from the activity ends the loop between entries. An empty result list does
                // nothing.
                for ( int i = 0; i < dictionaryDatabase.getResults().size() && !isCancelled(); i++ )
                {
                        final BookmarkEntry resultEntry = (BookmarkEntry)dictionaryDatabase.getResults().get( i );
                        resultEntry.getSpanned( settings, query );
                }

                return null;
        }
}
