/*
 * Shows a non-cancelable ProgressDialog over the task's activity from onPreExecute, and dismisses
 * it before BackgroundTask reports the outcome, so listeners run with the dialog gone.
 */
package ric.ov.OneVisualv7.tasks;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A background task that shows a progress dialog with a message while it runs.
 */
public abstract class ProgressTask extends BackgroundTask {
	private final String message;
	private ProgressDialog dialog;

	public ProgressTask(final Activity activity, final String message) {
		super(activity);
		this.message = message;
	}

	@Override
	protected void onPreExecute() {
		// Needs an activity bound when execute is called.
		dialog = new ProgressDialog(getActivity());
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onPostExecute(final Object result) {
		if (dialog.isShowing())
			dialog.dismiss();
		super.onPostExecute(result);
	}
}
