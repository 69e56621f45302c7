/*
 * Tests the prompt that asks users to rate the app, over repeated launches, through the launch
 * count and first-launch time kept in the app's preferences. firstStart backdates the first launch
 * so the day threshold can be controlled, and prompt reads the message of any dialog on screen.
 * The prompt comes on the fifth launch once enough days have passed (one is too few, three are
 * enough), and each of its buttons is checked for what it does to later launches.
 */
package ric.Cdian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ric.ov.OneVisualv7.utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class StartupTest {
	/**
	 * Milliseconds in a day, as a long, so daysAgo * DAY is computed in long arithmetic and cannot
	 * overflow int.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	/** Starts the app as often as given and returns the last main screen. */
	private static Activity launches(final int count) {
		Activity main = null;
		for (int i = 0; i < count; i++)
			main = Screen.launch();
		return main;
	}

	/** The first start, then the first launch dated days ago. */
	private static SharedPreferences firstStart(final int daysAgo) {
		final Activity main = Screen.firstStart();
		final SharedPreferences saved = Preferences.getPreferences(main);
		// Backdating the first launch makes the day threshold testable without waiting.
		saved.edit().putLong(main.getString(R.string.save_rate_app_first_launch), System.currentTimeMillis() - daysAgo * DAY).commit();
		return saved;
	}

	private static String prompt() {
		// Returns null when no dialog is showing.
		return Screen.dialog() == null ? null : ((TextView) Screen.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void asksOnceToRateAfterFiveLaunches() {
		final SharedPreferences saved = firstStart(4);
		// The first start counts as launch 1, so one more launch makes 2.
		launches(1);
		assertEquals(2, saved.getLong("save_rate_app_launch_count", 0));
		assertNull(prompt());
		// Three more launches reach 5, which brings the prompt.
		final Activity main = launches(3);
		assertEquals(5, saved.getLong("save_rate_app_launch_count", 0));
		assertEquals(main.getString(R.string.rate_app_msg), prompt());
		Screen.tap("Rate now");
		final Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=ric.Cdian", store.getDataString());
		// After "Rate now", later launches do not ask again.
		launches(2);
		assertNull(prompt());
	}

	@Test
	public void laterAsksAgainNoThanksNever() {
		final SharedPreferences saved = firstStart(1);
		launches(4);
		assertNull("too few days", prompt());
		// Moving the first launch back three days lets the fifth launch ask; "Later" resets the
		// count to 0.
		saved.edit().putLong("save_rate_app_first_launch", System.currentTimeMillis() - 3 * DAY).commit();
		launches(1);
		Screen.tap("Later");
		assertEquals(0, saved.getLong("save_rate_app_launch_count", 0));
		// The date is backdated again, so only the count decides: four launches are too few and
		// the fifth asks.
		saved.edit().putLong("save_rate_app_first_launch", System.currentTimeMillis() - 3 * DAY).commit();
		launches(4);
		assertNull(prompt());
		launches(1);
		// "No, thanks" ends the prompt for good, even after five more launches.
		Screen.tap("No, thanks");
		launches(5);
		assertNull(prompt());
	}
}
