/*
 * Runs dictionary searches against a SQLite database and keeps the current query, results and
 * mode. Subclasses supply the SQL, a row mapper and a maximum query length; setQuery runs the
 * select SQL for a new query, while searchFor looks up given positions. runQuery opens the
 * readable database, reads every row, and closes cursor and database each call.
 */
package ric.ov.Dictionary.search;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public abstract class SearchSession extends DatabaseHelper {

	private Query query;
	private SearchMode mode = SearchMode.Normal;
	private List<SearchResult> results = new ArrayList<SearchResult>();

	protected abstract String buildSql(List<Integer> positions);

	protected abstract String getSelectSql();

	protected abstract int getMaxLength();

	protected abstract SearchResult readRow(Cursor cursor);

	public SearchSession(Context context, String databaseName, String databasePath) {
		super(context, databaseName, databasePath);
	}

	@SneakyThrows
	private List<SearchResult> runQuery(String sql) {

		List<SearchResult> result = new ArrayList<SearchResult>();
		SQLiteDatabase database = getReadableDatabase();

		Cursor cursor;
		try {
			cursor = database.rawQuery(sql, null);
		} catch (Exception e) {
			// Errors surface as generic exceptions naming the query text, thrown unchecked via
			// SneakyThrows.
			throw new Exception("Invalid query error: " + query.text);
		}

		try {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				result.add(readRow(cursor));
				cursor.moveToNext();
			}
		} catch (Exception e) {
			throw new Exception("Database search error: "+ query.text);
		} finally {
			cursor.close();
			// Closing here means each runQuery call reopens the database.
			database.close();
		}
		return result;
	}

	public final boolean isSentenceMode() {
		return mode == SearchMode.Sentence;
	}

	/**
	 * Joins renderings with CRLF, e.g. two results give "a\r\nb"; no results give an empty string.
	 */
	public final String getText(boolean... details) {
		StringBuilder texts = new StringBuilder();
		for (SearchResult result : results){
			if (texts.length() > 0)
				texts.append("\r\n");
			texts.append(result.render(details));
		}
		return texts.toString();
	}

	public final Query getQuery() {
		return query;
	}

	public final List getResults() {
		return results;
	}

	public final boolean hasQuery() {
		return getQuery() != null;
	}

	public final void setResults(List results, SearchMode mode) {
		this.results = results;
		this.mode = mode;
	}

	public final void setQuery(Query query) {

		this.query = query;
		results = new ArrayList<SearchResult>();
		// Empty text or text longer than getMaxLength stores the query but leaves results empty
		// without querying.
		if (query.text.length() > 0 && query.text.length() <= getMaxLength())
			results.addAll(runQuery(getSelectSql()));
	}

	public final void searchFor(List positions) {

		results = new ArrayList<SearchResult>();
		results.addAll(runQuery(buildSql(positions)));
	}

}
