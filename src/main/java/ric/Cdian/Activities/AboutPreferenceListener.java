/*
 * Opens the about screen from the settings list, passing the current theme style, the app icon,
 * the long app name and the about message as intent extras.
 */
package ric.Cdian.Activities;

import android.content.Intent;
import android.preference.Preference;

import ric.Cdian.R;
import ric.Cdian.util.AppSettings;
import ric.ov.Dictionary.Activities.AboutActivity;

class AboutPreferenceListener implements Preference.OnPreferenceClickListener {
	final SettingsActivity activity;

	AboutPreferenceListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(activity, AboutActivity.class);

		intent.putExtra("extraTheme", AppSettings.getThemeStyle(activity));

		intent.putExtra("extraIconID", R.drawable.icon);

		intent.putExtra("extraName", activity.getString(R.string.app_name_long));

		intent.putExtra("extraMessage", activity.getString(R.string.about_msg));

		activity.startActivity(intent);
		// The new screen slides in from the right while this one holds; returning true marks the
		// click as handled.
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
		return true;
	}
}
