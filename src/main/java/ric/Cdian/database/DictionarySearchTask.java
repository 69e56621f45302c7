/*
 * Runs a dictionary search for one query and, when it finds nothing, falls back to splitting the
 * input into words. runSearch sets the query on the shared SearchSession. If the results are empty
 * and the query has no wildcards and is neither English nor a Latin word, a SentenceAnalyzer
 * consumes the text match by match until it is done or the task is cancelled. Its matches replace
 * the session results in Sentence mode only when there are any.
 */
package ric.Cdian.database;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ric.ov.Dictionary.search.Language;
import ric.ov.Dictionary.search.SearchMode;
import ric.ov.Dictionary.search.SearchSession;
import ric.ov.Dictionary.search.SearchTask;

public final class DictionarySearchTask extends SearchTask {
	private final Context context;
	private final SearchSession model;
	private final SearchQuery query;

	public DictionarySearchTask(final Activity activity, final SearchSession model, final SearchQuery query) {
		super(activity, 0);

		// Keeps the application context, not the activity, for building the analyzer.
		this.context = activity.getApplicationContext();
		this.model = model;
		this.query = query;
	}

	private boolean shouldAnalyzeSentence() {
		return !query.hasTrailingWildcard()
				&& !query.hasLeadingWildcard()
				&& query.language != Language.English
				&& !query.isLatinWord();
	}

	@Override
	protected final SearchSession runSearch(final Void...params) {
		Log.i("Searcher", "Starting search: dictionary");

		model.setQuery(query);

		Log.i("Searcher", "Finished search: dictionary");

		if (model.getResults().size() == 0 && shouldAnalyzeSentence()) {
			Log.i("Searcher", "No results found, start analyzing as sentence");
			final long startTime = System.currentTimeMillis();

			final SentenceAnalyzer sentenceAnalyzer = new SentenceAnalyzer(context, query.text);

			// Checking wasCancelled between matches stops the loop early. The matches found so far
			// are still applied below.
			while (!sentenceAnalyzer.isTextConsumed() && !wasCancelled())
				sentenceAnalyzer.consumeMatch();

			if (sentenceAnalyzer.getResults().size() > 0)
				model.setResults(sentenceAnalyzer.getResults(), SearchMode.Sentence);

			Log.i("Searcher", "Finished sentence analyzing in: " + (System.currentTimeMillis() - startTime) + " ms");
		}

		return model;
	}
}
