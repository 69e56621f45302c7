/*
 * Returns the running device's API level from Build.VERSION.SDK_INT.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.os.Build;

public final class Platform {
	public static int sdkVersion(final Context context) {
		return Build.VERSION.SDK_INT;
	}
}
