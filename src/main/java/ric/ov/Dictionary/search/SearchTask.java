/*
 * Background search tied to an activity and an integer tag, sequenced by SearchManager.
 * runInBackground forwards to runSearch; onPostExecute removes the task from the manager's running
 * map, then either starts the waiting task and drops this result, or delivers the result only if
 * not cancelled.
 */
package ric.ov.Dictionary.search;

import android.app.Activity;
import android.util.Log;

import ric.ov.OneVisualv7.tasks.BackgroundTask;

public abstract class SearchTask extends BackgroundTask {

	final int tag;
	private boolean cancelled = false;

	protected abstract Object runSearch(Void... params) throws Exception;

	public SearchTask(Activity context, int tag) {
		super(context);

		this.tag = tag;
	}

	/**
	 * Same tag and same activity instance count as the same task, whatever the query.
	 */
	final boolean isSameTask(SearchTask task){
		return getTag() == task.getTag() && getActivity() == task.getActivity();
	}
	
	void cancelTask() {
		detach();
		cancelled = true;
	}

	protected final int getTag() {
		return tag;
	}

	@Override
	protected Object runInBackground(Object[] params) throws Exception {
		return runSearch((Void[]) params);
	};

	protected final boolean wasCancelled() {
		return cancelled;
	}

	@Override
	protected final void onPostExecute(Object result) {

		SearchManager.tasks.remove(tag);
		if (SearchManager.hasPending()) {
			Log.i("Searcher", "Queued item exists, discarding last search");
			SearchManager.startNext();
		} else if (cancelled) {
			Log.i("Searcher", "Task(" + tag + ") was cancelled, not running PostExecute");
		} else {
			super.onPostExecute(result);
		}
	}

}
