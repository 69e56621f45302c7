/*
 * Persists named lists of integer positions in shared preferences as ascending comma-separated
 * strings, one key per name built from a resource prefix. Each add, remove or clear first stamps a
 * shared last-modified time, then reads the whole list, changes it and writes it back. A missing
 * or empty key reads as an empty list.
 */
package ric.ov.Dictionary.bookmark;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ric.ov.Dictionary.StringRes;
import ric.ov.OneVisualv7.utils.Preferences;

public final class BookmarkStore {

    /**
     * Returns 0 when no change has been recorded yet.
     */
    public static long getLastModified(Context context) {
        SharedPreferences prefs = Preferences.getPreferences(context);
        return prefs.getLong(context.getString(StringRes.save_bookmarks_last_modified), 0);
    }

    public static List<Integer> getBookmarks(Context context, String name) {

        String key = prefixKey(context, name);
        SharedPreferences prefs = Preferences.getPreferences(context);
        String stored = prefs.getString(key, "");
        List<Integer> bookmarks = new ArrayList<Integer>();
        // An empty string would split into one empty token that parseInt rejects, so it is read as
        // no bookmarks; e.g. "3,17,42" gives [3, 17, 42].
        if (stored.length() > 0)
            for (String s : stored.split(","))
                bookmarks.add(Integer.parseInt(s));
        return bookmarks;
    }

    private static void saveBookmarks(Context context, List<Integer> bookmarks, String name){
        String key = prefixKey(context, name);
        // Sorts the list passed in, so e.g. [42, 3] is written as "3,42".
        Collections.sort(bookmarks);
        StringBuilder builder = new StringBuilder();
        for (int bookmark : bookmarks) {
            if (builder.length() > 0)
                builder.append(",");
            builder.append(bookmark);
        }
        Preferences.putString(context, key, builder.toString());
    }

    public static boolean addBookmark(Context context, int position, String name) {

        // The timestamp changes even when the add is refused because the list is full.
        touchLastModified(context);
        List<Integer> bookmarks = getBookmarks(context, name);
        boolean added = false;

        // Returns true whenever fewer than maxBookmarks entries were stored, including when the
        // position was already present.
        if (bookmarks.size() < maxBookmarks) {
            if (!bookmarks.contains(position))
                bookmarks.add(position);
            saveBookmarks(context, bookmarks, name);
            added = true;
        }
        return added;
    }

    private static void touchLastModified(Context context) {
        Preferences.putLong(context, context.getString(StringRes.save_bookmarks_last_modified), System.currentTimeMillis());
    }

    public static void removeBookmark(Context context, int position, String name) {
        touchLastModified(context);
        List<Integer> bookmarks = getBookmarks(context, name);
        // Boxed, so List.remove(Object) removes the position itself, not the element at that index.
        bookmarks.remove(Integer.valueOf(position));
        saveBookmarks(context, bookmarks, name);
    }

    public static void clearBookmarks(Context context, String name) {
        touchLastModified(context);
        Preferences.remove(context, prefixKey(context, name));
    }

    private static String prefixKey(Context context, String name) {
        return context.getString(StringRes.save_bookmarks_prefix) + name;
    }

    /**
     * Mutable static cap; a list of exactly this size refuses additions.
     */
    public static int maxBookmarks = 500;

}
