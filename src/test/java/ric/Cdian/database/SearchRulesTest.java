/*
 * Checks the search layer below the screens: how SearchQuery normalises and validates input, the
 * Pinyin helpers, the SQL that DictionaryDatabase builds for each kind of query and the rows it
 * returns from the bundled data, the greedy sentence cut, and SearchManager's queue. Objects are
 * built directly, without activities. SQL is checked by substring, so only the asserted fragments
 * are fixed.
 */
package ric.Cdian.database;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import ric.Cdian.Screen;
import ric.Cdian.util.Pinyin;
import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.search.SearchManager;
import ric.ov.Dictionary.search.SearchTask;
import ric.ov.OneVisualv7.tasks.ResultListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the searches rest on: queries, pinyin, the SQL of each search kind run against the
 * bundled dictionary, the sentence cut and SearchManager's queue.
 */
@RunWith(RobolectricTestRunner.class)
public final class SearchRulesTest {
	/**
	 * Returns the validation message, or null when validate throws nothing.
	 */
	private static String failure(final SearchQuery query) {
		try {
			query.validate();
			return null;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	/** The hanzi of the entries, e.g. "中 中国". */
	private static String words(final List<?> entries) {
		final StringBuilder words = new StringBuilder();
		for (final Object entry : entries)
			words.append(words.length() > 0 ? " " : "").append(((BookmarkEntry) entry).getHanzi(false));
		return words.toString();
	}

	@Test
	public void queriesAreNormalisedAndValidated() {
		// The text is lowercased, spaces collapse, punctuation and the star before "hello" go, and
		// the apostrophe is doubled for SQL; getTerm keeps a single apostrophe.
		final SearchQuery english = new SearchQuery("  It's,   *Hello?  ", Language.English);
		assertEquals("it''s hello", english.text);
		assertEquals("it's hello", english.getTerm());
		assertFalse(english.hasLeadingWildcard() || english.isLatinWord());

		// The full-width star counts as a wildcard like '*'; text keeps only the core, and getTerm
		// puts the wildcards back.
		final SearchQuery both = new SearchQuery("*中国＊", Language.Foreign);
		assertEquals("中国", both.text);
		assertTrue(both.hasBothWildcards());
		assertEquals("*中国*", both.getTerm());
		assertEquals("中国*", new SearchQuery("中国*", Language.Foreign).getTerm());
		// matches also compares wildcards, so "*中国*" does not match plain 中国; words stays null for
		// a hanzi query.
		assertFalse(both.matches(new SearchQuery("中国", Language.Foreign)));
		assertTrue(english.matches(new SearchQuery("it's hello", Language.English)));
		assertNull(both.words);

		// Latin input in Chinese mode is split into pinyin words that keep their tone digits;
		// "NiHao" splits at the syllable boundary into ni and hao.
		final SearchQuery pinyin = new SearchQuery("Ni3 Hao3?", Language.Foreign);
		assertTrue(pinyin.isLatinWord());
		assertArrayEquals(new String[] { "ni3", "hao3" }, pinyin.words);
		assertArrayEquals(new String[] { "ni", "hao" }, new SearchQuery("NiHao", Language.Foreign).words);

		// Wildcards and spaces alone leave nothing to search; the two-character minimum applies to
		// English only.
		assertEquals("Empty query", failure(new SearchQuery(" ** ", Language.Foreign)));
		assertEquals("English query length needs to be at least 2 characters", failure(new SearchQuery("a", Language.English)));
		assertNull(failure(new SearchQuery("ab", Language.English)));
		assertNull(failure(new SearchQuery("a", Language.Foreign)));
	}

	@Test
	public void pinyinIsSplitIntoSyllablesAndToneMarked() {
		// Syllables are split with or without spaces and tone digits.
		assertArrayEquals(new String[] { "zhong", "guo" }, Pinyin.splitSyllables("zhongguo"));
		assertArrayEquals(new String[] { "ni3", "hao3" }, Pinyin.splitSyllables("ni3hao3"));
		assertArrayEquals(new String[] { "peng", "you" }, Pinyin.splitSyllables("pengyou"));
		assertArrayEquals(new String[] { "xie", "xie" }, Pinyin.splitSyllables("xiexie"));
		assertArrayEquals(new String[] { "bei", "jing" }, Pinyin.splitSyllables("bei jing"));

		// Digits 1 to 4 become marks on the vowel shown, v becomes ü, 5 or no digit leaves the
		// syllable plain, and case is kept, as "Ai4" to "Ài" shows.
		final String[] marked = new String[] { "hǎo", "zhōu", "guì", "lǜ", "xué", "Ài", "ma", "de" };
		final String[] numbered = new String[] { "hao3", "zhou1", "gui4", "lv4", "xue2", "Ai4", "ma5", "de" };
		for (int i = 0; i < numbered.length; i++)
			assertEquals(marked[i], Pinyin.applyToneMarks(numbered[i]));

		// Whole syllables are compared, ignoring tone digit and case, so "ha" does not match hao3.
		assertTrue(Pinyin.containsIgnoringTone(new String[] { "ni3", "hao3" }, "Hao"));
		assertFalse(Pinyin.containsIgnoringTone(new String[] { "ni3", "hao3" }, "ha"));
		assertTrue(Pinyin.containsHanzi("abc 國"));
		assertFalse(Pinyin.containsHanzi("ni3 hao3"));
	}

	@Test
	public void eachSearchKindBuildsItsSqlForTheBundledDictionary() {
		final DictionaryDatabase database = new DictionaryDatabase(RuntimeEnvironment.getApplication());
		// Each row holds a query, 1 for Chinese or 0 for English, a fragment the SQL must contain,
		// and the hanzi expected.
		final String[][] searches = {
				{ "read", "0", "WHERE translation MATCH 'read*'", "看 看书 读书" },
				{ "ni3hao3", "1", "pinyin MATCH '+ni3* +hao3* ') WHERE pinyin LIKE '%ni3%' AND pinyin LIKE '%hao3%'", "你好" },
				{ "ma", "1", "WHERE lower(pinyin) GLOB '*ma[0-9]*'", "马 妈 吗 妈妈" },
				{ "中", "1", "WHERE dictionary MATCH 'simplified:中* OR traditional:中*'", "中 中国 中文" },
				{ "中國", "1", "traditional:中國*", "中国" },
				{ "*国", "1", "WHERE simplified LIKE '_%国' OR traditional LIKE '%_国'", "中国 外国" },
				{ "*文*", "1", "WHERE simplified LIKE '_%文%_' OR traditional LIKE '_%文%_'", "天文学" } };
		for (final String[] search : searches) {
			database.setQuery(new SearchQuery(search[0], search[1].equals("1") ? Language.Foreign : Language.English));
			// The full SQL is the assertion message, so a failure shows the whole statement.
			assertTrue(database.getSelectSql(), database.getSelectSql().contains(search[2]));
			assertEquals(search[0], search[3], words(database.getResults()));
		}

		// A long run of one repeated character must return no rows rather than fail.
		database.setQuery(new SearchQuery("的的的的的的的的的的的的的的的的的的的的的的的的的的的的的的的", Language.Foreign));
		assertEquals("", words(database.getResults()));
		// searchFor loads entries by id in the order given, 8 then 3, not in id order.
		database.searchFor(Arrays.asList(8, 3));
		assertEquals("你好 中国", words(database.getResults()));
	}

	@Test
	public void sentenceIsCutGreedilyIntoTheLongestWords() {
		final Context context = RuntimeEnvironment.getApplication();
		// The database is opened once, so it has been created before SentenceAnalyzer reads it.
		new DictionaryDatabase(context).getReadableDatabase().close();
		final SentenceAnalyzer cut = new SentenceAnalyzer(context, "今天/文学，北京大学们了 里");
		// Each consumeMatch takes the longest entry at the current position; characters with no
		// entry, such as the punctuation and the space here, give no row.
		while (!cut.isTextConsumed())
			cut.consumeMatch();
		final StringBuilder ranges = new StringBuilder();
		for (final Object entry : cut.getResults())
			ranges.append(((BookmarkEntry) entry).getRange().start).append('-').append(((BookmarkEntry) entry).getRange().end).append(' ');
		assertEquals("今天 文 学 北京大学 了 里", words(cut.getResults()));
		// Ranges are start-inclusive, end-exclusive offsets into the text: 北京大学 is 6-10, and the
		// skipped 们 at 10 and the space at 12 leave gaps.
		assertEquals("0-2 3-4 4-5 6-10 11-12 13-14 ", ranges.toString());
		// Pinyin comes tone-marked; 了 here gets the unmarked "le".
		assertEquals("le", ((BookmarkEntry) cut.getResults().get(4)).getPinyin());
		assertEquals("lǐ", ((BookmarkEntry) cut.getResults().get(5)).getPinyin());
	}

	/** Holds its run until the gate opens, and notes that it ran. */
	private static final class HeldTask extends SearchTask {
		private final String name;
		private final CountDownLatch gate;
		private final List<String> log;

		/**
		 * Tag null and id 7 put every HeldTask in one SearchManager slot; the listener logs
		 * whatever runSearch returns.
		 */
		HeldTask(final String name, final CountDownLatch gate, final List<String> log) {
			super(null, 7);
			this.name = name;
			this.gate = gate;
			this.log = log;
			setResultListener(new ResultListener() {
				@Override
				public void onResult(final Object result) {
					log.add("result " + result);
				}
			});
		}

		@Override
		protected Object runSearch(final Void... params) throws Exception {
			log.add("ran " + name);
			// Blocks until the test opens the gate, keeping this task running while others are
			// queued behind it.
			gate.await();
			return name;
		}
	}

	@Test
	public void searchManagerRunsOneTaskPerTagAndOnlyTheLatestWaiting() {
		final CountDownLatch gate = new CountDownLatch(1);
		final List<String> log = Collections.synchronizedList(new ArrayList<String>());
		// A starts and blocks; "A again" waits behind it in the same slot and never runs.
		SearchManager.enqueue(new HeldTask("A", gate, log));
		SearchManager.enqueue(new HeldTask("A again", gate, log));
		assertTrue(SearchManager.isRunning(null, 7));

		// cancelAll drops the waiting task while A keeps running, blocked. B then waits and is
		// dropped the same way, so C ends up the only task waiting.
		SearchManager.cancelAll();
		SearchManager.enqueue(new HeldTask("B", gate, log));
		SearchManager.cancelAll();
		SearchManager.enqueue(new HeldTask("C", gate, log));
		assertTrue(SearchManager.isRunning(null, 7));
		// Opening the gate lets A finish, and C then runs straight through. A ran to its end, but
		// the log shows no result for it.
		gate.countDown();
		Screen.settle();
		assertEquals(Arrays.asList("ran A", "ran C", "result C"), log);
		// Once C's result is delivered, the slot is free.
		assertFalse(SearchManager.isRunning(null, 7));
	}
}
