/*
 * Builds screens through ActivityController so they can be recreated as on a configuration change,
 * then checks what each screen brings back. Covered are the clear-history confirmation, the
 * results and their query without a new search, the bookmark clear confirmation, and the radical
 * screen's chosen radical, character grid and collapsed layout. build sets up a screen from an
 * intent and settles it. recreate rebuilds the screen from its controller and returns the new
 * instance. firstStart mounts storage, launches the app and accepts the welcome dialog.
 * Screen.start is not used here because it keeps no controller to recreate with.
 */
package ric.Cdian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

import ric.Cdian.Activities.Bookmarks.BookmarksActivity;
import ric.Cdian.Activities.Dictionary.DictionaryActivity;
import ric.Cdian.Activities.Main.MainActivity;
import ric.Cdian.Activities.RadicalInput.RadicalInputActivity;
import ric.Cdian.util.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class RecreationTest {
	private static <T extends Activity> ActivityController<T> build(final Class<T> type, final Intent intent) {
		final ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// setup runs the screen from create to resume; settle then lets the work that screen
		// posted or queued finish before the test reads it.
		Screen.settle();
		return controller;
	}

	private static <T extends Activity> T recreate(final ActivityController<T> controller) {
		controller.recreate();
		Screen.settle();
		// recreate replaces the activity, so the new instance has to be read from the controller;
		// references taken earlier still point at the old one.
		return controller.get();
	}

	private static MainActivity firstStart() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final MainActivity main = build(MainActivity.class, Screen.launchIntent()).get();
		Screen.tap("OK");
		return main;
	}

	@Test
	public void clearHistoryConfirmationComesBack() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final ActivityController<MainActivity> controller = build(MainActivity.class, Screen.launchIntent());
		Screen.tap("OK");
		HistoryTest.search(controller.get(), "hello");
		HistoryTest.search(controller.get(), "cat");
		controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.menuClearHistory));
		final Dialog before = Screen.dialog();
		final MainActivity main = recreate(controller);
		assertNotNull("confirmation shown again", Screen.dialog());
		// A different Dialog instance is showing, so the recreated screen opened the confirmation
		// again by itself.
		assertNotSame(before, Screen.dialog());
		assertEquals("2 items", Screen.subtitle(main));
		Screen.tap("Yes");
		// Yes on the rebuilt dialog acts on the new screen, whose subtitle drops to 0 items.
		assertEquals("0 items", Screen.subtitle(main));
		final MainActivity again = recreate(controller);
		// A confirmation that was answered before recreation is not shown again.
		assertNull("dismissed stays dismissed", Screen.dialog());
		assertEquals("0 items", Screen.subtitle(again));
	}

	@Test
	public void resultsAndBookmarksKeepTheirState() throws IOException {
		final MainActivity main = firstStart();
		final EditText box = (EditText) main.findViewById(R.id.txtQuery);
		box.setText("hello");
		main.findViewById(R.id.btnSearch).performClick();
		final ActivityController<DictionaryActivity> results = build(DictionaryActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
		final String rows = Screen.rows(((ListView) results.get().findViewById(R.id.list)));
		assertTrue(rows, rows.startsWith("你好"));
		assertEquals("'hello'", Screen.subtitle(results.get()));
		// A search after recreation would read this broken database and show no rows.
		final File database = new File(AppSettings.getExternalPath(main), main.getString(R.string.database_name));
		Files.write(database.toPath(), "broken".getBytes());
		recreate(results);
		assertEquals("kept without searching again", rows, Screen.rows((ListView) results.get().findViewById(R.id.list)));
		assertEquals("'hello'", Screen.subtitle(results.get()));
		// The search box gets the query back as well.
		assertEquals("hello", ((EditText) results.get().findViewById(R.id.txtQuery)).getText().toString());
		Files.delete(database.toPath()); // extracted again on the next open

		// The context item with id 0 at position 0 acts on row 0 of the results; the bookmarks
		// list below starting with 你好 shows it was bookmarked.
		results.get().onContextItemSelected(new RoboMenuItem(0) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
			}
		});
		results.get().onOptionsItemSelected(new RoboMenuItem(R.id.menuBookmarks));
		final ActivityController<BookmarksActivity> bookmarks = build(BookmarksActivity.class, shadowOf(results.get()).getNextStartedActivityForResult().intent);
		final String marked = Screen.rows((ListView) bookmarks.get().findViewById(R.id.list));
		assertTrue(marked, marked.startsWith("你好"));
		assertEquals("1 / 500", Screen.subtitle(bookmarks.get()));
		// Clearing opens a confirmation, and recreating while it shows must keep the rows, the
		// count and the dialog, because Yes is then tapped on the rebuilt dialog.
		bookmarks.get().onOptionsItemSelected(new RoboMenuItem(R.id.menuClearBookmarks));
		recreate(bookmarks);
		assertEquals(marked, Screen.rows((ListView) bookmarks.get().findViewById(R.id.list)));
		assertEquals("1 / 500", Screen.subtitle(bookmarks.get()));
		Screen.tap("Yes");
		assertEquals("0 / 500", Screen.subtitle(bookmarks.get()));
	}

	@Test
	public void radicalSelectionComesBack() {
		final MainActivity main = firstStart();
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menuRadicalInput));
		final ActivityController<RadicalInputActivity> controller = build(RadicalInputActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
		final GridView radicals = (GridView) controller.get().findViewById(R.id.gridRadical);
		// Cell 0 is the stroke-count header, so cell 1 is the first radical, 一, as the title after
		// recreation confirms.
		radicals.getAdapter().getView(1, null, radicals).performClick();
		// The slide tap collapses the radical grid to weight 1 before recreation, so the last
		// assertion can check that the layout was kept.
		controller.get().findViewById(R.id.btnSlide).performClick();
		final String hanzi = Screen.rows((GridView) controller.get().findViewById(R.id.gridHanzi));
		// Screen.rows puts each grid cell on its own line; here that is header 3 and then 不.
		assertEquals("3\n不\n", hanzi);

		final RadicalInputActivity radical = recreate(controller);
		assertEquals("一", Screen.title(radical));
		assertEquals(hanzi, Screen.rows((GridView) radical.findViewById(R.id.gridHanzi)));
		assertEquals("collapsed", 1f, ((LinearLayout.LayoutParams) radical.findViewById(R.id.gridRadical).getLayoutParams()).weight, 0f);
	}
}
