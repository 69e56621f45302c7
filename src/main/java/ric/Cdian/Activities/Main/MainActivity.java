/*
 * The home screen. When both storage checks pass, it migrates old settings and runs first-run
 * database setup through FirstRunManager. ReloadCallback then builds the search-history list once
 * setup completes. Submitting text opens DictionaryActivity, while tapping a history item only
 * refills the search box and language. The open state of the clear-history dialog survives
 * recreation through provideData and onDataReady.
 */
package ric.Cdian.Activities.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ric.Cdian.Activities.Bookmarks.BookmarksActivity;
import ric.Cdian.Activities.Dictionary.DictionaryActivity;
import ric.Cdian.Activities.RadicalInput.RadicalInputActivity;
import ric.Cdian.Activities.SettingsActivity;
import ric.Cdian.Activities.Base.SearchActivity;
import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.R;
import ric.Cdian.util.AppSettings;
import ric.ov.Dictionary.firstrun.FirstRunManager;
import ric.ov.Dictionary.history.HistoryAdapter;
import ric.ov.Dictionary.history.HistoryItem;
import ric.ov.Dictionary.history.HistoryStore;
import ric.ov.OneVisualv7.utils.Keyboard;
import ric.ov.OneVisualv7.utils.StartupActions;
import ric.ov.OneVisualv7.utils.StorageUtils;

public final class MainActivity extends SearchActivity implements AdapterView.OnItemClickListener
{
        /**
         * Assigned only in setupHistory, which runs after first-run setup completes.
         * refreshHistory, the context menu and item clicks all assume it is set.
         */
        private HistoryAdapter historyAdapter;
        /**
         * True while the clear-history confirmation is open. It is package-private so
         * DialogDismissListener can reset it, and it is saved by provideData.
         */
        boolean dialogShowing = false;

        /**
         * Errors go to ErrorHandler, which shows a dialog and then finishes. The pre-run hook
         * finishes this activity, and the post-run hook builds the history list.
         */
        private void setupDatabase()
        {
                final FirstRunManager runner = new FirstRunManager( this, AppSettings.getExternalPath( this ), getString( R.string.database_name ), AppSettings.isOldAndroid( this ) );
                runner.setErrorHandler( new ErrorHandler( this ) );
                runner.setPreListener( new FinishCallback( this ) );
                runner.setPostListener( new ReloadCallback( this ) );
                runner.checkFirstRun();
        }

        /**
         * Runs StartupActions first, then builds the history adapter with colors from the themed
         * resources. It sets the title and loads entries through refreshHistory.
         */
        final void setupHistory()
        {
                StartupActions.run( this );
                final ThemedResources settings = AppSettings.createThemedResources( this );
                historyAdapter = new HistoryAdapter( getString( R.string.chinese ), settings.getEnglishColor( ), settings.getChineseColor( ) );
                final ListView historyList = (ListView)findViewById( R.id.lstHistory );
                historyList.setAdapter( historyAdapter );
                historyList.setOnItemClickListener( this );
                registerForContextMenu( historyList );
                getSupportActionBar().setTitle( getString( R.string.history ) );
                refreshHistory();
        }

        /**
         * Reloads the full list from HistoryStore and sets the subtitle to the count plus a
         * resource plural. For example, 3 entries give "3 " followed by the plural quantity string
         * for 3.
         */
        final void refreshHistory()
        {
                historyAdapter.clearItems();
                historyAdapter.addItems( HistoryStore.loadHistory( this ) );
                historyAdapter.notifyDataSetChanged();
                getSupportActionBar().setSubtitle( String.valueOf( historyAdapter.getCount() ) + " " + getResources().getQuantityString( R.plurals.item, historyAdapter.getCount() ) );
        }

        /**
         * Uses recreate on Honeycomb and later. On older versions it restarts itself with
         * FLAG_ACTIVITY_CLEAR_TOP instead.
         */
        private void restartActivity()
        {
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
                {
                        recreate();
                }
                else
                {
                        final Intent intent = new Intent( this, MainActivity.class );
                        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                        startActivity( intent );
                }
        }

        private void showClearConfirmation()
        {
                // Set before showing, so provideData reports the dialog even if the activity is
                // recreated while it is open.
                dialogShowing = true;

                // Create the dialog box
                final AlertDialog dialog = new AlertDialog.Builder( this ).create();
                dialog.setTitle( getString( R.string.delete_confirmation ) );
                dialog.setMessage( getString( R.string.delete_history_confirmation_dialog ) );
                // The button labels are literal strings, not resources.
                dialog.setButton( DialogInterface.BUTTON_POSITIVE, "Yes", new ClearHistoryClickListener( this ) );
                dialog.setButton( DialogInterface.BUTTON_NEGATIVE, "No", new CancelClickListener( this ) );
                dialog.setOnDismissListener( new DialogDismissListener( this ) );

                // Show dialog
                dialog.show();
        }

        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        // App event handling
        // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -

        @Override
        protected final void onQuerySubmitted( final String query )
        {
                Keyboard.hide( this, getSearchTab() );

                final Intent intent = new Intent( this, DictionaryActivity.class );
                intent.putExtra( "intentQuery", query );
                startActivityForResult( intent, 0 );

                overridePendingTransition( R.anim.slide_in_right, R.anim.hold );
        }

        @Override
        protected final void onDataReady( final Object[] savedState )
        {
                // Index 0 holds the flag that provideData writes.
                final boolean showDialog = (Boolean)savedState[0];
                if ( showDialog )
                        showClearConfirmation();
        }

        @Override
        protected final void onPrepare()
        {
                super.onPrepare();

                // If either storage check fails, the storage error is shown and history is never
                // set up.
                if ( StorageUtils.isExternalStorageAvailable( this ) && AppSettings.isExternalStorageAvailable( this ) )
                {
                        AppSettings.migrateIfOld( this );
                        setupDatabase();
                }
                else
                        showStorageError();
        }

        /**
         * Request code 0, from DictionaryActivity or Bookmarks, refreshes history. Code 2, from
         * Settings, restarts only when the result is RESULT_OK and carries extraRecreate set to
         * true. Code 1, from radical input, does nothing here.
         */
        @Override
        protected final void onActivityResult( final int requestCode, final int resultCode, final Intent data )
        {
                super.onActivityResult( requestCode, resultCode, data );
                if ( requestCode == 0 )
                {
                        refreshHistory();
                }
                else if ( requestCode == 2 && resultCode == RESULT_OK && data.getBooleanExtra( "extraRecreate", false ) )
                        restartActivity();
        }

        @Override
        public final boolean onContextItemSelected( final MenuItem item )
        {
                final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
                switch ( item.getItemId() )
                {
                        // Delete
                        case 0:
                                // The list position is passed straight to removeEntry, so the
                                // adapter's order must match the order HistoryStore keeps.
                                HistoryStore.removeEntry( this, info.position );
                                refreshHistory();
                                return true;
                        default:
                                return super.onContextItemSelected( item );
                }
        }

        @Override
        protected final void onCreate( final Bundle savedInstanceState )
        {
                // Same base setup as DictionaryActivity, but with the last flag false.
                super.createWithTheme( savedInstanceState, R.layout.activity_main, R.menu.main, false );
        }

        @Override
        public final void onCreateContextMenu( final ContextMenu menu, final View view, final ContextMenu.ContextMenuInfo menuInfo )
        {
                super.onCreateContextMenu( menu, view, menuInfo );

                final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
                final HistoryItem item = (HistoryItem)historyAdapter.getItem( info.position );
                menu.setHeaderTitle( getString( R.string.options_for, item.query ) );

                menu.add( Menu.NONE, 0, Menu.NONE, getString( R.string.delete ) );
        }

        /**
         * Fills the search box and language from the entry without submitting a search.
         */
        @Override
        public final void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id )
        {
                final HistoryItem item = (HistoryItem)historyAdapter.getItem( position );
                setSearchText( item.query );
                onLanguageChanged( item.language );
        }

        @Override
        public final boolean onOptionsItemSelected( final MenuItem item )
        {
                switch ( item.getItemId() )
                {
                        case R.id.menuRadicalInput:
                                startActivityForResult( new Intent( this, RadicalInputActivity.class ), 1 );
                                overridePendingTransition( R.anim.slide_in_top, R.anim.hold );
                                break;
                        case R.id.menuBookmarks:
                                startActivityForResult( new Intent( this, BookmarksActivity.class ), 0 );
                                overridePendingTransition( R.anim.slide_in_bottom, R.anim.hold );
                                break;
                        case R.id.menuClearHistory:
                                // The dialog is offered only when there is something to delete; an
                                // empty list gets a toast instead.
                                if ( historyAdapter.getCount() > 0 )
                                        showClearConfirmation();
                                else
                                        showToast( getString( R.string.delete_history_invalid ) );
                                break;
                        case R.id.menuSettings:
                                startActivityForResult( new Intent( this, SettingsActivity.class ), 2 );
                                overridePendingTransition( R.anim.slide_in_top, R.anim.hold );
                                break;
                        default:
                                return super.onOptionsItemSelected( item );
                }

                return true;
        }

        /**
         * The boxed flag at index 0 is what onDataReady reads.
         */
        @Override
        protected final Object[] provideData()
        {
                return new Object[] { dialogShowing };
        }
}
