/*
 * Static wrappers over one private SharedPreferences file; each takes the context and reads or
 * writes one key. Reads return the given default when the key is absent. Writes use apply, so they
 * reach memory at once and disk later in the background.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed SharedPreferences access for the one-key-login code. Its values (SDK version, carrier
 * switches and cache times, device mac, prefetched numbers) are kept in their own file, apart
 * from the app's own preferences.
 */
public class PrefsStore {

    public static final String PREFS_NAME = "one_key_login_sdk";

    /**
     * Looked up on every call; Android keeps one instance per file name in a process, so all
     * callers share the same in-memory values.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reading a key stored with another type throws ClassCastException, so each key must always be
     * written and read with the same type.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
