/*
 * Seeds the app's data and external-files directories from target/device/data and
 * target/device/external. It then launches and prints through the Screen helper and copies both
 * trees back after the optional tap, so whatever the app wrote carries over to the next run.
 */
package ric.Cdian;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Starts the app as a user does (README): Robolectric launches the manifest's launcher activity and
 * this prints what the screen shows. -Dtap=TEXT presses the dialog button with that text. The app's
 * files are kept in target/device between runs, as a device keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {
	private static final Path DEVICE = new File("target/device").toPath();

	/**
	 * Merges from into to: Files.walk visits each directory before its entries, so
	 * createDirectories runs before files are copied in. Same-path files are overwritten, files
	 * only in to are kept, and a missing source does nothing.
	 */
	private static void copy(final Path from, final Path to) throws IOException {
		if (!Files.isDirectory(from))
			return;
		try (Stream<Path> files = Files.walk(from)) {
			for (final Path file : (Iterable<Path>) files::iterator) {
				final Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file))
					Files.createDirectories(target);
				else
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	@Test
	public void start() throws IOException {
		final Context context = RuntimeEnvironment.getApplication();
		final Path data = context.getDataDir().toPath(), external = context.getExternalFilesDir(null).toPath();
		copy(DEVICE.resolve("data"), data);
		copy(DEVICE.resolve("external"), external);

		final Activity activity = Screen.launch();
		System.out.print(Screen.describe(activity));
		final String tap = System.getProperty("tap");
		// The tap happens only if a dialog is showing after launch.
		if (tap != null && Screen.dialog() != null) {
			System.out.println("Tap: " + tap);
			Screen.tap(tap);
			System.out.print(Screen.describe(activity));
		}

		copy(data, DEVICE.resolve("data"));
		copy(external, DEVICE.resolve("external"));
	}
}
