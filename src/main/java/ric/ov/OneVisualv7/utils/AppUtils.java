/*
 * Looks up the PackageInfo of this app's own package, with no extra flags, to read its
 * versionName.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {
	/**
	 * The versionName of this app's package, or "" if the package is not found.
	 */
	public static String getVersionName(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
