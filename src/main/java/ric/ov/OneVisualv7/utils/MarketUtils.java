package ric.ov.OneVisualv7.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class MarketUtils {
	/**
	 * Opens this app's own store page.
	 */
	public static void rateApp(final Activity activity) {
		openAppPage(activity, activity.getPackageName());
	}

	/**
	 * Throws ActivityNotFoundException when no store app is installed.
	 */
	public static void openAppPage(final Activity activity, final String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
