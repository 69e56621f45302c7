/*
 * Splits Chinese text into dictionary words by greedy longest match against the full-text
 * dictionary table. The constructor loads a raw resource holding skip characters, skip translation
 * prefixes and word frequencies. Each consumeMatch call opens the database, queries prefixes of
 * the remaining text from longest to shortest, ranks the candidate rows with those tables, and
 * advances past the chosen word or past one character. Callers loop on consumeMatch until
 * isTextConsumed and then read getResults, whose entries carry their offsets in the input.
 */
package ric.Cdian.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.SneakyThrows;
import ric.Cdian.R;
import ric.ov.Dictionary.search.DatabaseHelper;

final class SentenceAnalyzer extends DatabaseHelper {
	private String remainingText, skipChars;
	private String[] skipWords;
	/**
	 * Maps a word to an integer threshold from the raw resource; rankMatch compares it with a
	 * candidate's 1-based row position.
	 */
	private HashMap frequencies = new HashMap();

	/**
	 * Characters consumed so far, used as the start of each match's highlight range.
	 */
	private int offset = 0;
	private List results = new ArrayList();

	public SentenceAnalyzer(final Context context, final String input) {
		// Opens the database named by database_name in the app's external files directory.
		super(context, context.getString(R.string.database_name), context.getExternalFilesDir(null).getAbsolutePath());

		remainingText = input;
		loadTables(context);
	}

	// higher values rank a row better, 0 marks rows to skip
	private int rankMatch(final String simplified, final String translation, final String abbrev, final int row) {
		for (final String skipWord : skipWords)
			if (translation.startsWith(skipWord))
				return 0;

		if (abbrev.length() > 0)
			return 1;

		if (frequencies.containsKey(simplified))
			return (int) frequencies.get(simplified) > row ? 2 : 0;

		return 1;
	}

	private BookmarkEntry findLongestMatch(final SQLiteDatabase db) {
		// Text starting with a skip character yields no match, so consumeMatch advances by one
		// character.
		if (startsWithSkipChar(remainingText)) return null;

		// At most 8 characters are tried. With "我们去学校" left, the queries run in order on 我们去学校,
		// 我们去学, 我们去, 我们 and 我, and the first that returns an entry wins.
		final int max = 8;
		final int stringLength = Math.min(remainingText.length(), max);

		BookmarkEntry result;

		for (int j = stringLength; j > 0; j--) {
			final String sentence = remainingText.substring(0, j);

			if ((result = querySentence(sentence, db)) != null)
				return result;
		}

		return null;
	}

	/**
	 * Lombok's SneakyThrows lets the checked exceptions below escape without a throws clause. Both
	 * rethrow with the sentence text and without the original cause.
	 */
	@SneakyThrows
	private BookmarkEntry querySentence(final String sentence, final SQLiteDatabase db) {
		BookmarkEntry entry = null;
		Cursor cursor;

		int row = 0;
		// Starting below every rank means the first row always becomes the entry. Later rows
		// replace it only with a strictly higher rank, so ties keep the earlier row. Example:
		// ranks 0, 1, 2, 2 pick the third row.
		int bestRank = -1;

		try {
			// The sentence is inserted into the MATCH expression and matched against both the
			// simplified and traditional columns. Its ASCII punctuation, which the full-text
			// tokenizer drops anyway, becomes spaces, so none of it reads as query syntax.
			cursor = db.rawQuery("SELECT *, rowid FROM dictionary WHERE dictionary MATCH ?",
					new String[] { String.format("simplified:%1$s OR traditional:%1$s", sentence.replaceAll("\\p{Punct}", " ")) });
		} catch (final Exception e) {
			throw new Exception("Invalid sentence query error: " + sentence);
		}

		try {
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				final String simplified = cursor.getString(cursor.getColumnIndex("simplified"));
				final String translation = cursor.getString(cursor.getColumnIndex("translation"));
				final String abbreviationsSimplified = cursor.getString(cursor.getColumnIndex("abbrfors"));

				// Incremented before ranking, so the first row is at position 1.
				row++;

				int rank = rankMatch(simplified, translation, abbreviationsSimplified, row);
				if (rank > bestRank) {
					bestRank = rank;

					final int rowId = cursor.getInt(cursor.getColumnIndex("rowid"));
					final String traditional = cursor.getString(cursor.getColumnIndex("traditional"));
					final String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
					final String traditionalSubstitutions = cursor.getString(cursor.getColumnIndex("translationhanzit"));
					final String simplifiedSubstitutions = cursor.getString(cursor.getColumnIndex("translationhanzis"));
					final String traditionalClassifiers = cursor.getString(cursor.getColumnIndex("classifiert"));
					final String simplifiedClassifiers = cursor.getString(cursor.getColumnIndex("classifiers"));
					final String alsoWrittenTraditional = cursor.getString(cursor.getColumnIndex("alsowrittent"));
					final String alsoWrittenSimplified = cursor.getString(cursor.getColumnIndex("alsowrittens"));
					final String seeAlsoTraditional = cursor.getString(cursor.getColumnIndex("seealsot"));
					final String seeAlsoSimplified = cursor.getString(cursor.getColumnIndex("seealsos"));
					final String abbreviationsTraditional = cursor.getString(cursor.getColumnIndex("abbrfort"));
					final String abbreviatedTraditional = cursor.getString(cursor.getColumnIndex("abbrtot"));
					final String abbreviatedSimplified = cursor.getString(cursor.getColumnIndex("abbrtos"));
					final String japaneseVariantTraditional = cursor.getString(cursor.getColumnIndex("japanesevariantt"));
					final String japaneseVariantSimplified = cursor.getString(cursor.getColumnIndex("japanesevariants"));
					final int commonLevel = cursor.getInt(cursor.getColumnIndex("commonLevel"));
					final int grade = cursor.getInt(cursor.getColumnIndex("grade"));
					final int frequency = cursor.getInt(cursor.getColumnIndex("frequency"));

					// The range covers the word at the current offset in the original input, as
					// far as consumeMatch advances: the full-text match drops a space or ASCII
					// mark ending the queried prefix, so "了 " finds 了.
					entry = new BookmarkEntry(
							rowId,
							traditional, simplified, pinyin, translation,
							traditionalSubstitutions, simplifiedSubstitutions,
							traditionalClassifiers, simplifiedClassifiers,
							alsoWrittenTraditional, alsoWrittenSimplified,
							seeAlsoTraditional, seeAlsoSimplified,
							abbreviationsTraditional, abbreviationsSimplified,
							abbreviatedTraditional, abbreviatedSimplified,
							japaneseVariantTraditional, japaneseVariantSimplified,
							commonLevel, grade, frequency,
							new HighlightRange(offset, offset + simplified.length())
					);
				}
			}
		} catch (final Exception e) {
			throw new Exception("Database sentence search error: " + sentence);
		} finally {
			// Runs on both the normal and the failing path.
			cursor.close();
		}

		return entry;
	}

	private void loadTables(final Context context) {
		try {
			// The resource is read as UTF-8: first two header lines, then frequency lines, with
			// lines beginning with "#" skipped throughout.
			final InputStream inputStream = context.getResources().openRawResource(R.raw.skip_table);
			final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charset.forName("UTF-8"));
			final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			readHeader(bufferedReader);
			readFrequencies(bufferedReader);

			inputStream.close();
			inputStreamReader.close();
			bufferedReader.close();

		} catch (final IOException e) {
			// Any read failure becomes an unchecked exception, so constructing the analyzer fails.
			throw new RuntimeException("Data load error");
		}
	}

	/**
	 * Reads until it has taken two non-comment lines. The first becomes skipChars as a whole
	 * string, and the second is split on tabs into skipWords, where -1 keeps trailing empty
	 * fields.
	 */
	private void readHeader(final BufferedReader bufferedReader) throws IOException {
		String line; int i = 0;

		do {
			if ((line = bufferedReader.readLine()).startsWith("#")) {} else {
				switch (i) {
					case 0:
						skipChars = line;
						break;

					case 1:
						skipWords = line.split("\\t", -1);
						break;
				}

				i++;
			}
		} while (i != 2);
	}

	private boolean startsWithSkipChar(final String sentence) {
		// Needs a non-empty sentence, since substring(0, 1) throws on empty text; only the first
		// character is checked.
		return skipChars.contains(sentence.substring(0, 1));
	}

	private void readFrequencies(final BufferedReader bufferedReader) throws IOException {
		String line;

		// Each non-comment line is a word, a tab and an integer. A later line for the same word
		// overwrites the earlier value.
		while ((line = bufferedReader.readLine()) != null) {
			if (!line.startsWith("#")) {
				final String[] parts = line.split("\\t", -1);
				frequencies.put(parts[0], Integer.valueOf(parts[1]));
			}
		}
	}

	public final void consumeMatch() {
		// A readable database is opened on each call and closed in finally, even when a query
		// throws.
		final SQLiteDatabase db = getReadableDatabase();
		int charsMatched;

		try {
			final BookmarkEntry result = findLongestMatch(db);
			// The simplified length is used because the highlight range is also measured on the
			// simplified form. With no match, one character is skipped so the loop always moves
			// forward.
			charsMatched = (result == null) ? 1 : result.getHanzi(false).length();

			if (result != null) results.add(result);
			remainingText = remainingText.substring(charsMatched);
			// Offset and the remaining text advance together, so offset always equals the
			// characters consumed from the input.
			offset += charsMatched;

		} finally {
			db.close();
		}
	}

	public final boolean isTextConsumed() {
		return remainingText.length() == 0;
	}

	public final List getResults() {
		return results;
	}
}
