/*
 * Wraps two stores. getPreferences opens the private file named storage, which holds app state
 * such as the rate-prompt counters; getDefaultPreferences returns the store that preference
 * screens write. Each write helper opens its own editor for a single key and calls commit, which
 * writes synchronously on the calling thread.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's saved state and the values of its settings screen. Writes go to the saved state and
 * are committed at once, so a read right after sees them.
 */
public final class Preferences {
	public static SharedPreferences getPreferences(final Context context) {
		return context.getSharedPreferences("storage", Context.MODE_PRIVATE);
	}

	public static SharedPreferences getDefaultPreferences(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static void putString(final Context context, final String key, final String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static void putLong(final Context context, final String key, final long value) {
		getPreferences(context).edit().putLong(key, value).commit();
	}

	public static void setBoolean(final Context context, final String key, final boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void remove(final Context context, final String key) {
		getPreferences(context).edit().remove(key).commit();
	}
}
