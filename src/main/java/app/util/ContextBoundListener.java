package app.util;

import android.content.Context;

/**
 * Holds only the constructor's context and declares no methods of its own.
 */
public class ContextBoundListener implements n3.f_2 {
    public final Context context;

    public ContextBoundListener(Context context) {
        this.context = context;
    }
}
