/*
 * Builds ACTION_SEND intents of type text/plain and wraps each one in a chooser with no title.
 * shareByEmail first writes the text to a file and attaches it as a file URI alongside the body.
 */
package ric.ov.OneVisualv7.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class ShareUtils {
	public static void shareText(final Activity activity, final String text) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	/**
	 * Writes text to filePath in UTF-8 and offers to send it by email to address, with the file
	 * attached and the text as the body.
	 */
	public static void shareByEmail(final Activity activity, final String address, final String subject,
			final String filePath, final String text) throws IOException {
		final File file = new File(filePath);
		// An IOException while opening or writing reaches the caller, and then no chooser is
		// shown; the finally closes the writer, flushing the encoded bytes, before the file is
		// attached.
		final Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			writer.write(text);
		} finally {
			writer.close();
		}

		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
