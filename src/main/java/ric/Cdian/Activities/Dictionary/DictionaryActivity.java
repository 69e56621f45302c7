/*
 * Shows dictionary search results for a query that arrives by intent or is typed into the search
 * box. A submitted term becomes a validated SearchQuery and is added to history. updateView then
 * queues a DictionarySearchTask through SearchManager whenever the adapter holds no search. The
 * task reports to ResultCallback or ErrorCallback, which call back into showResults or reset the
 * view. showResults gives the result to ResultAdapter and starts a LoadRowsTask that prepares each
 * row in the background. When the activity is recreated, provideData detaches it and hands back
 * the query and search, and onDataReady reattaches the same listeners and restores both.
 */
package ric.Cdian.Activities.Dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import ric.Cdian.Activities.Bookmarks.BookmarksActivity;
import ric.Cdian.Activities.RadicalInput.RadicalInputActivity;
import ric.Cdian.Activities.WordDetails.WordDetailsActivity;
import ric.Cdian.Activities.Base.SearchActivity;
import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.R;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.database.DictionaryDatabase;
import ric.Cdian.database.SearchQuery;
import ric.Cdian.database.DictionarySearchTask;
import ric.Cdian.util.AppSettings;
import ric.Cdian.util.Pinyin;
import ric.Cdian.util.ResultFormatter;
import ric.ov.Dictionary.Views.ProgressBarListView;
import ric.ov.Dictionary.Views.SubstituteMessageTextView;
import ric.ov.Dictionary.bookmark.BookmarkStore;
import ric.ov.Dictionary.history.HistoryStore;
import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.search.SearchManager;
import ric.ov.OneVisualv7.tasks.CompletionListener;
import ric.ov.OneVisualv7.tasks.ResultListener;
import ric.ov.OneVisualv7.utils.Keyboard;
import ric.ov.OneVisualv7.utils.StorageUtils;

public final class DictionaryActivity extends SearchActivity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
        /**
         * Package-private so ErrorCallback, ResultCallback and ToggleCallback in this package can
         * reach the adapter directly.
         */
        ResultAdapter resultAdapter;
        private ProgressBarListView resultList;
        /**
         * The query being shown. It is null before any valid submission and after an error. It
         * drives the subtitle and decides whether updateView starts a search.
         */
        private SearchQuery query;
        /**
         * The latest row-preparation task, kept so cancelLoad can stop it on pause or when a new
         * query is submitted.
         */
        private LoadRowsTask loadTask;
        /**
         * Created in onPrepare and passed to the adapter and to every LoadRowsTask, so a
         * character-set change reaches all of them.
         */
        private ThemedResources settings;

        /**
         * Both listeners are created once and kept in fields, so onDataReady can reattach the
         * same instances after the activity is recreated.
         */
        private final ResultListener loadListener = new ResultCallback( this );

        private final CompletionListener errorListener = new ErrorCallback( this );

        /**
         * Each task gets a new DictionaryDatabase for the query. It reports through the shared
         * listener fields, so results reach whichever instance is attached.
         */
        private DictionarySearchTask createSearchTask( final SearchQuery query )
        {
                final DictionarySearchTask task = new DictionarySearchTask( this, new DictionaryDatabase( this ), query );
                task.setResultListener( loadListener );
                task.setCompletionListener( errorListener );
                return task;
        }

        /**
         * Replaces the loadTask reference with a new task that walks the result rows from the
         * start.
         */
        private void loadRows( final DictionaryDatabase result )
        {
                loadTask = new LoadRowsTask( this, settings );
                loadTask.execute( result );
        }

        /**
         * A null query shows the no-query subtitle; ErrorCallback passes null. A term such as ni
         * hao is shown quoted as 'ni hao'.
         */
        void showQuery( final SearchQuery query )
        {
                this.query = query;
                getSupportActionBar().setSubtitle( this.query != null ? String.format( "'%s'", this.query.getTerm() ) : getString( R.string.no_query ) );
        }

        /**
         * Called from ResultCallback when a search finishes. Because the adapter now has a search,
         * the updateView call at the end turns the loading state off and does not queue another
         * search.
         */
        void showResults( final DictionaryDatabase search )
        {
                resultAdapter.setSearch( search );
                resultAdapter.notifyDataSetChanged();
                loadRows( search );
                updateView();
        }

        /**
         * Returns true only when the text passes validate and does not match the current query;
         * only in that case is this.query replaced. Invalid text shows the exception message as a
         * toast and returns false. Resubmitting a matching query also returns false, so no new
         * search is started.
         */
        private boolean search( final String queryText )
        {
                final SearchQuery query = new SearchQuery( queryText, AppSettings.getInputLanguage( this ) );

                // The keyboard is hidden before validation, so it closes even when the input is
                // rejected.
                Keyboard.hide( this, getSearchTab() );

                try
                {
                        query.validate();
                }
                catch ( Exception e )
                {
                        showToast( e.getMessage() );
                        return false;
                }

                // The box is rewritten with the query's term, not with the raw text.
                setSearchText( query.getTerm() );

                if ( this.query == null || !query.matches( this.query ) )
                {
                        showQuery( query );
                        return true;
                }

                return false;
        }

        private void setupList()
        {
                resultAdapter = new ResultAdapter( settings );
                resultList = (ProgressBarListView)findViewById( R.id.lstResults );
                resultList.setAdapter( resultAdapter );
                resultList.setOnItemClickListener( this );
                resultList.setOnScrollListener( this );
                registerForContextMenu( resultList.getListView() );
        }

        private void setupToggleListener()
        {
                setCharacterSetListener( new ToggleCallback( this ) );
        }

        /**
         * Redraws rows, the sentence-mode banner and the loading state. A search is queued only
         * when the adapter has none, a query exists, and SearchManager does not report one as
         * running. Calling this repeatedly while a search runs therefore shows the spinner without
         * queueing duplicates.
         */
        final void updateView()
        {
                resultAdapter.notifyDataSetChanged();

                final SubstituteMessageTextView substituteMessage = (SubstituteMessageTextView)findViewById( R.id.txtSubstitute );
                if ( resultAdapter.isSentenceMode() )
                {
                        // Sentence mode assumes a non-null query, because query.text is read
                        // here.
                        substituteMessage.setText( getString( R.string.text ) + query.text );
                        substituteMessage.setVisibility( View.VISIBLE );
                }
                else
                        substituteMessage.setVisibility( View.GONE );

                if ( !resultAdapter.hasSearch() && query != null )
                {
                        resultList.setLoading( true );
                        if ( !SearchManager.isRunning( this, 0 ) )
                                SearchManager.enqueue( createSearchTask( query ) );
                }
                else
                        resultList.setLoading( false );
        }

        /**
         * bindRows checks isCancelled before each row, so a cancelled task stops between entries.
         */
        private void cancelLoad()
        {
                if ( loadTask != null )
                        loadTask.cancel( true );
        }

        /**
         * Cancels every search SearchManager holds, not only those of this instance.
         */
        private void cancelSearches()
        {
                SearchManager.cancelAll();
        }

        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        // App event handling
        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

        @Override
        protected final void onQuerySubmitted( final String query )
        {
                // The language switches to Foreign before search() builds the SearchQuery from the
                // input-language setting.
                if ( Pinyin.containsHanzi( query ) )
                        onLanguageChanged( Language.Foreign );

                // Only a new valid query resets state, in this order: the old row task is
                // cancelled, a history entry is written, the adapter is cleared and running
                // searches are cancelled. clearSearch must come before updateView, so that
                // hasSearch is false and a search for the new query is queued.
                if ( search( query ) )
                {
                        cancelLoad();
                        HistoryStore.addEntry( this, this.query.getTerm(), this.query.language );

                        resultAdapter.clearSearch();

                        cancelSearches();
                        updateView();
                }
        }

        @Override
        protected final void onDataReady( final Object[] savedState )
        {
                // Listeners are reattached first so a search that outlived the recreation reports
                // to this instance. savedState is laid out as provideData writes it: query, then
                // search.
                SearchManager.attachListeners( this, loadListener, errorListener );
                showQuery( (SearchQuery)savedState[0] );
                resultAdapter.setSearch( (DictionaryDatabase)savedState[1] );
                updateView();
        }

        @Override
        protected final void onPrepare()
        {
                super.onPrepare();

                // This must happen before setupList, because the adapter captures this settings
                // object in its constructor.
                settings = AppSettings.createThemedResources( this );

                getSupportActionBar().setTitle( getString( R.string.search ) );
                getSupportActionBar().setSubtitle( getString( R.string.no_query ) );

                setupList();
                setupToggleListener();
        }

        /**
         * There are two entry paths. Text shared through ACTION_SEND picks its language by whether
         * it contains hanzi, and is searched only when both storage checks pass. Otherwise the
         * term comes from the intentQuery extra that MainActivity sends.
         */
        @Override
        protected final void onInitState()
        {
                final Intent intent = getIntent();
                if ( intent.getAction() != null && intent.getAction().equals( Intent.ACTION_SEND ) )
                {
                        setSearchText( intent.getStringExtra( Intent.EXTRA_TEXT ) );
                        onLanguageChanged( Pinyin.containsHanzi( getSearchText() ) ? Language.Foreign : Language.English );

                        if ( StorageUtils.isExternalStorageAvailable( this ) && AppSettings.isExternalStorageAvailable( this ) )
                                onQuerySubmitted( getSearchText() );
                        else
                                showStorageError();
                }
                else
                {
                        setSearchText( intent.getStringExtra( "intentQuery" ) );
                        onQuerySubmitted( getSearchText() );
                }
        }

        @Override
        public final void onBackPressed()
        {
                super.onBackPressed();
                // Searches are cancelled after the base back handling.
                cancelSearches();
        }

        @Override
        public final boolean onContextItemSelected( final MenuItem item )
        {
                final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
                // The entry under the long-pressed row.
                final BookmarkEntry entry = (BookmarkEntry)resultAdapter.getResult( info.position );

                switch ( item.getItemId() )
                {
                        // Add to bookmarks
                        case 0:
                                // Id 0 is the bookmark item added in onCreateContextMenu. Any
                                // other id goes to handleContextAction.
                                final boolean success = BookmarkStore.addBookmark( this, entry.position, "" );
                                final int message = success ? R.string.bookmark_added : R.string.bookmark_failed;
                                // The toast names the entry in the current character set.
                                showToast( getString( message, entry.getHanzi( AppSettings.isTraditional( this ) ) ) );
                                return true;
                        default:
                                return handleContextAction( item.getItemId(), entry );
                }
        }

        @Override
        protected final void onCreate( final Bundle savedInstanceState )
        {
                super.createWithTheme( savedInstanceState, R.layout.activity_dictionary_result, R.menu.dictionary, true );
        }

        /**
         * The header names the long-pressed entry. Id 0 is the bookmark item, and
         * populateContextMenu adds further items after it.
         */
        @Override
        public final void onCreateContextMenu( final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo )
        {
                super.onCreateContextMenu( menu, view, menuInfo );

                final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
                final BookmarkEntry entry = (BookmarkEntry)resultAdapter.getResult( info.position );

                menu.setHeaderTitle( getString( R.string.options_for, entry.getHanzi( AppSettings.isTraditional( this ) ) ) );
                menu.add( Menu.NONE, 0, Menu.NONE, getString( R.string.add_to_bookmarks ) );

                populateContextMenu( menu, entry );
        }

        @Override
        public final void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id )
        {
                final Intent intent = new Intent( this, WordDetailsActivity.class );
                // The details screen receives entry.copy() under extraResult, with request code 0.
                intent.putExtra( "extraResult", ((BookmarkEntry)resultAdapter.getResult( position )).copy() );
                startActivityForResult( intent, 0 );

                overridePendingTransition( R.anim.slide_in_right, R.anim.hold );
        }

        /**
         * Home and Bookmarks both cancel running searches after starting navigation. Radical
         * input, opened with request code 1, leaves them running.
         */
        @Override
        public final boolean onOptionsItemSelected( final MenuItem item )
        {
                switch ( item.getItemId() )
                {
                        case android.R.id.home:
                                openMainActivity();
                                cancelSearches();
                                break;
                        case R.id.menuRadicalInput:
                                startActivityForResult( new Intent( this, RadicalInputActivity.class ), 1 );
                                overridePendingTransition( R.anim.slide_in_top, R.anim.hold );
                                break;
                        case R.id.menuBookmarks:
                                startActivityForResult( new Intent( this, BookmarksActivity.class ), 0 );
                                overridePendingTransition( R.anim.slide_in_bottom, R.anim.hold );
                                cancelSearches();
                                break;
                        default:
                                return super.onOptionsItemSelected( item );
                }

                return true;
        }

        @Override
        protected final void onPause()
        {
                super.onPause();
                // Row preparation stops while paused; onResume starts it again.
                cancelLoad();
        }

        /**
         * updateView may queue a search. If a result is already present, a new LoadRowsTask walks
         * it again from the first row.
         */
        @Override
        protected final void onResume()
        {
                super.onResume();
                updateView();

                if ( resultAdapter.hasSearch() )
                        loadRows( (DictionaryDatabase)resultAdapter.getSearch() );
        }

        /**
         * In sentence mode, the banner shows the query text formatted against the range of the
         * entry at the top of the view, so it follows scrolling.
         */
        @Override
        public final void onScroll( final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount )
        {
                // Sentence Mode: Update substitute currently in view
                if ( resultAdapter.isSentenceMode() )
                {
                        final BookmarkEntry currentTopEntry = (BookmarkEntry)resultAdapter.getResult( firstVisibleItem );
                        final SubstituteMessageTextView substituteMessage = (SubstituteMessageTextView)findViewById( R.id.txtSubstitute );
                        substituteMessage.setText( ResultFormatter.formatSubstitute( settings, resultAdapter.getQuery().text, currentTopEntry.getRange() ) );
                }
        }

        /**
         * Left empty; only onScroll is needed from the listener.
         */
        @Override
        public final void onScrollStateChanged( final AbsListView view, final int scrollState )
        {
        }

        @Override
        protected final Object[] provideData()
        {
                // Paired with attachListeners in onDataReady. The array order must match the
                // indexes onDataReady reads.
                SearchManager.detachActivity( this );
                return new Object[] { query, resultAdapter.getSearch() };
        }
}
