/*
 * Rejects a repeat tap on the same button id within 1000 ms, using two static fields shared by all
 * callers. A tap on a different id always passes and becomes the new reference.
 */
package app.util;

import android.util.Log;

public class ClickGuard {
    public static long lastClickTime;
    public static int lastClickId = -1;

    public static boolean isFastDoubleClick(int buttonId) {

        long time = System.currentTimeMillis();
        long interval = time - lastClickTime;

        final boolean isSameButton = (lastClickId == buttonId);

        if (isSameButton && lastClickTime > 0 && interval < 1000) {
            Log.i("BUTTCLICK", "isFastDoubleClick短时间内按钮多次触发");
            return true;
        }

        lastClickTime = time;
        lastClickId = buttonId;
        return false;
    }

}
