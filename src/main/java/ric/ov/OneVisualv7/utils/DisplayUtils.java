/*
 * Reads the orientation from the resources' current configuration, so the answer reflects rotation
 * at call time.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class DisplayUtils {
	public static boolean isLandscape(final Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
