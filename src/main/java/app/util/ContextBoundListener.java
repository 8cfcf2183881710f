/*
 * Implements LoginPageListener and only keeps the Context passed to its constructor, in a public
 * final field.
 */
package app.util;

import android.content.Context;

import callbacks.LoginPageListener;

public class ContextBoundListener implements LoginPageListener {
    public final Context context;

    public ContextBoundListener(Context context) {
        this.context = context;
    }
}
