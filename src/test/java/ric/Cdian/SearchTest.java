/*
 * Drives dictionary searches through the real screens under Robolectric. Each test starts the app
 * with Screen.firstStart, types or clicks a query, and reads the results screen back through the
 * helpers below. Rows are read by building adapter views directly, and matches are read from
 * ForegroundColorSpans in the theme's Chinese colour. Every search's effect on history is checked
 * right after it through HistoryStore, whose first entry is the newest. The expected words come
 * from the bundled dictionary data.
 */
package ric.Cdian;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ric.Cdian.Activities.Dictionary.DictionaryActivity;
import ric.Cdian.util.AppSettings;
import ric.ov.Dictionary.Views.ProgressBarListView;
import ric.ov.Dictionary.history.HistoryItem;
import ric.ov.Dictionary.history.HistoryStore;
import ric.ov.Dictionary.search.Language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searches started as a user starts them, from the main screen's search tab, the results screen's
 * own tab, its menu, or text shared into the app.
 */
@RunWith(RobolectricTestRunner.class)
public final class SearchTest {
	private static EditText box(final Activity activity) {
		return (EditText) activity.findViewById(R.id.txtQuery);
	}

	/** The results screen that the main screen opened. */
	private static Activity results(final Activity main) {
		// getNextStartedActivity removes the intent it returns, so call this once per search; a
		// second call without a new search in between finds no intent.
		return Screen.start(shadowOf(main).getNextStartedActivity());
	}

	private static ListView list(final Activity results) {
		// The results list is wrapped in a ProgressBarListView, so the inner ListView is taken
		// from it.
		return ((ProgressBarListView) results.findViewById(R.id.lstResults)).getListView();
	}

	private static TextView row(final Activity results, final int position, final int id) {
		// Builds a fresh row view from the adapter instead of reading the list's children, so rows
		// are read whether or not the list has laid them out; position must be below the adapter's
		// count.
		return (TextView) list(results).getAdapter().getView(position, null, list(results)).findViewById(id);
	}

	/** The rows' hanzi, e.g. "中 中国 中文". */
	private static String words(final Activity results) {
		final StringBuilder words = new StringBuilder();
		// Only the first space-separated token of each hanzi label is kept, so "中 ［zhōng］" gives
		// "中"; an empty list gives "".
		for (int i = 0; i < list(results).getAdapter().getCount(); i++)
			words.append(i > 0 ? " " : "").append(row(results, i, R.id.lblHanzi).getText().toString().split(" ")[0]);
		return words.toString();
	}

	/** The parts of the text in the colour of matches, e.g. "hǎo" of "你好 ［nǐ hǎo］". */
	private static String coloured(final CharSequence text) {
		// The colour comes from the themed resources, so this check follows whichever theme is
		// currently stored.
		final int colour = AppSettings.createThemedResources(RuntimeEnvironment.getApplication()).getChineseColor();
		final StringBuilder parts = new StringBuilder();
		// Spans in any other colour are skipped, and matching parts are joined with single spaces
		// in the order getSpans returns them.
		for (final ForegroundColorSpan span : ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class))
			if (span.getForegroundColor() == colour)
				parts.append(parts.length() > 0 ? " " : "").append(text.subSequence(((Spanned) text).getSpanStart(span), ((Spanned) text).getSpanEnd(span)));
		return parts.toString();
	}

	/** The newest history entry, e.g. "中,1" (1 for Chinese, 0 for English). */
	private static String lastSearch() {
		// Assumes at least one search has been stored.
		return ((HistoryItem) HistoryStore.loadHistory(RuntimeEnvironment.getApplication()).get(0)).serialize();
	}

	private static MenuItem menuItem(final Activity activity, final int id) {
		return shadowOf(activity).getOptionsMenu().findItem(id);
	}

	@Test
	public void lookUpFromTheMainScreen() {
		final Activity main = Screen.firstStart();
		// Typing on the main screen opens the results screen; only the end of its description, the
		// bar line and the first row, is compared.
		Screen.type(main, "hello");
		Activity results = results(main);
		assertTrue(Screen.describe(results), Screen.describe(results).endsWith("Bar: Search / 'hello'\n"
				+ "你好 ［nǐ hǎo］ | hello; hi; how are you | Very common word, HSK level 1 \n"));
		assertEquals("hello", coloured(row(results, 0, R.id.lblTranslation).getText()));
		assertEquals("hello,0", lastSearch());

		// The search button starts the same search as typing; a Chinese query colours the hanzi
		// rather than the translation and is stored with language 1.
		box(main).setText("中");
		main.findViewById(R.id.btnSearch).performClick();
		results = results(main);
		assertEquals("中 中国 中文", words(results));
		assertEquals("中 ［zhōng］", row(results, 0, R.id.lblHanzi).getText().toString());
		assertEquals("中", coloured(row(results, 0, R.id.lblHanzi).getText()));
		assertEquals("Very common word, HSK level 1 \nCharacter frequency: 14 ", row(results, 0, R.id.lblGrade).getText().toString());
		assertEquals("中,1", lastSearch());

		// A cancelled result brings the main screen back. History row 1 is now "hello" because "中"
		// is newest, and picking it restores both the text and the English hint.
		shadowOf(main).receiveResult(new Intent(main, DictionaryActivity.class), Activity.RESULT_CANCELED, null);
		shadowOf((ListView) main.findViewById(R.id.lstHistory)).performItemClick(1);
		assertEquals("hello", box(main).getText().toString());
		assertEquals("Search: English", box(main).getHint().toString());
		// An empty query and a one-letter English query still open the results screen, but with a
		// message and no rows, and neither is added: history stays at the two earlier searches.
		for (final String query : new String[] { "", "a" }) {
			Screen.type(main, query);
			results = results(main);
			assertTrue(Screen.describe(results).startsWith("Screen: DictionaryActivity\nBar: Search / No query\nMessage: "
					+ (query.isEmpty() ? "Empty query" : "English query length needs to be at least 2 characters") + "\n"));
			assertEquals("", words(results));
			assertEquals(2, HistoryStore.loadHistory(RuntimeEnvironment.getApplication()).size());
		}
	}

	@Test
	public void searchKindsOnTheResultsScreen() {
		final Activity main = Screen.firstStart();
		// "to read" is searched as English, so entries are found by their translation.
		Screen.type(main, "to read");
		final Activity results = results(main);
		assertEquals("看书 看 读书", words(results));

		// Searching again on the results screen reuses that screen; with no matches the list
		// empties and a toast names the query.
		Screen.type(results, "xyzzy");
		assertEquals("", words(results));
		assertEquals("No results for xyzzy", ShadowToast.getTextOfLatestToast());

		// Each pair is a query and the hanzi it must list: plain hanzi, leading, trailing and
		// double wildcards, numbered pinyin, mixed-case pinyin and toneless pinyin.
		final String[][] searches = { { "中", "中 中国 中文" }, { "*国", "中国 外国" }, { "中*", "中 中国 中文" }, { "*文*", "天文学" },
				{ "ni3hao3", "你好" }, { "Nihao", "你好" }, { "hao", "好 好人 你好" } };
		for (final String[] search : searches) {
			Screen.type(results, search[0]);
			assertEquals(search[0], search[1], words(results));
			// The box and history keep the lowercased query, so "Nihao" is stored as "nihao,1";
			// wildcards stay as typed. Each of these is stored with language 1 even though the
			// first search on this screen was English.
			assertEquals(search[0].toLowerCase(), box(results).getText().toString());
			assertEquals(search[0].toLowerCase() + ",1", lastSearch());
		}
		// After the last search, "hao", row 2 is 你好, and only its second syllable is coloured.
		assertEquals("hǎo", coloured(row(results, 2, R.id.lblHanzi).getText()));
		Screen.type(results, "ni3hao3");
		// With numbered pinyin both syllables are coloured, while the bar shows the query as
		// typed, not tone-marked.
		assertEquals("nǐ hǎo", coloured(row(results, 0, R.id.lblHanzi).getText()));
		assertEquals("Bar: Search / 'ni3hao3'", Screen.describe(results).split("\n")[1]);
	}

	@Test
	public void sentenceIsCutIntoTheLongestWords() {
		final Activity main = Screen.firstStart();
		// A text that is no single entry is cut into words. Nine characters give six rows, because
		// the full stop gives none.
		Screen.type(main, "我是学生。你好了里");
		final Activity results = results(main);
		assertEquals("我 是 学生 你好 了 里", words(results));
		assertEquals("particle marking a completed action; particle marking a change of state", row(results, 4, R.id.lblTranslation).getText().toString());
		assertEquals("inside; in; within; internal; lining (of clothes)", row(results, 5, R.id.lblTranslation).getText().toString());
		// The banner shows the whole text with the word of the selected row coloured, starting at
		// row 0.
		final TextView banner = (TextView) results.findViewById(R.id.txtSubstitute);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("Text: 我是学生。你好了里", banner.getText().toString());
		assertEquals("我", coloured(banner.getText()));

		// Selecting row 2 moves the colour to 学生 and row 3 to 你好; each is read after
		// Screen.settle.
		list(results).setSelection(2);
		Screen.settle();
		assertEquals("学生", coloured(banner.getText()));
		list(results).setSelection(3);
		Screen.settle();
		assertEquals("你好", coloured(banner.getText()));

		// The trailing 们 gives no row, yet the banner stays because the text is not exactly one
		// entry; the exact entry 北京大学 hides it.
		Screen.type(results, "北京大学们");
		assertEquals("北京大学", words(results));
		assertEquals("Text: 北京大学们", banner.getText().toString());
		Screen.type(results, "北京大学");
		assertEquals("北京大学", words(results));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void inputLanguageAndCharacterSetAreSwitchedAndKept() {
		final Activity main = Screen.firstStart();
		box(main).setText("hao");
		assertEquals("Search: English", box(main).getHint().toString());
		// Switching the input language changes the hint, the menu title and icon and the stored
		// setting but leaves the box text. Language.Foreign goes with the Chinese hint.
		shadowOf(main).clickMenuItem(R.id.menuInputLanguage);
		assertEquals("Search: Chinese", box(main).getHint().toString());
		assertEquals("Chinese", menuItem(main, R.id.menuInputLanguage).getTitle().toString());
		assertEquals(R.drawable.ic_chinese, shadowOf(menuItem(main, R.id.menuInputLanguage).getIcon()).getCreatedFromResId());
		assertEquals("hao", box(main).getText().toString());
		assertEquals(Language.Foreign, AppSettings.getInputLanguage(main));

		Screen.type(main, "hao");
		final Activity results = results(main);
		// The results screen takes the stored language, so "hao" is searched as pinyin.
		assertEquals("Search: Chinese", box(results).getHint().toString());
		assertEquals("好 好人 你好", words(results));
		// With traditional characters set, later searches list traditional forms, and the details
		// screen opened from row 1 shows the same form.
		shadowOf(results).clickMenuItem(R.id.menuCharacterSet);
		assertEquals("Traditional", menuItem(results, R.id.menuCharacterSet).getTitle().toString());
		assertEquals(R.drawable.ic_traditional, shadowOf(menuItem(results, R.id.menuCharacterSet).getIcon()).getCreatedFromResId());
		assertTrue(AppSettings.isTraditional(results));
		Screen.type(results, "guo");
		assertEquals("國 外國 中國", words(results));
		shadowOf(list(results)).performItemClick(1);
		final Activity details = Screen.start(shadowOf(results).getNextStartedActivity());
		assertEquals("外國", ((TextView) details.findViewById(R.id.txtHanzi)).getText().toString());

		// Switching back on the results screen keeps the box text. Switching the character set
		// back redraws the current rows in simplified without a new search.
		shadowOf(results).clickMenuItem(R.id.menuInputLanguage);
		assertEquals("Search: English", box(results).getHint().toString());
		assertEquals("guo", box(results).getText().toString());
		shadowOf(results).clickMenuItem(R.id.menuCharacterSet);
		assertEquals("Simplified", menuItem(results, R.id.menuCharacterSet).getTitle().toString());
		assertEquals(R.drawable.ic_simplified, shadowOf(menuItem(results, R.id.menuCharacterSet).getIcon()).getCreatedFromResId());
		assertEquals("国 外国 中国", words(results));
		assertFalse(AppSettings.isTraditional(results));
	}

	@Test
	public void sharedTextIsSearchedInItsLanguage() {
		Screen.firstStart();
		// Each case is the shared text, the hint it must show and the history entry it must store;
		// the language follows the text itself.
		for (final String[] share : new String[][] { { "你好", "Search: Chinese", "你好,1" }, { "hello", "Search: English", "hello,0" } }) {
			final Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share[0]);
			// Exactly one activity must accept plain-text shares, and it must be the results
			// screen.
			final List<ResolveInfo> takers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
			assertEquals(1, takers.size());
			// The share is started directly on that activity, as the system would after the user
			// picks it.
			final Activity results = Screen.start(intent.setClassName(takers.get(0).activityInfo.packageName, takers.get(0).activityInfo.name));
			assertEquals("DictionaryActivity", results.getClass().getSimpleName());
			assertEquals("你好", words(results));
			assertEquals(share[0], box(results).getText().toString());
			assertEquals(share[1], box(results).getHint().toString());
			assertEquals(share[2], lastSearch());
		}
	}
}
