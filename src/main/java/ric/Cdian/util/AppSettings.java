/*
 * Reads and writes the app's stored choices: input language, character set, theme and export
 * email, and derives from them a theme resource and a ThemedResources object. Theme and email come
 * from the default preferences, while input language and character set go through
 * Preferences.getPreferences and Preferences.setBoolean. It also reports platform facts such as an
 * old Android version or whether the external files directory can be resolved, and clears
 * bookmarks on very old platforms.
 */
package ric.Cdian.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import ric.Cdian.Activities.Base.ThemedResources;
import ric.Cdian.R;
import ric.ov.Dictionary.bookmark.BookmarkStore;
import ric.ov.Dictionary.search.Language;
import ric.ov.OneVisualv7.utils.Platform;
import ric.ov.OneVisualv7.utils.Preferences;

public final class AppSettings {
	public static void migrateIfOld(Context context) {
		// On Donut or earlier, every bookmark is cleared through BookmarkStore.
		if (Platform.sdkVersion(context) <= Build.VERSION_CODES.DONUT)
			BookmarkStore.clearBookmarks(context, "");
	}
	
	public static void setInputLanguage(Context context, boolean isForeign) {
		Preferences.setBoolean(context, 
				context.getString(R.string.save_input_language), isForeign);
	}
	
	public static int getThemeStyle(Context context) {
		int themeResource;
		
		SharedPreferences preferences = Preferences.getDefaultPreferences(context);
		String stylePreference = preferences.getString(
				context.getString(R.string.preference_theme), "0");
		
		// The theme is stored as a numeric string, "0" when unset; an unknown number falls back to
		// the default theme, and a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		switch (Integer.parseInt(stylePreference)) {
		case 0:
			themeResource = R.style.Theme_Main_Default_Cdian;
			break;
		case 1:
			themeResource = R.style.Theme_Main_Light_Cdian;
			break;
		case 2:
			themeResource = R.style.Theme_Main_Dark_Cdian;
			break;
		default:
			themeResource = R.style.Theme_Main_Default_Cdian;
		}
		
		return themeResource;
	}
	
	public static void setCharacterSet(Context context, boolean isTraditional) {
		Preferences.setBoolean(context, context.getString(R.string.save_character_set), isTraditional);
	}
	
	public static String getExportEmail(Context context) {
		SharedPreferences preferences = Preferences.getDefaultPreferences(context);
		
		return preferences.getString(context.getString(R.string.preference_default_export_email), "");
	}
	
	public static Language getInputLanguage(Context context) {
		// A stored true means foreign input; false or no stored value means English.
		return Preferences.getPreferences(context).getBoolean(
				context.getString(R.string.save_input_language), false)
				? Language.Foreign
				: Language.English;
	}

	public static boolean isTraditional(Context context) {
		return Preferences.getPreferences(context).getBoolean(
				context.getString(R.string.save_character_set), false);
	}
	
	public static ThemedResources createThemedResources(Context context) {
		// The dark flag and the character set are read from preferences at the moment of creation.
		return new ThemedResources(context, isDarkTheme(context), isTraditional(context));
	}
	
	public static String getExternalPath(Context context) {
		return context.getExternalFilesDir(null).getAbsolutePath();
	}
	
	public static boolean isExternalStorageAvailable(Context context) {
		boolean available = false;
		
		// Any exception while resolving the path, including a NullPointerException when
		// getExternalFilesDir returns null, reports storage as unavailable.
		try {
			getExternalPath(context);
			available = true;
		} catch (Exception e) { }
		
		return available;
	}
	
	public static boolean isOldAndroid(Context context) {
		return Platform.sdkVersion(context) < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
	
	private static boolean isDarkTheme(Context context) {
		// Dark is judged by the resolved style resource, so only preference value 2 counts.
		return getThemeStyle(context) == R.style.Theme_Main_Dark_Cdian;
	}
}
