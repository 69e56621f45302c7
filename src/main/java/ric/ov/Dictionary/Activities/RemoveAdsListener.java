/*
 * Handles taps on the about screen's remove-ads button by passing a fixed package name to
 * MarketUtils.openAppPage.
 */
package ric.ov.Dictionary.Activities;

import android.view.View;

import ric.ov.OneVisualv7.utils.MarketUtils;

class RemoveAdsListener implements View.OnClickListener {
	final AboutActivity activity;

	RemoveAdsListener(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override public final void onClick(final View v) {
		// Any exception is swallowed, so a failed launch leaves the screen as it was.
		try {
			MarketUtils.openAppPage(this.activity, "ric.ov.key");
		} catch (final Exception e) { }
	}
}
