/*
 * Reads a carrier credential by key from PrefsStore, with "" as the default when the key is
 * missing.
 */
package carrier.auth;

import android.content.Context;

import app.util2.PrefsStore;

/**
 * Carrier app ids and keys (cmccAppid, cuccAppkey, woClientId, ...) kept in the SDK's preferences;
 * "" when none is stored.
 */
public class ConfigReader {
    public static String getConfig(Context context, String key) {
        return PrefsStore.getString(context, key, "");
    }
}
