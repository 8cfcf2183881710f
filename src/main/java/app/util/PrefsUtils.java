/*
 * Reads, writes and removes values in one private SharedPreferences file, so every key used
 * through these methods shares a single namespace. getValue picks the typed getter from the
 * runtime type of its default, so the default must match the stored type; SharedPreferences throws
 * ClassCastException on a mismatch. Writes and removals use commit, which writes synchronously on
 * the calling thread.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences获取, use支持 Int|String|Long|Boolean|Float
 */
public class PrefsUtils {

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, T defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("zshd_douyin_android_sp", Context.MODE_PRIVATE);

        if (sharedPreferences != null) {
            // A null default, or a type other than String, Integer, Boolean, Float or Long,
            // matches no branch and yields null.
            if (defaultValue instanceof String) {
                return (T) sharedPreferences.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sharedPreferences.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defaultValue));
            }
        }

        return null;
    }

    public static void putValue(Context context, String key, Object object) {
        SharedPreferences.Editor edit = context.getSharedPreferences("zshd_douyin_android_sp", Context.MODE_PRIVATE).edit();

        if (object instanceof String) {
            edit.putString(key, (String) object);
        } else if (object instanceof Integer) {
            edit.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            edit.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            edit.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            edit.putLong(key, (Long) object);
        } else {
            // Any other non-null object is stored as its toString text, so reading it back needs a
            // String default.
            edit.putString(key, object.toString());
        }

        edit.commit();
    }

    public static void removeValue(Context context, String key) {
        SharedPreferences.Editor edit = context.getSharedPreferences("zshd_douyin_android_sp", Context.MODE_PRIVATE).edit();

        edit.remove(key).commit();
    }
}
