/*
 * Checks the settings screen and how its values reach the main screen. Settings is started for a
 * result, and the result handed back decides whether the main screen is recreated. change() makes
 * that round trip by hand, writing the preference directly rather than through the preference
 * widgets, so it exercises the result handling. The other tests read the settings list, the About
 * screen it opens and the theme mapping in AppSettings.
 */
package ric.Cdian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Calendar;

import ric.Cdian.Activities.Main.MainActivity;
import ric.Cdian.Activities.SettingsActivity;
import ric.Cdian.util.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public final class SettingsTest {
	/** Opens Settings from the main menu, stores the value as the settings screen does, goes back. */
	private static void change(final ActivityController<MainActivity> main, final String key, final String value) {
		main.get().onOptionsItemSelected(new RoboMenuItem(R.id.menuSettings));
		final ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
		// The main screen starts Settings for a result with request code 2.
		assertEquals(2, started.requestCode);
		final Activity settings = Screen.start(started.intent);
		// commit is synchronous, so the value is stored before the settings screen finishes and
		// its result is read.
		PreferenceManager.getDefaultSharedPreferences(settings).edit().putString(key, value).commit();
		settings.finish();
		// Hands the settings screen's own result code and intent back to the main screen, as a
		// return from Settings would.
		shadowOf(main.get()).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
		Screen.settle();
	}

	private static int tabColor(final Activity main) {
		// The search tab's background must be a ColorDrawable; its colour follows the theme.
		return ((ColorDrawable) main.findViewById(R.id.searchTab).getBackground()).getColor();
	}

	/** The history row's query text size. */
	private static float rowTextSize(final Activity main) {
		final ListView list = (ListView) main.findViewById(R.id.lstHistory);
		// Reads row 0, so at least one search must be in history first.
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txtQuery)).getTextSize();
	}

	@Test
	public void themeAndFontSizeRecreateTheMainScreen() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screen.launchIntent()).setup();
		Screen.settle();
		Screen.tap("OK");
		// A history row is needed both for rowTextSize and for the check after recreation.
		HistoryTest.search(main.get(), "hello");
		final MainActivity first = main.get();
		final float normal = rowTextSize(first);
		assertEquals(ContextCompat.getColor(first, R.color.body2_default), tabColor(first));

		// Theme "2" is dark. The controller then holds a new activity object, and history survives
		// the recreation.
		change(main, "preference_theme", "2");
		assertTrue("recreated", first != main.get());
		assertEquals(ContextCompat.getColor(first, R.color.body2_dark), tabColor(main.get()));
		assertTrue(Screen.describe(main.get()).contains("hello | English"));
		// Theme "1" is light.
		change(main, "preference_theme", "1");
		assertEquals(ContextCompat.getColor(first, R.color.body2_light), tabColor(main.get()));

		// Font size "1.5" scales the row text by exactly that factor against the size measured
		// under the default setting.
		change(main, "preference_font_size", "1.5");
		assertEquals(normal * 1.5f, rowTextSize(main.get()), 0.01f);

		final MainActivity before = main.get();
		// A change to the export e-mail alone must leave the same activity in place.
		change(main, "preference_default_export_email", "me@example.com");
		assertTrue("e-mail alone does not recreate", before == main.get());
	}

	@Test
	public void settingsListValuesAndAbout() {
		final Context context = RuntimeEnvironment.getApplication();
		// The e-mail is stored before the screen opens, so its summary shows the stored value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("preference_default_export_email", "me@example.com").commit();
		final Activity settings = Screen.start(new Intent(context, SettingsActivity.class));
		final ListView list = (ListView) settings.findViewById(android.R.id.list);
		// Rows are category headers and preferences: 1 is Theme and 4 is About.
		assertEquals("Display\nTheme | Default\nFont size | Normal\nDefault export e-mail | me@example.com\nAbout\n", Screen.rows(list));
		shadowOf(list).performItemClick(1);
		// Choice 2 in the theme dialog is Dark, stored as "2".
		shadowOf(((android.app.AlertDialog) Screen.dialog()).getListView()).performItemClick(2);
		Screen.dialog().dismiss(); // the dismiss that ListPreference posts to the dialog's unattached window
		Screen.settle();
		assertEquals("2", PreferenceManager.getDefaultSharedPreferences(settings).getString("preference_theme", null));
		assertTrue(Screen.rows(list).contains("Theme | Dark\n"));
		// Picking a theme sets RESULT_OK with extraRecreate set; this is the kind of result
		// change() hands back.
		assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
		assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("extraRecreate", false));

		shadowOf(list).performItemClick(4);
		final Activity about = Screen.start(shadowOf(settings).getNextStartedActivity());
		final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		assertEquals("Cdian Chinese-English Dictionary", ((TextView) about.findViewById(R.id.txtName)).getText().toString());
		assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
		assertTrue(((TextView) about.findViewById(R.id.txtCompanyInfo)).getText().toString().startsWith("Copyright \u00a9 2013-" + year + "\n"));
		assertEquals(about.getString(R.string.about_msg), ((TextView) about.findViewById(R.id.txtMessage)).getText().toString());
		// The About screen uses the dark theme chosen above.
		assertEquals(R.style.Theme_Main_Dark_Cdian, (int) shadowOf(about).callGetThemeResId());
		about.findViewById(R.id.btnRate).performClick();
		assertEquals("market://details?id=ric.Cdian", shadowOf(about).getNextStartedActivity().getDataString());
	}

	@Test
	public void themeNumbersAndDarkColours() {
		final Context context = RuntimeEnvironment.getApplication();
		// "7" has no theme of its own and falls back to the default style, as "0" does.
		final String[] values = { "0", "1", "2", "7" };
		final int[] styles = { R.style.Theme_Main_Default_Cdian, R.style.Theme_Main_Light_Cdian, R.style.Theme_Main_Dark_Cdian, R.style.Theme_Main_Default_Cdian };
		for (int i = 0; i < values.length; i++) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("preference_theme", values[i]).commit();
			assertEquals(values[i], styles[i], AppSettings.getThemeStyle(context));
			final int english = AppSettings.createThemedResources(context).getEnglishColor();
			// Only the dark theme uses english_dark, and every theme yields a non-zero English
			// colour.
			assertEquals(values[i], i == 2, english == ContextCompat.getColor(context, R.color.english_dark));
			assertFalse(values[i], english == 0);
		}
	}
}
