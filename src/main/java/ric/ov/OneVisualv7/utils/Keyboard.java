/*
 * Closes the soft keyboard through InputMethodManager, naming the window by the given view's
 * window token, so any view in that window works.
 */
package ric.ov.OneVisualv7.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class Keyboard {
	/**
	 * Hides the soft keyboard shown for the view's window.
	 */
	public static void hide(final Activity activity, final View view) {
		final InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
