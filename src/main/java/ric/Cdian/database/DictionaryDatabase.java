/*
 * Builds the SQL text for dictionary lookups on a SearchSession whose database file sits in the
 * app's external files directory, and turns each result row into a BookmarkEntry. getSelectSql
 * picks one of three query shapes from the SearchQuery: English text matched against translation,
 * Latin pinyin found by full-text match in a subquery and then filtered syllable by syllable, or
 * Chinese characters matched against the simplified and traditional columns. Each shape adds a
 * ranking ORDER BY capped at 100 rows. buildSql instead fetches a given list of rowids in rowid
 * order. Every user string passes through escapeQuotes before it is spliced into SQL, and both
 * queries select rowid beside all columns so that readEntry can read it.
 */
package ric.Cdian.database;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import ric.Cdian.R;
import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.search.SearchResult;
import ric.ov.Dictionary.search.SearchSession;

public final class DictionaryDatabase extends SearchSession {
	public DictionaryDatabase(Context context) {
		// The database name comes from a string resource, and the file lives under the
		// app-specific external files directory.
		super(context, context.getString(R.string.database_name), 
				context.getExternalFilesDir(null).getAbsolutePath());
	}
	
	// Doubles single quotes so that user input stays inside its SQL string literal
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds the inner full-text query for pinyin, which requires every syllable as a prefix term;
	 * for words ["ni3", "hao"] it yields MATCH '+ni3* +hao* ', and the outer WHERE from
	 * whereClause then narrows this candidate set.
	 */
	private String pinyinMatchQuery(SearchQuery search) {
		String matchQuery = "SELECT *, rowid FROM dictionary WHERE pinyin MATCH '";
		
		for (String syllable : search.words) {
			matchQuery += "+" + escapeQuotes(syllable) + "* ";
		}
		
		matchQuery += "'";
		
		return matchQuery;
	}
	
	/**
	 * Chooses the row filter by query kind: English searches the translation index, Latin input
	 * filters pinyin per syllable, and anything else is treated as Chinese characters.
	 */
	private String whereClause(SearchQuery search) {
		String whereClause;
		
		if (search.language == Language.English) {
			whereClause = "WHERE translation MATCH '" + escapeQuotes(search.text) + "*'";
		} else if (search.isLatinWord()) {
			String selection = "";
			
			for (String syllable : search.words) {
				if (selection.length() > 0)
					selection += " AND ";
				
				// A syllable ending in a digit already carries its tone, so a substring LIKE is
				// enough; "ni3" becomes pinyin LIKE '%ni3%'.
				if (syllable.matches(".+\\d")) {
					selection += "pinyin LIKE '%" + escapeQuotes(syllable) + "%'";
				} else {
					// Without a tone digit the syllable must be followed by one, so "hao" becomes
					// GLOB '*hao[0-9]*' and matches "hao3" but not "haoxiang"; GLOB is case
					// sensitive, hence lower(pinyin).
					selection += "lower(pinyin) GLOB '*" + escapeQuotes(syllable) + "[0-9]*'";
				}
			}
			
			whereClause = "WHERE " + selection;
		} else {
			String text = escapeQuotes(search.text);
			
			// With wildcards on both sides the '_%' and '%_' patterns demand at least one extra
			// character before and after the text, so an exact headword is left out.
			if (search.hasBothWildcards()) {
				whereClause = "WHERE simplified LIKE '_%" + text + "%_' OR traditional LIKE '_%" + text + "%_'";
			} else if (search.hasLeadingWildcard()) {
				whereClause = "WHERE simplified LIKE '_%" + text + "' OR traditional LIKE '%_" + text + "'";
			} else {
				// With no leading wildcard, a full-text prefix match on either character set is
				// used.
				whereClause = "WHERE dictionary MATCH 'simplified:" + text + "* OR traditional:" + text + "*'";
			}
		}
		
		return whereClause;
	}
	
	/**
	 * Joins the ids into one OR chain; for [3, 7] the loop builds "WHERE rowid=3 OR rowid=7 OR"
	 * and the substring drops the final "OR", leaving a trailing space before the ORDER BY. An
	 * empty list yields no filter at all.
	 */
	private String rowidFilter(List<Integer> rowids) {
		String rowidFilter = "";
		
		if (!rowids.isEmpty()) {
			rowidFilter = "WHERE";
			for (int id : rowids)
				rowidFilter += " rowid=" + String.valueOf(id) + " OR";
			
			rowidFilter = rowidFilter.substring(0, rowidFilter.length() - 2);
		}
		
		return rowidFilter;
	}
	
	private String orderClause(SearchQuery search) {
		String orderClause;
		
		if (search.language == Language.English) {
			// English ranking sorts true conditions first: any whole-word hit on a '/'-separated
			// sense (exact, leading or middle), then exact sense matches, then senses starting
			// with the word, then shorter headwords, higher commonLevel and shorter translations.
			// For "dog", a translation "dog/hound" hits the exact tier through 'dog/%'.
			orderClause = String.format("ORDER BY " +
					/* Exact match */
					"translation LIKE '%1$s' OR translation LIKE '%1$s/%%' OR translation LIKE '%%/%1$s/%%' OR translation LIKE '%%/%1$s'"
					/* Leading match */
					+ " OR " 
					+ "translation LIKE '%1$s %%' OR translation LIKE '%%/%1$s %%'"
					
					/* Middle match */
					+ " OR "
					+ "translation LIKE '%% %1$s %%' OR translation LIKE '%% %1$s' OR translation LIKE '%% %1$s/%%' DESC,"
					
					/* Exact match */
					+ "translation LIKE '%1$s' OR translation LIKE '%1$s/%%' OR translation LIKE '%%/%1$s/%%' OR translation LIKE '%%/%1$s'"
					+ " DESC,"

					/* Leading match */
					+ "translation LIKE '%1$s %%' OR translation LIKE '%%/%1$s %%'"
					+ " DESC,"
					
					+ "length(simplified) ASC, "
					+ "commonLevel DESC, "
					+ "length(translation) ASC "
					+ "LIMIT 100", escapeQuotes(search.text));
		} else if (search.isLatinWord()) {
			// Pinyin ranking looks only at the first syllable: an exact pinyin, then one more
			// character such as a tone digit ("ni" ranks "ni3"), then that syllable followed by a
			// space, then any prefix, then shorter pinyin and higher commonLevel.
			orderClause = String.format("ORDER BY pinyin LIKE '%1$s' DESC,"
					+ "pinyin LIKE '%1$s_' DESC, "
					+ "pinyin LIKE '%1$s %%' DESC,"
					+ "pinyin LIKE '%1$s%%'DESC, "
					+ "length(pinyin) ASC, "
					+ "commonLevel DESC "
					+ "LIMIT 100", escapeQuotes(search.words[0]));
		} else {
			// Character searches have no match-quality tiers, so shorter headwords and more common
			// entries come first.
			orderClause = "ORDER BY "
					+ "length(simplified) ASC, "
					+ "commonLevel DESC, "
					+ "length(translation) ASC "
					+ "LIMIT 100";
		}
		
		return orderClause;
	}
	
	private String orderByRowid() {
		return "ORDER BY rowid ASC";
	}
	
	@Override
	protected final String getSelectSql() {
		String selectSql;
		// The query held by the session is assumed to be a SearchQuery; any other type throws
		// ClassCastException here.
		final SearchQuery search = (SearchQuery) getQuery();
		
		// Only Latin input gets the full-text subquery, because the per-syllable pinyin filter
		// from whereClause is applied to its output.
		if (search.isLatinWord()) {
			selectSql = "SELECT *, rowid FROM (" + pinyinMatchQuery(search) + ") "
					+ whereClause(search) + orderClause(search);
		} else {
			selectSql = "SELECT *, rowid FROM dictionary "
					+ whereClause(search) + orderClause(search);
		}
		
		return selectSql;
	}
	
	@Override
	protected final String buildSql(List<Integer> rowids) {
		// The same SELECT *, rowid shape as the search query keeps readEntry working on these rows
		// too.
		return "SELECT *, rowid FROM dictionary "
				+ rowidFilter(rowids) + orderByRowid();
	}

	protected final BookmarkEntry readEntry(Cursor cursor) {
		// Columns are looked up by name, so their order in the table does not matter;
		// getColumnIndex returns -1 for a name the result lacks.
		int rowid = cursor.getInt(cursor.getColumnIndex("rowid")),
		traditionalColumn = cursor.getColumnIndex("traditional"),
		simplifiedColumn = cursor.getColumnIndex("simplified"),
		pinyinColumn = cursor.getColumnIndex("pinyin"),
		translationColumn = cursor.getColumnIndex("translation"),
		translationHanzitColumn = cursor.getColumnIndex("translationhanzit"),
		translationHanzisColumn = cursor.getColumnIndex("translationhanzis"),
		classifierTraditionalColumn = cursor.getColumnIndex("classifiert"),
		classifierSimplifiedColumn = cursor.getColumnIndex("classifiers"),
		alsoWrittenTraditionalColumn = cursor.getColumnIndex("alsowrittent"),
		alsoWrittenSimplifiedColumn = cursor.getColumnIndex("alsowrittens"),
		seeAlsoTraditionalColumn = cursor.getColumnIndex("seealsot"),
		seeAlsoSimplifiedColumn = cursor.getColumnIndex("seealsos"),
		abbrForTraditionalColumn = cursor.getColumnIndex("abbrfort"),
		abbrForSimplifiedColumn = cursor.getColumnIndex("abbrfors"),
		abbrToTraditionalColumn = cursor.getColumnIndex("abbrtot"),
		abbrToSimplifiedColumn = cursor.getColumnIndex("abbrtos"),
		japaneseVariantTraditionalColumn = cursor.getColumnIndex("japanesevariantt"),
		japaneseVariantSimplifiedColumn = cursor.getColumnIndex("japanesevariants"),
		commonLevelColumn = cursor.getColumnIndex("commonLevel"),
		gradeColumn = cursor.getColumnIndex("grade"),
		frequencyColumn = cursor.getColumnIndex("frequency");
		
		// The arguments follow the BookmarkEntry constructor order, so adding or moving a column
		// means changing both lists together.
		return new BookmarkEntry(
				rowid,
				cursor.getString(traditionalColumn),
				cursor.getString(simplifiedColumn),
				cursor.getString(pinyinColumn),
				cursor.getString(translationColumn),
				cursor.getString(translationHanzitColumn),
				cursor.getString(translationHanzisColumn),
				cursor.getString(classifierTraditionalColumn),
				cursor.getString(classifierSimplifiedColumn),
				cursor.getString(alsoWrittenTraditionalColumn),
				cursor.getString(alsoWrittenSimplifiedColumn),
				cursor.getString(seeAlsoTraditionalColumn),
				cursor.getString(seeAlsoSimplifiedColumn),
				cursor.getString(abbrForTraditionalColumn),
				cursor.getString(abbrForSimplifiedColumn),
				cursor.getString(abbrToTraditionalColumn),
				cursor.getString(abbrToSimplifiedColumn),
				cursor.getString(japaneseVariantTraditionalColumn),
				cursor.getString(japaneseVariantSimplifiedColumn),
				cursor.getInt(commonLevelColumn),
				cursor.getInt(gradeColumn),
				cursor.getInt(frequencyColumn)
		);
	}

	@Override
	protected final int getMaxLength() {
		return 30;
	}

	/**
	 * Every row the session reads becomes a BookmarkEntry through readEntry.
	 */
	@Override
	protected SearchResult readRow(Cursor cursor) {
		return readEntry(cursor);
	}
}
