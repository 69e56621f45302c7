package ric.ov.Dictionary.search;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import ric.ov.OneVisualv7.tasks.BackgroundTask;
import ric.ov.OneVisualv7.tasks.CompletionListener;
import ric.ov.OneVisualv7.tasks.ResultListener;

/**
 * Runs at most one task per tag. Among tasks waiting, only the latest one is kept, in pending.
 */
public final class SearchManager {

	/**
	 * Keyed by tag, so a second task with the same tag replaces the first in this map.
	 */
	static HashMap<Integer, SearchTask> tasks = new HashMap<Integer, SearchTask>();
	private static SearchTask pending;
	private static int counter = 0;

	public static void cancelAll(){

		Log.i("Searcher", "Cancelling all tasks");
		// pending is cleared so that no queued task starts when the running ones finish.
		pending = null;
		for (SearchTask task : tasks.values())
			task.cancelTask();
	}

	/**
	 * Tasks bound to another activity are cancelled; tasks bound to this one are only detached.
	 */
	public static void detachActivity(Activity context) {

		for (SearchTask task : tasks.values())
			detachTask(task, context);

		if (hasPending()) {
			detachTask(pending, context);
			// A cancelled queued task is dropped so it never starts.
			if(pending.wasCancelled())
				pending = null;
		}
	}

	public static void attachListeners(Activity context, ResultListener resultListener, CompletionListener completionListener) {

		for (SearchTask task : tasks.values())
			if (!task.wasCancelled())
				bindListeners(task, context, resultListener, completionListener);
		
		// Cancelled tasks never get new listeners.
		if (hasPending() && !pending.wasCancelled())
			bindListeners(pending, context, resultListener, completionListener);
	}

	/**
	 * Example: A (tag 1) starts at once. B (tag 1) then waits in pending. C (tag 1) replaces B, so
	 * B never runs. When A finishes, its result is discarded and C starts.
	 */
	public static void enqueue(SearchTask task) {

		if (!isQueued(task)) {
			
			pending = task;
			// The tag check looks only at the running tasks, not at the task being replaced.
			if (!isRunning(pending.getTag())) {
				Log.i("Searcher", "No task with tag (" + pending.getTag() + ") running, preparing search");
				startNext();
			} else {
				Log.i("Searcher", "Another task with tag (" + pending.getTag() + ") already running, added task to queue");
			}
		} else {
			Log.i("Searcher", "Trying to queue identical task, denied");
		}
	}

	private static void detachTask(SearchTask task, Activity context) {

		if (task.getActivity() != context) {
			task.cancelTask();
			Log.i("Searcher", "Cancelling task, task(" + task.getTag() + ") not bound to this activity");
		} else {
			task.detach();
		}
	}

	private static void bindListeners(BackgroundTask task, Activity context, ResultListener resultListener, CompletionListener completionListener) {

		task.setActivity(context);
		task.setResultListener(resultListener);
		task.setCompletionListener(completionListener);
	}

	private static boolean isRunning(int tag) {
		return SearchManager.tasks.containsKey(tag);
	}

	/**
	 * While a task is queued, only that task is checked; the running tasks are ignored.
	 */
	public static boolean isRunning(Activity context, int tag) {
		
		if (!hasPending()) {
			for (SearchTask task : SearchManager.tasks.values()) {			
				if (!task.wasCancelled() && task.getActivity() == context && task.getTag() == tag)
					return true;
			}		
		} else {		
			return !pending.wasCancelled() && pending.getActivity() == context && pending.getTag() == tag;
		}
		return false;
	}


	/**
	 * While a task is queued, only that task is compared, so a duplicate of a running task can
	 * still be queued.
	 */
	public static boolean isQueued(SearchTask task){

		if (!hasPending()) {		
			for (SearchTask existingTask : tasks.values())
				if (existingTask.isSameTask(task) && !existingTask.wasCancelled())
					return true;	
		} else {		
			return pending.isSameTask(task) && !pending.wasCancelled();
		}		
		return false;
	}

	/**
	 * Requires pending to be non-null. It moves pending into the running map and clears it.
	 */
	static void startNext() {

		tasks.put(pending.getTag(), pending);
		tasks.get(pending.getTag()).execute(new Void[0]);
		pending = null;
	}

	static boolean hasPending() {
		return pending != null;
	}

}
