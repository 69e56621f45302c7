/*
 * Builds the screen from a preferences XML resource in setup and fills in the summary of each
 * tracked key. It listens to the default shared preferences until onDestroy. On each change it
 * refreshes a tracked key's summary; a change to an appearance key sets RESULT_OK with
 * extraRecreate true, which the starting screen can read in onActivityResult.
 */
package ric.ov.OneVisualv7.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.Arrays;

/**
 * A settings screen that shows the current value of each tracked preference as its summary and
 * asks the calling screen to recreate itself when an appearance preference changes.
 */
public abstract class BasePreferenceActivity extends PreferenceActivity
		implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Called from the subclass's onCreate in place of super.onCreate.
	 */
	protected final void setup(final Bundle savedInstanceState, final int preferencesResId) {
		// This is the only call to PreferenceActivity's onCreate, so a subclass that also called
		// super.onCreate would run it twice.
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(preferencesResId);
		setupPreferences();

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		for (final String key : getTrackedPreferenceKeys())
			updateSummary(preferences, key);
		preferences.registerOnSharedPreferenceChangeListener(this);
	}

	protected abstract void setupPreferences();

	/**
	 * Keys whose value is shown as the preference's summary.
	 */
	protected abstract String[] getTrackedPreferenceKeys();

	/**
	 * Keys whose change requires the calling screen to be recreated.
	 */
	protected abstract String[] getAppearancePreferenceKeys();

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		if (Arrays.asList(getTrackedPreferenceKeys()).contains(key))
			updateSummary(sharedPreferences, key);
		// The result is not unset if the value is changed back, so any appearance change during
		// this visit asks for recreation.
		if (Arrays.asList(getAppearancePreferenceKeys()).contains(key))
			setResult(RESULT_OK, new Intent().putExtra("extraRecreate", true));
	}

	@Override
	protected void onDestroy() {
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	private void updateSummary(final SharedPreferences sharedPreferences, final String key) {
		final Preference preference = findPreference(key);
		// A ListPreference shows its chosen entry's label rather than the stored value; other keys
		// show the stored string, or an empty summary when it is unset.
		if (preference instanceof ListPreference)
			preference.setSummary(((ListPreference) preference).getEntry());
		else
			preference.setSummary(sharedPreferences.getString(key, ""));
	}
}
