// Stand-in for the China Telecom account SDK (cn.com.chinatelecom.account.api), which no package registry serves.
package cn.com.chinatelecom.account.api.e;

import android.content.Context;

/** Keeps the SDK's pending log records in its own preferences. */
public class c_2 {
    private static final String PREFS = "ctcc_sdk_log";

    public static String a(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("records", "");
    }

    public static void a(Context context, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("records", value).apply();
    }
}
