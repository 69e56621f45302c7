/*
 * Two text helpers. highlight scans left to right for case-insensitive matches and adds a color
 * span over each one. join quotes fields in CSV style before joining them with commas.
 */
package ric.ov.OneVisualv7.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public final class TextFormatter {
	/**
	 * Colors every occurrence of term in text, ignoring case. An empty term colors nothing.
	 */
	public static Spanned highlight(final String text, final String term, final int color) {
		final SpannableString spannable = new SpannableString(text);
		final int length = term.length();
		if (length == 0)
			return spannable;

		int i = 0;
		while (i <= text.length() - length) {
			if (text.regionMatches(true, i, term, 0, length)) {
				spannable.setSpan(new ForegroundColorSpan(color), i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Jumping past the match keeps matches from overlapping: in aaaa, the term aa
				// colors 0-2 and 2-4, but not 1-3.
				i += length;
			} else {
				i++;
			}
		}
		return spannable;
	}

	/**
	 * The fields joined with commas, as one CSV line. A field that holds a comma or a double quote
	 * is written in double quotes, with its inner quotes doubled.
	 */
	public static String join(final String[] fields) {
		final String[] quoted = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			final String field = fields[i];
			// For example, a,b becomes "a,b" and say "hi" becomes "say ""hi"""; any other field is
			// written as it is.
			quoted[i] = field.contains(",") || field.contains("\"")
					? "\"" + field.replace("\"", "\"\"") + "\"" : field;
		}
		return TextUtils.join(",", quoted);
	}
}
