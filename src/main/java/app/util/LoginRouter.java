package app.util;

import android.content.Context;

/**
 * Entry to the one-key login page; OneKeyLogin does the work.
 */
public class LoginRouter {

    public static void showOneKeyLogin(Context context, int errorCode) {
        OneKeyLogin.showOneKeyLogin(context, errorCode);
    }

    /**
     * Closes the one-key login page after a login went through.
     */
    public static void finishAuthPage() {
        OneKeyLogin.quitAuthPage();
    }
}
