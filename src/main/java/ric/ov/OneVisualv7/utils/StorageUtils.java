/*
 * True only when the external storage state is MEDIA_MOUNTED, meaning readable and writable.
 */
package ric.ov.OneVisualv7.utils;

import android.content.Context;
import android.os.Environment;

public final class StorageUtils {
	public static boolean isExternalStorageAvailable(final Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
