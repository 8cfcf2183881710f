/*
 * Implements TokenResultListener and stores the Context that LoginResponseCallback uses for
 * toasts, preferences and activity starts.
 */
package app.util;

import android.content.Context;

import callbacks.TokenResultListener;

public class LoginContextHolder implements TokenResultListener {
    public final Context context;

    public LoginContextHolder(Context context) {
        this.context = context;
    }
}
