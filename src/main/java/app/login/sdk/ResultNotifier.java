/*
 * Static bridge that lets code outside the manager report a result through
 * OneKeyLoginManager.notifyError.
 */
package app.login.sdk;

/**
 * Hands the result of a number check (CarrierAuth) to the manager's one-shot listener.
 */
public final class ResultNotifier {
    public static void deliver(OneKeyLoginManager manager, int code, String result) {
        OneKeyLoginManager.notifyError(manager, code, result);
    }
}
