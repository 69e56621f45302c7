package ric.ov.OneVisualv7.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Calendar;

public final class StringUtils {
	/**
	 * "Copyright © year-currentYear", or just "Copyright © year" when year is the current year.
	 */
	public static String copyrightNotice(final int year) {
		final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		final String notice = "Copyright \u00a9 " + year;
		return currentYear == year ? notice : notice + "-" + currentYear;
	}

	public static void copyToClipboard(final Context context, final String text) {
		final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	/**
	 * The first length chars of text followed by "...", or text itself if it is not longer.
	 */
	public static String shorten(final String text, final int length) {
		// For example, shorten("abcdef", 3) gives "abc..."; a negative length makes substring
		// throw.
		return text.length() <= length ? text : text.substring(0, length) + "...";
	}
}
