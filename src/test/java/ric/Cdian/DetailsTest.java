/*
 * Drives the app with Robolectric from a search to a word's details screen, and checks what the
 * page shows and which searches its buttons and links start. The static helpers are also used by
 * the other tests. results types a query and starts the results screen. list lays out that
 * screen's rows, and open taps a row and starts the screen it asked for. shown flattens the
 * visible page texts, and searched clicks a view and reads the query that the next screen would
 * receive. Each screen is started by hand from the intent the previous one recorded, so these
 * calls must run in this order.
 */
package ric.Cdian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import ric.Cdian.Activities.WordDetails.WordDetailsActivity;
import ric.Cdian.database.BookmarkEntry;
import ric.ov.Dictionary.Views.ProgressBarListView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tap on a result opens its details; the buttons and links search. */
@RunWith(RobolectricTestRunner.class)
public final class DetailsTest {
	/** A first launch: the welcome dialog's OK extracts the dictionary and shows the history. */
	/** Types the query into the main screen, presses Enter and opens the results screen. */
	static Activity results(final Activity main, final String query) {
		Screen.type(main, query);
		// getNextStartedActivity pops the intent that the Enter key recorded; Screen.start builds
		// that screen and settles it, so the caller gets a results screen whose posted work has
		// already run.
		return Screen.start(shadowOf(main).getNextStartedActivity());
	}

	/** The list of the results or the bookmarks screen, its rows laid out. */
	static ListView list(final Activity activity) {
		final View results = activity.findViewById(R.id.lstResults);
		// The results and bookmarks screens both wrap their list in a ProgressBarListView under
		// different ids. The results id is tried first and the bookmarks id is the fallback; if
		// neither view exists, getListView is called on null and throws a NullPointerException.
		final ListView list = ((ProgressBarListView) (results != null ? results : activity.findViewById(R.id.lstBookmarks))).getListView();
		// populateItems lays the rows out as child views, so getChildAt in open and in
		// EntryActionsTest.menu finds them.
		shadowOf(list).populateItems();
		return list;
	}

	/** Taps the row and opens the screen it starts. */
	static Activity open(final Activity from, final ListView list, final int row) {
		// The row index is passed as both position and id. The list's item click listener then
		// records the start of the next screen, which the following line pops.
		list.performItemClick(list.getChildAt(row), row, row);
		return Screen.start(shadowOf(from).getNextStartedActivity());
	}

	/** The texts of the view's shown text views, each followed by "|". */
	static String shown(final View view) {
		// A hidden view adds nothing, and neither does anything under it, so sections the details
		// screen hides drop out of the expected strings.
		if (view.getVisibility() != View.VISIBLE)
			return "";
		if (view instanceof TextView)
			return ((TextView) view).getText() + "|";
		String text = "";
		// Only LinearLayout children are walked; text held inside any other kind of ViewGroup is
		// not collected.
		if (view instanceof LinearLayout)
			for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++)
				text += shown(((LinearLayout) view).getChildAt(i));
		return text;
	}

	/** The query that a tap on the view starts on the results screen. */
	static String searched(final Activity from, final View view) {
		view.performClick();
		// The tap only records an intent. Its intentQuery extra holds the query the results screen
		// would run, for example "*看*" for the Containing button.
		return shadowOf(from).getNextStartedActivity().getStringExtra("intentQuery");
	}

	@Test
	public void detailsShowFieldsAndSearch() {
		final Activity dict = results(Screen.firstStart(), "book");
		final ListView list = list(dict);
		Activity details = open(dict, list, 1);
		final View page = (View) details.findViewById(R.id.txtPinyin).getParent();
		// Row 1 of the "book" results is 看书. The page reads pinyin, characters, then each section
		// heading followed by its values. Last, for each character it lists the character and the
		// labels of its three search buttons.
		assertEquals("kàn shū|看书|Translation|to read a book; to read|See also|读书|Characters|看|看__|_看_|__看|书|书__|_书_|__书|", shown(page));
		final LinearLayout rows = details.findViewById(R.id.layHanziSearch);
		// In layHanziSearch, child 1 is the row for 看 and child 2 the row for 书. Begin-with sends
		// the bare character, containing wraps it in *, and end-with puts * in front.
		assertEquals("看", searched(details, rows.getChildAt(1).findViewById(R.id.btnBeginWith)));
		assertEquals("*看*", searched(details, rows.getChildAt(1).findViewById(R.id.btnContaining)));
		assertEquals("*书", searched(details, rows.getChildAt(2).findViewById(R.id.btnEndWith)));
		// The same offset holds in laySeeAlso: child 1 is the first linked word, and a tap on its
		// text view searches for that word.
		assertEquals("读书", searched(details, ((LinearLayout) details.findViewById(R.id.laySeeAlso)).getChildAt(1).findViewById(R.id.text)));

		// Switching the character set turns 书 into 書, so the bookmark added next stores and
		// announces the traditional form.
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menuCharacterSet));
		assertEquals("看書", ((TextView) details.findViewById(R.id.txtHanzi)).getText().toString());
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menuAddBookmark));
		assertEquals("看書 added to bookmarks", ShadowToast.getTextOfLatestToast());

		// Row 0 opens with 書 rather than 书, which shows that the character-set choice outlives the
		// details screen on which it was made.
		details = open(dict, list, 0);
		assertEquals("shū|書|Translation|book; letter; document; written text; to write|Classifiers|本, 冊|Characters|書|書__|_書_|__書|",
				shown((View) details.findViewById(R.id.txtPinyin).getParent()));
	}

	/** A field or list that differs between the character sets follows the switch, both ways. */
	@Test
	public void fieldsFollowTheCharacterSet() {
		Screen.firstStart();
		// A hand-built entry whose simplified and traditional fields differ. The variant 裏 and the
		// second see-also word 裡頭 exist only on the traditional side, so they appear only after
		// the switch.
		final BookmarkEntry entry = new BookmarkEntry(66, "裡", "里", "li3", "inside", "", "", "", "", "裏", "", "裡面/裡頭", "里面", "", "", "", "", "", "", 1, 1, 1);
		// The entry reaches the details screen as the extraResult extra, so no search is needed to
		// open it.
		final Activity details = Screen.start(new Intent(RuntimeEnvironment.getApplication(), WordDetailsActivity.class).putExtra("extraResult", entry));
		final View page = (View) details.findViewById(R.id.txtPinyin).getParent();
		final String simplified = "lǐ|里|Translation|inside|See also|里面|Characters|里|里__|_里_|__里|";
		// Simplified shows first, so the Also written section stays hidden until the switch.
		assertEquals(simplified, shown(page));
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menuCharacterSet));
		assertEquals("lǐ|裡|Translation|inside|Also written|裏|See also|裡面|裡頭|Characters|裡|裡__|_裡_|__裡|", shown(page));
		details.onOptionsItemSelected(new RoboMenuItem(R.id.menuCharacterSet));
		// A second switch must give back the first string exactly, which proves that the sections
		// shown for traditional are hidden again.
		assertEquals(simplified, shown(page));
	}

	/** Abbreviations: "abbreviation for" has one linked row per value, the abbreviated form links too. */
	@Test
	public void abbreviationsLinkToTheirWords() {
		final Activity dict = results(Screen.firstStart(), "北");
		final ListView list = list(dict);
		Activity details = open(dict, list, 1);
		// Row 1 of the 北 results is 北大. Its translation keeps the "short for" wording, and the
		// full form also gets its own linked section.
		assertEquals("běi dà|北大|Translation|Peking University; short for 北京大学|Abbreviation for|北京大学|Characters|北|北__|_北_|__北|大|大__|_大_|__大|",
				shown((View) details.findViewById(R.id.txtPinyin).getParent()));
		assertEquals("北京大学", searched(details, ((LinearLayout) details.findViewById(R.id.layAbbrFor)).getChildAt(1).findViewById(R.id.text)));
		details = open(dict, list, 2);
		// A tap on the txtAbbrTo view of row 2 searches for the abbreviated form, 北大.
		assertEquals("北大", searched(details, details.findViewById(R.id.txtAbbrTo)));
	}
}
