/*
 * Keeps the search history as one preference string under the key named by the save_history
 * resource, with each entry serialized by HistoryItem and entries joined by a pipe. Every change
 * loads the whole list, edits it and writes it back, so indices given to removeEntry follow the
 * order from loadHistory, most recent first.
 */
package ric.ov.Dictionary.history;

import android.content.Context;

import java.util.LinkedList;

import ric.ov.Dictionary.StringRes;
import ric.ov.Dictionary.search.Language;
import ric.ov.OneVisualv7.utils.Preferences;

public final class HistoryStore {

    public static LinkedList loadHistory(Context context) {
        String historyString
             = Preferences.getPreferences(context).getString(
                     context.getString(StringRes.save_history), "");
        LinkedList history = new LinkedList();
        // An absent or empty preference yields an empty list instead of one unparseable blank
        // entry.
        if (historyString.length() > 0) {
            // The pipe is escaped because split takes a regular expression.
            String[] fields = historyString.split("\\|");
            for (String field : fields) {
                HistoryItem item = new HistoryItem(field);
                history.add(item);
            }
        }

        return history;

    }

    public static void removeEntry(Context context, int index) {
        LinkedList history = loadHistory(context);
        // An index outside the list throws here, before anything is saved.
        history.remove(index);
        saveHistory(context, history);
    }

    public static void addEntry(Context context,
            String query, Language language) {

        LinkedList history = loadHistory(context);
        HistoryItem item = new HistoryItem(query, language);
        moveToFront(history, item);
        saveHistory(context, history);

    }

    private static void saveHistory(Context context, LinkedList history) {

        StringBuilder builder = new StringBuilder();
        for(Object o : history) {
            HistoryItem item = (HistoryItem)o;
            if (builder.length() > 0) {
                builder.append("|");
            }
            builder.append(item.serialize());
        }

        Preferences.putString(context,
                context.getString(StringRes.save_history),
                builder.toString());

    }


    private static void moveToFront(LinkedList history, HistoryItem item) {
        // An equal entry is removed first so repeating a search moves it to the front, e.g. [b, a]
        // plus a becomes [a, b].
        if (history.contains(item)) {
            history.remove(history.indexOf(item));
        }
        history.addFirst(item);

        // The list is capped at 30 entries by dropping the oldest, at the end.
        if (history.size() > 30) {
            history.removeLast();
        }
    }

    public static void clearHistory(Context context) {
        String key = context.getString(StringRes.save_history);
        Preferences.remove(context, key);
    }

}
