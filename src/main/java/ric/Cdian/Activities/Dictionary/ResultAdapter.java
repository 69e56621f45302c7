/*
 * Adapts one search result to the dictionary list. Rows alternate between two background styles by
 * position parity, and each row is bound through ResultFormatter with the shared settings and the
 * search's query. The adapter can also export the whole result as header-plus-body text, and
 * switch the character set for every row at once.
 */
package ric.Cdian.Activities.Dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.R;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.database.SearchQuery;
import ric.Cdian.util.ResultFormatter;
import ric.ov.Dictionary.Views.ListItem;
import ric.ov.Dictionary.search.BaseResultAdapter;
import ric.ov.OneVisualv7.utils.TextFormatter;

/**
 * Binds rows with the themed settings shared with the activity. Toggling the character set
 * changes those settings for every row.
 */
public final class ResultAdapter extends BaseResultAdapter
{
        /**
         * The same object the activity and LoadRowsTask hold. It is changed in place by
         * setTraditional.
         */
        private final ThemedResources settings;

        public ResultAdapter( final ThemedResources settings )
        {
                this.settings = settings;
        }

        /**
         * Returns an empty string when there is no search. Otherwise it returns the five joined
         * column names, a CRLF, then the result's text in the current character set.
         */
        public final String exportText()
        {
                if ( getSearch() != null )
                {
                        final String header = TextFormatter.join( new String[] { "WORD", "PINYIN", "TRANSLATION", "HSK LEVEL", "HANZI FREQ." } );
                        // The single flag passes the current character set to the export.
                        return header.concat( "\r\n" ).concat( getSearch().getText( new boolean[] { settings.isTraditional() } ) );
                }
                else
                        return "";
        }

        /**
         * Updates the shared settings, then redraws so every visible row is rebound with the new
         * character set.
         */
        public final void setTraditional( final boolean isTraditional )
        {
                settings.setTraditional( isTraditional );
                notifyDataSetChanged();
        }

        /**
         * Gives the row parity; for example position 5 gives 1, the second background. Together
         * with getViewTypeCount returning 2, a recycled view only comes from a row of the same
         * parity, so its background stays correct.
         */
        @Override
        public final int getItemViewType( final int position )
        {
                return position % 2;
        }

        @Override
        public final View getView( final int position, View convertView, final ViewGroup parent )
        {
                // set up a new row if necessary
                if ( convertView == null )
                {
                        final LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                        convertView = inflater.inflate( R.layout.list_dictionary_result, parent, false );

                        // The background is applied only when the view is inflated; recycled views
                        // keep the one matching their type.
                        final ListItem row = (ListItem)convertView;
                        switch ( getItemViewType( position ) )
                        {
                                case 0:
                                        row.applyFirstBackground();
                                        break;
                                case 1:
                                        row.applySecondBackground();
                                        break;
                        }
                }

                // Binding runs on every call, for both new and recycled views.
                ResultFormatter.bind( settings, (BookmarkEntry)getResult( position ), (SearchQuery)getQuery(), convertView );
                return convertView;
        }

        @Override
        public final int getViewTypeCount()
        {
                return 2;
        }
}
