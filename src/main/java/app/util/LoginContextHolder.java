package app.util;

import android.content.Context;

/**
 * Carries the context that LoginResponseCallback uses for toasts, storage and starting activities.
 */
public class LoginContextHolder implements n3.e_2 {
    public final Context context;

    public LoginContextHolder(Context context) {
        this.context = context;
    }
}
