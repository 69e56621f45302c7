/*
 * Settings screen built from the settings XML by the base preference activity; it wires the about
 * entry to AboutPreferenceListener and names which preference keys the base class should handle.
 */
package ric.Cdian.Activities;

import android.os.Bundle;

import ric.Cdian.R;
import ric.ov.OneVisualv7.activities.BasePreferenceActivity;

/**
 * 设置界面
 * 
 */
public final class SettingsActivity extends BasePreferenceActivity {
	@Override
	protected final void setupPreferences() {
		findPreference(getString(R.string.preference_about)).setOnPreferenceClickListener(
				new AboutPreferenceListener(this));
	}

	@Override
	protected final String[] getTrackedPreferenceKeys() {
		// Theme, font size and export email are tracked; only theme and font size are also given
		// as appearance keys.
		return new String[] { getString(R.string.preference_theme),
				getString(R.string.preference_font_size), getString(R.string.preference_default_export_email) };
	}

	@Override
	protected final String[] getAppearancePreferenceKeys() {
		return new String[] { getString(R.string.preference_theme), getString(R.string.preference_font_size) };
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.setup(savedInstanceState, R.xml.settings);
	}
}
