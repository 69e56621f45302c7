/*
 * Bundles a context with a dark-theme flag and a character-set flag, so rendering code such as
 * BookmarkEntry can fetch strings and theme colors without knowing the theme. Each color getter
 * picks the dark or light variant of its color resource using the flag fixed at construction. Only
 * the traditional flag can change later, through setTraditional, and the formatting methods read
 * it to pick the hanzi form.
 */
package ric.Cdian.Activities.Base;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import ric.Cdian.R;

public final class ThemedResources {
	private final Context context;
	private final boolean dark;
	private boolean traditional;

	public ThemedResources(final Context context, final boolean dark, final boolean traditional) {
		this.context = context;
		this.dark = dark;
		this.traditional = traditional;
	}

	public final String getString(final int id) {
		return context.getString(id);
	}

	public final String getFormattedString(final int id, final Object... args) {
		return context.getString(id, args);
	}

	public final void setTraditional(final boolean value) {
		traditional = value;
	}

	public final boolean isTraditional() {
		return traditional;
	}

	public final int getReadingColor() {
		return ContextCompat.getColor(context, dark ? R.color.text_reading_dark : R.color.text_reading_light);
	}

	public final int getCommonColor() {
		return ContextCompat.getColor(context, dark ? R.color.common_dark : R.color.common_light);
	}

	public final int getChineseColor() {
		return ContextCompat.getColor(context, dark ? R.color.chinese_dark : R.color.chinese_light);
	}

	public final int getTextColor() {
		return ContextCompat.getColor(context, dark ? R.color.text_dark : R.color.text_light);
	}

	public final int getEnglishColor() {
		return ContextCompat.getColor(context, dark ? R.color.english_dark : R.color.english_light);
	}
}
