/*
 * Holds one history entry, a query and its language, and converts it to and from the text form
 * "query,flag", where flag 1 means Foreign and 0 English.
 */
package ric.ov.Dictionary.history;

import ric.ov.Dictionary.search.Language;

public final class HistoryItem {

    public HistoryItem(String data) {
        String[] fields = data.split(",");
        query = fields[0];
        // Any flag other than 1 reads as English, e.g. "cat,0" and "cat,5" both give English.
        language = (Integer.parseInt(fields[1]) == 1) ?
                        Language.Foreign :
                        Language.English;
    }
    
    public HistoryItem(String query, Language language) {
        this.query = query;
        this.language = language;
    }
    
    public final String query;
    public final Language language;

    public final String serialize() {
        String languageValue =
                (language == Language.English) ?
                                "0" : "1";
        return query.concat(",").concat(languageValue);
    }

    /**
     * Equality on query and language lets HistoryStore find an existing entry with contains and
     * indexOf.
     */
    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (o instanceof HistoryItem) {
            HistoryItem item = (HistoryItem)o;
            result = (query.equals(item.query) &&
                      language == item.language);
        }
        return result;
    }
}
