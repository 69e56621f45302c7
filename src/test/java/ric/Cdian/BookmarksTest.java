/*
 * Robolectric tests of bookmarks. The first test drives the screens through the Screen and
 * DetailsTest helpers: it adds search results, checks the bookmarks list and its count subtitle,
 * and exports CSV to the clipboard, a share chooser and an email with a file attached. It then
 * switches character set, deletes a bookmark, picks up one added elsewhere on resume, and clears
 * the list. The second test calls BookmarkStore directly, including the 500 limit. The static
 * helpers are package-visible for reuse.
 */
package ric.Cdian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import ric.ov.Dictionary.bookmark.BookmarkStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookmarks added from the results, listed, deleted, cleared and exported. */
@RunWith(RobolectricTestRunner.class)
public final class BookmarksTest {
	/** Long-presses the list's row and picks the context menu item that reads the given text. */
	static void longPress(final ListView list, final int row, final String item) {
		// getChildAt counts only laid-out children, so the row must be on screen; the long click
		// opens the context menu as an AlertDialog.
		list.getChildAt(row).performLongClick();
		final ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// Robolectric does not lay out the dialog's list by itself, so populateItems creates its
		// child views before they are read or clicked.
		shadowOf(menu).populateItems();
		// The item's index is its line in the menu's rows text; a label that is not there gives
		// -1.
		final int i = Arrays.asList(Screen.rows(menu).split("\n")).indexOf(item);
		menu.performItemClick(menu.getChildAt(i), i, i);
		Screen.settle();
	}

	static Activity bookmarks(final Activity main) {
		// The menu item makes main start an activity; the recorded intent is passed to
		// Screen.start, and the screen it gives is returned.
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menuBookmarks));
		return Screen.start(shadowOf(main).getNextStartedActivity());
	}

	static String clipboard() {
		final ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads the first item of the primary clip, so something must have been copied first.
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	/** What the chooser that the screen started last offers to send. */
	static Intent shared(final Activity activity) {
		// getNextStartedActivity also takes the intent off the shadow's queue, so each call sees
		// the next start.
		return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void addListExportDeleteAndClear() throws Exception {
		final Activity main = Screen.firstStart();
		final Activity dict = DetailsTest.results(main, "book");
		final ListView results = DetailsTest.list(dict);
		// Row 0 of the book search is 书, and the toast names that word.
		longPress(results, 0, "Add to bookmarks");
		assertEquals("书 added to bookmarks", ShadowToast.getTextOfLatestToast());
		longPress(results, 1, "Add to bookmarks");

		final Activity marks = bookmarks(main);
		// The subtitle reads count / limit.
		assertEquals("2 / 500", Screen.subtitle(marks));
		final ListView list = DetailsTest.list(marks);
		assertEquals("书 ［shū］ | book; letter; document; written text; to write | Very common word, HSK level 1 \nCharacter frequency: 311 \n"
				+ "看书 ［kàn shū］ | to read a book; to read | Very common word, HSK level 1 \n", Screen.rows(list));

		// Rows end with CRLF except the last one; 看书 leaves the frequency column empty, matching
		// its missing frequency line above.
		final String csv = "WORD,PINYIN,TRANSLATION,HSK LEVEL,HANZI FREQ.\r\n书,shū,book; letter; document; written text; to write,1,311\r\n"
				+ "看书,kàn shū,to read a book; to read,1,";
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuToClipboard));
		assertEquals(csv, clipboard());
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuShareAsText));
		assertEquals(csv, shared(marks).getStringExtra(Intent.EXTRA_TEXT));
		// The email export takes its recipient from the default preferences, so the value is
		// stored before the menu item is picked.
		PreferenceManager.getDefaultSharedPreferences(marks).edit().putString("preference_default_export_email", "me@example.org").commit();
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuShareAsEmail));
		final Intent mail = shared(marks);
		assertEquals("[me@example.org]", Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		assertEquals(csv, mail.getStringExtra(Intent.EXTRA_TEXT));
		// The attachment is a file URI, so its path is read straight from disk to compare the
		// contents.
		final File file = new File(((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals("bookmarks.csv", file.getName());
		assertEquals(csv, new String(Files.readAllBytes(file.toPath()), "UTF-8"));

		// After the character-set toggle the export uses the traditional forms, so 书 becomes 書.
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuCharacterSet));
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuToClipboard));
		assertTrue(clipboard(), clipboard().contains("\r\n書,shū,book; letter; document; written text; to write,1,311\r\n看書,"));

		longPress(list, 0, "Delete");
		assertEquals("1 / 500", Screen.subtitle(marks));
		// Deleting row 0 removes 书, so the one id left, 19, belongs to 看书.
		assertEquals("[19]", BookmarkStore.getBookmarks(marks, "").toString());
		// A bookmark added on another screen shows when this one resumes.
		DetailsTest.open(dict, results, 3)
				.onOptionsItemSelected(new RoboMenuItem(R.id.menuAddBookmark));
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(marks);
		Screen.settle();
		assertEquals("2 / 500", Screen.subtitle(marks));
		// A field that holds a comma is quoted, so the row keeps its five columns.
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuToClipboard));
		// 本 sorts last in the export, so its quoted row ends the text with no trailing CRLF.
		assertTrue(clipboard(), clipboard().endsWith("\r\n本,běn,\"root; origin; basis; this; current; one's own; classifier for books, periodicals, files etc\",1,77"));

		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuClearBookmarks));
		Screen.tap("Yes");
		assertEquals("Bookmarks cleared", ShadowToast.getTextOfLatestToast());
		assertEquals("0 / 500", Screen.subtitle(marks));
		// A second clear on an empty list only shows a toast, with no dialog.
		marks.onOptionsItemSelected(new RoboMenuItem(R.id.menuClearBookmarks));
		assertEquals("There are no bookmarks to clear", ShadowToast.getTextOfLatestToast());
		for (final int item : new int[] { R.id.menuToClipboard, R.id.menuShareAsText, R.id.menuShareAsEmail }) {
			// Resetting before each item makes the assertion read this item's toast, not the
			// previous one.
			ShadowToast.reset();
			marks.onOptionsItemSelected(new RoboMenuItem(item));
			assertEquals("There are no bookmarks to export", ShadowToast.getTextOfLatestToast());
		}
	}

	/** The store: one sorted list per name, no duplicates, at most 500, removal by position. */
	@Test
	public void storeRulesAndTheLimit() {
		final Context c = RuntimeEnvironment.getApplication();
		// 0 means nothing has been modified yet.
		assertEquals(0, BookmarkStore.getLastModified(c));
		assertTrue(BookmarkStore.addBookmark(c, 7, ""));
		assertTrue(BookmarkStore.addBookmark(c, 3, ""));
		// Adding an id that is already present still returns true, but the list keeps a single
		// copy.
		assertTrue(BookmarkStore.addBookmark(c, 7, ""));
		// Each name keeps its own list, so 5 under other never appears in the lists checked below.
		assertTrue(BookmarkStore.addBookmark(c, 5, "other"));
		assertEquals("[3, 7]", BookmarkStore.getBookmarks(c, "").toString());
		final long added = BookmarkStore.getLastModified(c);
		assertTrue(added > 0);

		// Moving the shadow clock one second ensures the next change records a strictly later
		// time.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		BookmarkStore.removeBookmark(c, 7, "");
		assertEquals("[3]", BookmarkStore.getBookmarks(c, "").toString());
		assertTrue(BookmarkStore.getLastModified(c) > added);
		// Clearing one name leaves the other list intact.
		BookmarkStore.clearBookmarks(c, "");
		assertEquals("[]", BookmarkStore.getBookmarks(c, "").toString());
		assertEquals("[5]", BookmarkStore.getBookmarks(c, "other").toString());

		for (int i = 0; i < 500; i++)
			assertTrue(BookmarkStore.addBookmark(c, 1000 + i, ""));
		// At the limit even an id already stored reports false.
		assertFalse(BookmarkStore.addBookmark(c, 17, ""));
		assertFalse(BookmarkStore.addBookmark(c, 1000, ""));
		assertEquals(500, BookmarkStore.getBookmarks(c, "").size());

		// With 500 bookmarks, adding one from the results says it failed.
		longPress(DetailsTest.list(DetailsTest.results(Screen.firstStart(), "book")), 0, "Add to bookmarks");
		assertEquals("Could not add 书: bookmarks are full", ShadowToast.getTextOfLatestToast());
	}
}
