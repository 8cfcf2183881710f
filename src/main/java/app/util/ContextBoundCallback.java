/*
 * Implements AuthResultListener and only keeps the Context it was constructed with, in a public
 * final field.
 */
package app.util;

import android.content.Context;

import callbacks.AuthResultListener;

public class ContextBoundCallback implements AuthResultListener {
    public final Context context;

    public ContextBoundCallback(Context context) {
        this.context = context;
    }
}
