/*
 * Dialog button handler that stores true under the never-show key in the saved state;
 * StartupActions.run returns early once that flag is set.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.content.DialogInterface;

import ric.ov.Dictionary.StringRes;

/**
 * Stops the rate prompt for good.
 */
class NoThanksListener implements DialogInterface.OnClickListener {
	private final Context context;

	NoThanksListener(final Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Preferences.setBoolean(context, context.getString(StringRes.save_rate_app_never_show), true);
	}
}
