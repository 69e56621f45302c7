/*
 * Shows the stored bookmarks in a list, loads them off the main thread and lets the user open,
 * delete, clear, copy or share them. Loading goes through SearchManager: loadData enqueues a
 * BookmarksLoadTask whose result reaches LoadSuccessCallback, which hands the database to the
 * adapter and calls refresh again. The store's last-modified time, kept in lastVersion, decides
 * when refresh reloads, and local deletes update it so the edited list is kept. provideData and
 * onDataReady carry the loaded results, that time and the open-dialog flag across activity
 * recreation.
 */
package ric.Cdian.Activities.Bookmarks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import ric.Cdian.Activities.Dictionary.ResultAdapter;
import ric.Cdian.Activities.WordDetails.WordDetailsActivity;
import ric.Cdian.Activities.Base.BaseActivity;
import ric.Cdian.R;
import ric.Cdian.database.BookmarkEntry;
import ric.Cdian.database.DictionaryDatabase;
import ric.Cdian.util.AppSettings;
import ric.ov.Dictionary.Views.ErrorDialog;
import ric.ov.Dictionary.Views.ProgressBarListView;
import ric.ov.Dictionary.bookmark.BookmarkStore;
import ric.ov.Dictionary.search.SearchManager;
import ric.ov.OneVisualv7.tasks.CompletionListener;
import ric.ov.OneVisualv7.tasks.ResultListener;
import ric.ov.OneVisualv7.utils.ShareUtils;

/**
 * 标签界面
 * 
 */
public final class BookmarksActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Package-visible so the toggle and load callbacks can reach it; its search stays null until a
	 * load finishes, which refresh and the options menu treat as still loading.
	 */
	ResultAdapter adapter;

	private ProgressBarListView bookmarksList;

	/**
	 * True while the clear-all dialog is showing; saved by provideData so onDataReady can show the
	 * dialog again after recreation, and reset by DeleteDialogDismissListener.
	 */
	boolean confirmingDelete = false;

	/**
	 * Last-modified time of the bookmark store that the shown list matches; refresh reloads when
	 * the store reports a different value.
	 */
	private long lastVersion;

	/**
	 * Single instances so the same listeners can be set on each load task and reattached to
	 * SearchManager in onDataReady.
	 */
	private final ResultListener loadSuccessCallback = new LoadSuccessCallback(this);
	private final CompletionListener loadErrorCallback = new LoadErrorCallback(this);

	/**
	 * Removes the bookmark shown at the index: from storage by its position, and from the loaded
	 * list. It then records the new store time so refresh does not reload.
	 */
	private void deleteBookmark(int index) {
		BookmarkStore.removeBookmark(this, adapter.getResult(index).position, "");
		adapter.getSearch().getResults().remove(index);
		adapter.refresh();
		lastVersion = BookmarkStore.getLastModified(this);
		adapter.notifyDataSetChanged();
		updateTitle();
	}

	@Override
	protected final void onDataReady(Object[] data) {
		// Reattaches the shared callbacks that provideData detached from the previous instance.
		SearchManager.attachListeners(this, loadSuccessCallback, loadErrorCallback);
		// The indexes match the order written by provideData: 0 results, 1 version, 2 dialog flag.
		lastVersion = (Long) data[1];

		if ((Boolean) data[2]) {
			showDeleteConfirmation();
		}

		adapter.setSearch((DictionaryDatabase) data[0]);
		// Because lastVersion was restored, refresh reloads only if the store changed meanwhile or
		// if no results were carried over.
		refresh();
	}

	@Override
	protected final void onPrepare() {
		adapter = new ResultAdapter(AppSettings.createThemedResources(this));
		bookmarksList = ((ProgressBarListView) findViewById(R.id.lstBookmarks));
		bookmarksList.setAdapter(adapter);
		bookmarksList.setOnItemClickListener(this);
		registerForContextMenu(bookmarksList.getListView());
		attachAdapterListener();
	}

	@Override
	protected final void onInitState() {
		refresh();
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom);
		SearchManager.cancelAll();
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		BookmarkEntry entry = (BookmarkEntry) adapter.getResult(menuInfo.position);

		boolean handled;

		// Id 0 is the delete item added in onCreateContextMenu; every other id goes to the base
		// class handler.
		if (item.getItemId() == 0) {
			deleteBookmark(menuInfo.position);
			handled = true;
		} else {
			handled = handleContextAction(item.getItemId(), entry);
		}

		return handled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createWithTheme(savedInstanceState, R.layout.activity_bookmarks, R.menu.bookmarks, true);
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		BookmarkEntry entry = (BookmarkEntry) adapter.getResult(info.position);
		// The header shows the word in the character set currently chosen in settings.
		menu.setHeaderTitle(getString(R.string.options_for, entry.getHanzi(AppSettings.isTraditional(this))));
		menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.delete));
		populateContextMenu(menu, entry);
	}

	@Override
	public final void onItemClick(AdapterView list, View view, int position, long id) {
		Intent intent = new Intent(this, WordDetailsActivity.class);
		intent.putExtra("extraNoAddBookmark", true);
		// Passes a copy of the entry rather than the adapter's own object.
		intent.putExtra("extraResult", ((BookmarkEntry) adapter.getResult(position)).copy());
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			navigateBack();
			SearchManager.cancelAll();
			break;

		case R.id.menuClearBookmarks:
			// Clearing, copying and sharing each require at least one bookmark; otherwise a toast
			// explains why nothing happened.
			if (adapter.getCount() > 0) {
				showDeleteConfirmation();
			} else {
				showToast(getString(R.string.delete_bookmarks_invalid));
			}
			break;

		case R.id.menuToClipboard:
			if (adapter.getCount() > 0) {
				copyToClipboard(adapter.exportText());
			} else {
				showToast(getString(R.string.export_csv_invalid));
			}
			break;

		case R.id.menuShareAsText:
			if (adapter.getCount() > 0) {
				ShareUtils.shareText(this, adapter.exportText());
			} else {
				showToast(getString(R.string.export_csv_invalid));
			}
			break;

		case R.id.menuShareAsEmail:
			if (adapter.getCount() > 0) {
				String subject = String.format("%s (%s)", getString(R.string.app_name),
						getString(R.string.bookmarks).toLowerCase());

				// Any failure while building or sending the email share is shown in an error
				// dialog instead of ending the activity.
				try {
					ShareUtils.shareByEmail(this, AppSettings.getExportEmail(this), subject,
							AppSettings.getExternalPath(this) + "/bookmarks.csv", adapter.exportText());
				} catch (Exception ex) {
					ErrorDialog.showError(this, ex);
				}
			} else {
				showToast(getString(R.string.export_csv_invalid));
			}
			break;

		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		// Export and clear stay hidden until a load has set the adapter's search; loadData and
		// LoadSuccessCallback call supportInvalidateOptionsMenu to update them.
		boolean loaded = adapter.getSearch() != null;
		menu.findItem(R.id.menuExport).setVisible(loaded);
		menu.findItem(R.id.menuClearBookmarks).setVisible(loaded);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected final void onResume() {
		super.onResume();
		// Picks up bookmarks added or removed on other screens, since refresh compares the store's
		// time with lastVersion.
		refresh();
	}

	@Override
	protected final Object[] provideData() {
		// Detaches this instance from SearchManager. onDataReady attaches the new instance
		// again.
		SearchManager.detachActivity(this);
		// This order must match the indexes read in onDataReady.
		return new Object[] { adapter.getSearch(), Long.valueOf(lastVersion),
				Boolean.valueOf(confirmingDelete) };
	}

	private void showDeleteConfirmation() {
		confirmingDelete = true;
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle(getString(R.string.delete_confirmation));
		dialog.setMessage(getString(R.string.delete_bookmarks_confirmation_msg));
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new ClearBookmarksListener(this));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new CancelDialogListener(this));
		dialog.setOnDismissListener(new DeleteDialogDismissListener(this));
		dialog.show();
	}

	private void updateTitle() {
		// Shows count against limit: with 12 bookmarks shown and maxBookmarks at 100, the subtitle
		// reads 12 / 100.
		getSupportActionBar().setSubtitle(
				String.format("%1$s / %2$s", new Object[] { Integer.valueOf(adapter.getCount()),
						Integer.valueOf(BookmarkStore.maxBookmarks) }));
	}

	private void attachAdapterListener() {
		// Lets the list follow later changes between traditional and simplified characters.
		setCharacterSetListener(new BookmarksToggleListener(this));
	}

	private void loadData() {
		// Records the store time before reading the bookmarks, and clears the search so the list
		// shows loading and the menu hides export and clear until the task's result arrives.
		lastVersion = BookmarkStore.getLastModified(this);
		adapter.setSearch(null);
		BookmarksLoadTask task = new BookmarksLoadTask(this, BookmarkStore.getBookmarks(this, ""));
		task.setResultListener(loadSuccessCallback);
		task.setCompletionListener(loadErrorCallback);
		SearchManager.enqueue(task);
		supportInvalidateOptionsMenu();
	}

	/**
	 * Same steps as deleteBookmark for every entry: store, in-memory list, then the version, so
	 * the next refresh keeps the now empty list instead of reloading it.
	 */
	final void clearBookmarks() {
		BookmarkStore.clearBookmarks(this, "");
		adapter.getSearch().getResults().clear();
		adapter.refresh();
		lastVersion = BookmarkStore.getLastModified(this);
		adapter.notifyDataSetChanged();
		updateTitle();

	}

	final void refresh() {
		// Reload when the stored bookmarks changed since the last load
		if (lastVersion != BookmarkStore.getLastModified(this)) {
			loadData();
		}
		// loadData leaves the search null, so a reload also reaches the loading branch below; kind
		// 2 in its check is the kind BookmarksLoadTask passes to its base class.
		if (adapter.getSearch() != null) {
			bookmarksList.setLoading(false);
		} else {
			bookmarksList.setLoading(true);

			// Start loading unless a bookmarks task is already running
			if (!SearchManager.isRunning(this, 2)) {
				loadData();
			}
		}
		updateTitle();
	}
}
