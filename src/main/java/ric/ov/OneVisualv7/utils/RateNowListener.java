/*
 * Handles the rate-now button: it tries to open this app's store page, then sets the never-show
 * flag.
 */
package ric.ov.OneVisualv7.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import ric.ov.Dictionary.StringRes;

/**
 * Opens the store page and stops the rate prompt for good.
 */
class RateNowListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	RateNowListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		try {
			MarketUtils.rateApp(activity);
		} catch (final ActivityNotFoundException e) { }
		Preferences.setBoolean(activity, activity.getString(StringRes.save_rate_app_never_show), true);
	}
}
