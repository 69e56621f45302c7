/*
 * Each run counts one launch in the saved state and records the first-launch time when it is
 * absent. Once both thresholds are met it shows a three-button rate dialog, whose listeners set
 * never-show or reset the counters. While never-show is set, nothing is counted.
 */
package ric.ov.OneVisualv7.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import ric.ov.Dictionary.StringRes;

/**
 * Work done on each start of the main screen: after enough launches and days, asks the user to
 * rate the app.
 */
public final class StartupActions {
	private static final int LAUNCHES_UNTIL_PROMPT = 5;
	private static final int DAYS_UNTIL_PROMPT = 3;

	public static void run(final Activity activity) {
		final SharedPreferences preferences = Preferences.getPreferences(activity);
		if (preferences.getBoolean(activity.getString(StringRes.save_rate_app_never_show), false))
			return;

		final String countKey = activity.getString(StringRes.save_rate_app_launch_count);
		final long launchCount = preferences.getLong(countKey, 0) + 1;
		Preferences.putLong(activity, countKey, launchCount);

		final String firstLaunchKey = activity.getString(StringRes.save_rate_app_first_launch);
		long firstLaunch = preferences.getLong(firstLaunchKey, 0);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			Preferences.putLong(activity, firstLaunchKey, firstLaunch);
		}

		// For example, a fifth run at least 259,200,000 ms (three days) after the first shows the
		// dialog. It keeps showing on every later run until one of its buttons changes the saved
		// state.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() - firstLaunch >= DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
			new AlertDialog.Builder(activity)
					.setTitle(StringRes.rate_app_title)
					.setMessage(StringRes.rate_app_msg)
					.setPositiveButton(StringRes.rate_app_rate_now, new RateNowListener(activity))
					.setNeutralButton(StringRes.rate_app_later, new RateLaterListener(activity))
					.setNegativeButton(StringRes.rate_app_no_thanks, new NoThanksListener(activity))
					.show();
	}
}
