/*
 * Subclasses implement runInBackground, which may throw. doInBackground stores any Exception in
 * error and returns null, so onPostExecute can tell a failure from a null result through getError.
 * The bound activity can be swapped while the task runs.
 */
package ric.ov.OneVisualv7.tasks;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * An AsyncTask bound to an activity whose background work may throw; the exception is kept for
 * the main thread instead of crashing the worker.
 */
public abstract class ActivityAsyncTask extends AsyncTask<Object, Void, Object> {
	private Activity activity;
	private Exception error;

	public ActivityAsyncTask(final Activity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the worker thread with the array given to execute, unchanged.
	 */
	protected abstract Object runInBackground(Object[] params) throws Exception;

	@Override
	protected final Object doInBackground(final Object... params) {
		try {
			return runInBackground(params);
		} catch (final Exception e) {
			// Written on the worker thread and read later on the main thread, after AsyncTask has
			// moved on to onPostExecute.
			error = e;
			return null;
		}
	}

	/**
	 * The exception runInBackground threw, or null if it returned normally.
	 */
	protected final Exception getError() {
		return error;
	}

	public final Activity getActivity() {
		return activity;
	}

	public final void setActivity(final Activity activity) {
		this.activity = activity;
	}
}
