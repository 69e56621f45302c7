/*
 * Handles the rate prompt's later button by setting the launch count back to 0 and the
 * first-launch time to now. StartupActions.run then needs five more launches and three more days
 * before it asks again.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.content.DialogInterface;

import ric.ov.Dictionary.StringRes;

/**
 * Starts the launch and day counts over, so the rate prompt comes back later.
 */
class RateLaterListener implements DialogInterface.OnClickListener {
	private final Context context;

	RateLaterListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Preferences.putLong(context, context.getString(StringRes.save_rate_app_launch_count), 0);
		Preferences.putLong(context, context.getString(StringRes.save_rate_app_first_launch), System.currentTimeMillis());
	}
}
