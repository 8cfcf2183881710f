/*
 * Single static helper that joins a stored path and a query onto a builder the caller owns.
 */
package app.listener;

import app.util.PrefsStore;

/**
 * Builds a GET url: the key's path from the PrefsStore, "?", then the query string, appended to the
 * caller's StringBuilder.
 */
public class UrlBuilder {

    public static String build(PrefsStore prefs, String key, StringBuilder builder, String query) {
        // A key not in the table yields null, which StringBuilder appends as the text "null". For
        // example, path "a/b" and query "x=1" append "a/b?x=1" after whatever the builder already
        // holds.
        builder.append(prefs.getString(key));
        builder.append("?");
        builder.append(query);
        return builder.toString();
    }
}
