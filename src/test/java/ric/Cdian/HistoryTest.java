/*
 * Checks the search history both on the main screen and in HistoryStore. search types a query,
 * takes the intent the main screen started for a result, runs and closes the results screen, then
 * hands a cancelled result back so the main screen refreshes its list. The UI test then reads the
 * rows, colours and subtitle, loads a row back into the search box, deletes one entry and clears
 * the rest. The store test fills HistoryStore past its limit and checks order, repeats, removal
 * and the "query,flag" text form of HistoryItem.
 */
package ric.Cdian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ric.ov.Dictionary.history.HistoryItem;
import ric.ov.Dictionary.history.HistoryStore;
import ric.ov.Dictionary.search.Language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class HistoryTest {
	/** Types the query into the main screen's search tab, presses Enter and comes back from the results. */
	static void search(final Activity main, final String query) {
		Screen.type(main, query);
		// Enter starts the results screen for a result, so the intent is read from the for-result
		// queue rather than the plain one.
		final Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(query, intent.getStringExtra("intentQuery"));
		final Activity results = Screen.start(intent);
		results.finish();
		// RESULT_CANCELED runs the main screen's onActivityResult as a return from the results
		// screen would; settle then lets any work that starts finish before the rows are read.
		shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
		Screen.settle();
	}

	@Test
	public void historyListsDeletesAndClears() {
		final Activity main = Screen.firstStart();
		search(main, "hello");
		search(main, "你好");
		final ListView list = (ListView) main.findViewById(R.id.lstHistory);
		// Newest first: 你好 was searched last and is tagged Chinese, while hello is tagged English.
		assertEquals("你好 | Chinese\nhello | English\n", Screen.rows(list));
		assertTrue(Screen.describe(main), Screen.describe(main).contains("Bar: History / 2 items"));
		// Row backgrounds alternate, with body1_default on row 0 and body2_default on row 1.
		for (int i = 0; i < 2; i++)
			assertEquals(main.getColor(i == 0 ? R.color.body1_default : R.color.body2_default),
					((ColorDrawable) list.getAdapter().getView(i, null, list).getBackground()).getColor());
		final TextView label = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtLanguage);
		assertEquals(main.getColor(R.color.chinese_light), label.getCurrentTextColor());

		// A tap on row 1 only fills the box with hello and sets the hint to its language; no
		// search starts.
		shadowOf(list).performItemClick(1);
		assertEquals("hello", ((EditText) main.findViewById(R.id.txtQuery)).getText().toString());
		assertEquals("Search: English", ((EditText) main.findViewById(R.id.txtQuery)).getHint().toString());

		// The fake item's menu info points at position 0, so the context action removes the newest
		// entry, 你好.
		main.onContextItemSelected(new RoboMenuItem(0) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 0, 0);
			}
		});
		assertEquals("hello | English\n", Screen.rows(list));
		assertTrue(Screen.describe(main).contains("/ 1 item\n"));

		main.onOptionsItemSelected(new RoboMenuItem(R.id.menuClearHistory));
		// No leaves the list as it was.
		Screen.tap("No");
		assertEquals("hello | English\n", Screen.rows(list));
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menuClearHistory));
		Screen.tap("Yes");
		assertEquals("", Screen.rows(list));
		assertTrue(Screen.describe(main).contains("/ 0 items\n"));
		assertEquals(main.getString(R.string.delete_history_post_msg), ShadowToast.getTextOfLatestToast());
		// With the history already empty, clearing opens no dialog and only shows a toast.
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menuClearHistory));
		assertNull(Screen.dialog());
		assertEquals(main.getString(R.string.delete_history_invalid), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storeKeepsNewestFirstUpToThirty() {
		final android.content.Context context = RuntimeEnvironment.getApplication();
		// Thirty-one queries, q0 to q30, alternate English and Foreign. The store keeps 30, so q0
		// drops, q30 heads the list and q1 is last.
		for (int i = 0; i < 31; i++)
			HistoryStore.addEntry(context, "q" + i, i % 2 == 0 ? Language.English : Language.Foreign);
		List<?> history = HistoryStore.loadHistory(context);
		assertEquals(30, history.size());
		assertEquals(new HistoryItem("q30", Language.English), history.get(0));
		assertEquals(new HistoryItem("q1", Language.Foreign), history.get(29));

		// q5 was stored as Foreign because 5 is odd, so the first add moves it to the front. q5
		// with English is a separate entry; adding it leaves the size capped at 30, with q5
		// English first and q5 Foreign second.
		HistoryStore.addEntry(context, "q5", Language.Foreign);
		HistoryStore.addEntry(context, "q5", Language.English);
		history = HistoryStore.loadHistory(context);
		assertEquals(30, history.size());
		assertEquals("q5,0", ((HistoryItem) history.get(0)).serialize());
		assertEquals("q5,1", ((HistoryItem) history.get(1)).serialize());
		assertEquals(new HistoryItem("q30", Language.English), history.get(2));

		// Removing index 1 takes out q5 Foreign, so q30 moves up to index 1.
		HistoryStore.removeEntry(context, 1);
		assertEquals(new HistoryItem("q30", Language.English), HistoryStore.loadHistory(context).get(1));
		HistoryStore.clearHistory(context);
		assertEquals(0, HistoryStore.loadHistory(context).size());

		// The flag after the comma is 1 for Foreign and 0 for English; a flag of 2 still parses
		// and keeps the query "chat".
		assertEquals(Language.Foreign, new HistoryItem("chat,1").language);
		assertEquals(Language.English, new HistoryItem("chat,0").language);
		assertEquals("chat", new HistoryItem("chat,2").query);
		assertEquals("猫,1", new HistoryItem("猫", Language.Foreign).serialize());
	}
}
