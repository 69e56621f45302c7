/*
 * Opens the long-press menu on rows of the results and bookmarks lists, and checks the offered
 * items, the clipboard text and toast each copy item leaves, and the web-search and flashcard
 * intents. menu reads the items of the dialog that a long press shows and then dismisses it. The
 * copy and search steps go through BookmarksTest.longPress and BookmarksTest.clipboard, so these
 * tests share that file's helpers.
 */
package ric.Cdian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The entry actions of a result's and a bookmark's long-press menu. */
@RunWith(RobolectricTestRunner.class)
public final class EntryActionsTest {
	/** The items of the long-press menu of the list's row. */
	static String menu(final ListView list, final int row) {
		list.getChildAt(row).performLongClick();
		final String items = Screen.rows(((AlertDialog) ShadowDialog.getLatestDialog()).getListView());
		// Dismissing leaves no menu showing, so Screen.dialog and Screen.describe see none
		// afterwards.
		ShadowDialog.getLatestDialog().dismiss();
		return items;
	}

	@Test
	public void copyAndSearchTheInternet() {
		final Activity dict = DetailsTest.results(Screen.firstStart(), "book");
		final ListView list = DetailsTest.list(dict);
		// While no app takes the flashcard intent, the menu of row 1 (看书) offers no send item; a
		// results row also offers no Delete.
		assertEquals("Add to bookmarks\nSearch the internet\nCopy characters\nCopy pinyin\nCopy translation\nCopy all\n", menu(list, 1));

		BookmarksTest.longPress(list, 1, "Copy characters");
		assertEquals("看书", BookmarksTest.clipboard());
		assertEquals("Copied: 看书", ShadowToast.getTextOfLatestToast());
		BookmarksTest.longPress(list, 1, "Copy pinyin");
		assertEquals("kàn shū", BookmarksTest.clipboard());
		BookmarksTest.longPress(list, 1, "Copy translation");
		assertEquals("to read a book; to read", BookmarksTest.clipboard());
		// The toast cuts a long translation: "to read a book; to read" shows only its first five
		// characters and "...", while the clipboard keeps the whole text.
		assertEquals("Copied: to re...", ShadowToast.getTextOfLatestToast());
		BookmarksTest.longPress(list, 1, "Copy all");
		// Copy all joins characters, pinyin and translation with slashes.
		assertEquals("看书/kàn shū/to read a book; to read", BookmarksTest.clipboard());

		BookmarksTest.longPress(list, 0, "Search the internet");
		final Intent web = shadowOf(dict).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH + " 书", web.getAction() + " " + web.getStringExtra(android.app.SearchManager.QUERY));
		// checkActivities(true) makes a start that no activity resolves fail. The second web
		// search therefore takes the error path and shows the Error dialog instead of recording an
		// intent.
		shadowOf(dict.getApplication()).checkActivities(true);
		BookmarksTest.longPress(list, 0, "Search the internet");
		assertTrue(Screen.describe(dict).contains("Dialog: Error | "));
	}

	/** AnkiDroid is offered only when an app takes the flashcard intent, on results and bookmarks. */
	@Test
	public void sendToAnkiDroidWhenAnAppTakesIt() {
		final Activity main = Screen.firstStart();
		final ListView results = DetailsTest.list(DetailsTest.results(main, "book"));
		assertFalse(menu(results, 1).contains("Send to AnkiDroid"));
		final ComponentName anki = new ComponentName("com.ichi2.anki", "com.ichi2.anki.CardEditor");
		// Registering a component and an intent filter for CREATE_FLASHCARD with the shadow
		// package manager is what makes the send item appear from here on.
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(anki);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(anki, new IntentFilter("org.openintents.action.CREATE_FLASHCARD"));
		// Bookmarking row 1 puts 看书 at row 0 of the bookmarks screen used below.
		BookmarksTest.longPress(results, 1, "Add to bookmarks");

		final Activity marks = BookmarksTest.bookmarks(main);
		final ListView list = DetailsTest.list(marks);
		assertEquals("Delete\nSend to AnkiDroid\nSearch the internet\nCopy characters\nCopy pinyin\nCopy translation\nCopy all\n", menu(list, 0));
		BookmarksTest.longPress(list, 0, "Send to AnkiDroid");
		final Intent card = shadowOf(marks).getNextStartedActivity();
		// The flashcard intent carries zh and en as its languages, the characters as source text,
		// and the pinyin and translation, separated by a newline, as target text.
		assertEquals("org.openintents.action.CREATE_FLASHCARD zh en", card.getAction() + " " + card.getStringExtra("SOURCE_LANGUAGE") + " " + card.getStringExtra("TARGET_LANGUAGE"));
		assertEquals("看书", card.getStringExtra("SOURCE_TEXT"));
		assertEquals("kàn shū\nto read a book; to read", card.getStringExtra("TARGET_TEXT"));
	}
}
