/*
 * Passes an error code and message to the manager's error listener and then clears it, so each
 * registered listener gets at most one error.
 */
package app.login.sdk;

import callbacks.ErrorListener;

public class ErrorCallbackTask implements Runnable {
    public final OneKeyLoginManager manager;
    public final int errorCode;
    public final String errorMessage;

    @Override
    public void run() {
        ErrorListener listener = manager.errorListener;
        if (listener != null) {
            listener.onError(errorCode, errorMessage);
            // Clearing after the call overwrites any listener that onError itself registers.
            manager.errorListener = null;
        }
    }

    public ErrorCallbackTask(OneKeyLoginManager manager, int errorCode, String errorMessage) {
        this.manager = manager;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
