/*
 * Handles taps on the about screen's rate button by calling MarketUtils.rateApp with that
 * activity.
 */
package ric.ov.Dictionary.Activities;

import android.view.View;

import ric.ov.OneVisualv7.utils.MarketUtils;

class RateAppListener implements View.OnClickListener {
	final AboutActivity activity;

	RateAppListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(final View v) {
		// Any exception is swallowed, so a failed attempt leaves the screen unchanged.
		try {
			MarketUtils.rateApp(this.activity);
		} catch (final Exception e) { }
	}
}
