package app.util;

import android.content.Context;

/**
 * Holds only the constructor's context and declares no methods of its own.
 */
public class ContextBoundCallback implements n3.c_2 {
    public final Context context;

    public ContextBoundCallback(Context context) {
        this.context = context;
    }
}
