/*
 * Routes the outcome on the main thread: onPostExecute sends a stored error to completionListener
 * and any normal return, null included, to resultListener. Both listeners start as no-op
 * instances, so neither is ever null and the setters can be called in any order.
 */
package ric.ov.OneVisualv7.tasks;

import android.app.Activity;

/**
 * Passes the outcome of the background work to a result listener, or to a completion listener if
 * the work threw.
 */
public abstract class BackgroundTask extends ActivityAsyncTask {
	private ResultListener resultListener = new ResultListener();
	private CompletionListener completionListener = new CompletionListener();

	public BackgroundTask(final Activity activity) {
		super(activity);
	}

	public final void setResultListener(final ResultListener resultListener) {
		this.resultListener = resultListener;
	}

	public final void setCompletionListener(final CompletionListener completionListener) {
		this.completionListener = completionListener;
	}

	/**
	 * Drops the activity and the listeners, so a task outliving its activity reports to no one
	 * until it is bound again.
	 */
	public void detach() {
		setActivity(null);
		// Fresh no-op listeners rather than null keep onPostExecute free of null checks.
		resultListener = new ResultListener();
		completionListener = new CompletionListener();
	}

	@Override
	protected void onPostExecute(final Object result) {
		final Exception error = getError();
		if (error != null)
			completionListener.onError(error);
		else
			resultListener.onResult(result);
	}
}
