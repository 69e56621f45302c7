/*
 * Plays the device's part in the Robolectric tests. It launches screens from intents, runs the
 * main looper until the AsyncTask pool is idle, and reads the bar, dialogs, toasts and list rows
 * back as text. Every helper that causes work (start, type, tap) ends with settle, so callers can
 * assert right after. The dialog helpers act only on the latest shown dialog. describe joins
 * title, dialog text, latest toast and the rows of every visible list into one string, which the
 * tests search with contains.
 */
package ric.Cdian;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the manifest's launcher activity, lets background work post back, and
 * reads what the screen shows.
 */
public final class Screen {
	/**
	 * The package manager returns the launcher intent, whose component names the activity the
	 * manifest declares for launch.
	 */
	public static Intent launchIntent() {
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
	}

	/**
	 * Starts the activity that the manifest declares as the launcher, as a device's launcher does,
	 * on a device whose storage is mounted.
	 */
	public static Activity launch() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return start(launchIntent());
	}

	/**
	 * A first start: launches the app and answers OK to the welcome dialog, so the dictionary is
	 * extracted and the history shows.
	 */
	public static Activity firstStart() {
		final Activity main = launch();
		tap("OK");
		return main;
	}

	@SuppressWarnings("unchecked")
	public static Activity start(final Intent intent) {
		try {
			// The intent must name a component, or getComponent returns null and the call throws a
			// NullPointerException. Its class name is loaded by reflection so Robolectric can
			// build that type; an unknown name becomes an IllegalStateException.
			final Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup runs create, start and resume and makes the screen visible, as a real start
			// would.
			final ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			settle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the main looper until the background tasks are done and nothing is left to post.
	 */
	public static void settle() {
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// The wait gives up after 20 seconds, so a task that never ends lets the test go on
		// instead of hanging.
		final long end = System.currentTimeMillis() + 20000;
		int quiet = 0;
		// The loop stops only after three passes in a row with no running or queued task. One idle
		// pass is not enough, because a task that has just ended may still post to the looper, and
		// a later pass runs that post.
		while (quiet < 3 && System.currentTimeMillis() < end) {
			// idle runs everything already posted to the main looper, including results that
			// AsyncTask delivers there.
			shadowOf(Looper.getMainLooper()).idle();
			final boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// The interrupt flag is set again. After that each sleep returns at once, and the
				// loop still ends only by quiet passes or the deadline.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Types the query into the screen's search tab and presses Enter.
	 */
	public static void type(final Activity activity, final String query) {
		final EditText box = (EditText) activity.findViewById(R.id.txtQuery);
		box.setText(query);
		// A single ACTION_DOWN Enter is enough to start the search, as the intents the tests pop
		// afterwards show.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		settle();
	}

	public static String title(final Activity activity) {
		// String.valueOf turns a missing title into "null" instead of throwing.
		return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getTitle());
	}

	public static String subtitle(final Activity activity) {
		return String.valueOf(((AppCompatActivity) activity).getSupportActionBar().getSubtitle());
	}

	public static Dialog dialog() {
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed latest dialog counts as none, so callers can assertNull once a dialog has
		// closed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/**
	 * Clicks the button of the showing dialog that reads the given text.
	 */
	public static void tap(final String button) {
		// A support AlertDialog must be showing: if none is, dialog() returns null and getButton
		// throws.
		final AlertDialog dialog = (AlertDialog) dialog();
		// Buttons are tried in positive, negative, neutral order. Only a visible button whose text
		// equals the label exactly is clicked, and then only the first such button.
		for (final int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
			final TextView view = dialog.getButton(which);
			if (view != null && view.getVisibility() == View.VISIBLE && button.contentEquals(view.getText())) {
				view.performClick();
				settle();
				return;
			}
		}
		throw new AssertionError("No button " + button);
	}

	/**
	 * The texts of the list's rows, each row's text views joined by " | ".
	 */
	public static String rows(final AdapterView<?> list) {
		final StringBuilder text = new StringBuilder();
		// A list with no adapter gives an empty string. Each row is built fresh by getView with no
		// recycled view, so rows outside the visible area count too.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			text.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
		return text.toString();
	}

	private static String texts(final View view) {
		// A text view's text is taken even when that view is hidden, but a hidden group is skipped
		// along with all its children.
		if (view instanceof TextView)
			return ((TextView) view).getText().toString();
		final StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final String child = texts(((ViewGroup) view).getChildAt(i));
				// Empty children add no separator, so a row such as "你好 | Chinese" has no doubled
				// bars from blank views.
				if (child.length() > 0)
					text.append(text.length() > 0 ? " | " : "").append(child);
			}
		return text.toString();
	}

	private static void lists(final View view, final StringBuilder text) {
		// Hidden branches are cut off, so describe reports only lists that are on screen.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// An AdapterView is read through its adapter rather than its child views, and nothing
		// below it is walked.
		if (view instanceof AdapterView)
			text.append(rows((AdapterView<?>) view));
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				lists(((ViewGroup) view).getChildAt(i), text);
	}

	/**
	 * What a user sees: the bar's title and subtitle, a showing dialog, the latest message and the
	 * rows of the shown lists.
	 */
	public static String describe(final Activity activity) {
		final StringBuilder text = new StringBuilder();
		// Only the support action bar is read, so a plain Activity gets no Bar line.
		final ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
		text.append("Screen: ").append(activity.getClass().getSimpleName()).append(activity.isFinishing() ? " (closed)" : "").append('\n');
		if (bar != null)
			text.append("Bar: ").append(bar.getTitle()).append(" / ").append(bar.getSubtitle()).append('\n');
		final Dialog dialog = dialog();
		if (dialog != null)
			text.append("Dialog: ").append(texts(dialog.getWindow().getDecorView())).append('\n');
		// The latest toast is reported until another toast replaces it.
		if (ShadowToast.getTextOfLatestToast() != null)
			text.append("Message: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		lists(activity.getWindow().getDecorView(), text);
		return text.toString();
	}
}
