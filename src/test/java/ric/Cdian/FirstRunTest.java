/*
 * Covers the first-start paths of the launcher screen. OK on the welcome dialog extracts the
 * database into the app's external files directory and shows the empty history, while Cancel or
 * Back finishes the screen without extracting. A failed extraction shows an error whose OK
 * finishes the screen, and unmounted storage shows the no-storage dialog. database() names the
 * extracted file whose size and presence the tests check.
 */
package ric.Cdian;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The first start asks, extracts the dictionary and shows the history; later starts go straight
 * to the history.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
	private static File database() {
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "cdian.db");
	}

	@Test
	public void firstStartExtractsOnOkThenLaterStartsShowHistory() {
		final Activity main = Screen.launch();
		assertTrue(Screen.describe(main), Screen.describe(main).contains("Dialog: Welcome"));

		Screen.tap("OK");
		boolean progress = false;
		// The progress dialog is gone by the time settle returns, so whether it was shown is read
		// from every dialog ever shown, not from the latest one.
		for (final Dialog dialog : ShadowDialog.getShownDialogs())
			progress |= dialog instanceof ProgressDialog;
		assertTrue("progress dialog shown", progress);
		assertNull(Screen.dialog());
		assertTrue(database().length() > 0);
		assertTrue(Screen.describe(main), Screen.describe(main).contains("Bar: History / 0 items"));

		// A second launch finds the database already extracted, so no welcome dialog appears.
		final Activity again = Screen.launch();
		assertNull(Screen.dialog());
		assertTrue(Screen.describe(again).contains("Bar: History / 0 items"));
	}

	@Test
	public void cancelOrBackOnTheWelcomeDialogClosesTheApp() {
		final Activity main = Screen.launch();
		Screen.tap("Cancel");
		assertTrue(main.isFinishing());

		final Activity other = Screen.launch();
		// cancel() acts as Back on the dialog, and settle runs whatever that posts to the main
		// looper before isFinishing is read.
		Screen.dialog().cancel();
		Screen.settle();
		assertTrue(other.isFinishing());
		assertFalse(database().exists());
	}

	@Test
	public void extractionErrorShowsAnErrorThatClosesTheApp() {
		final Activity main = Screen.launch();
		// Occupying the path cdian.db.tmp with a directory makes the extraction started by OK
		// fail, which leads to the Error dialog and leaves no database file.
		assertTrue(new File(database().getPath() + ".tmp").mkdirs());
		Screen.tap("OK");
		assertTrue(Screen.describe(main), Screen.describe(main).contains("Dialog: Error"));
		assertFalse(main.isFinishing());

		Screen.tap("OK");
		assertTrue(main.isFinishing());
		assertFalse(database().exists());
	}

	@Test
	public void noStorageShowsTheNoStorageDialogThatClosesTheScreen() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		final Activity main = Screen.start(Screen.launchIntent());
		assertTrue(Screen.describe(main), Screen.describe(main).contains("Dialog: Error | " + main.getString(R.string.no_sd_msg)));

		Screen.tap("Exit");
		assertTrue(main.isFinishing());
	}
}
