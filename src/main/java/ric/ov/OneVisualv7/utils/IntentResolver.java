/*
 * Asks the package manager for matching activities, so callers can check before startActivity
 * would throw ActivityNotFoundException.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.content.Intent;

public final class IntentResolver {
	/**
	 * Whether at least one activity can handle the intent.
	 */
	public static boolean isResolvable(final Context context, final Intent intent) {
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
