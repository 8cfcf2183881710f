/*
 * Hands an authorization result to the manager's auth listener. The JSON message is parsed, code
 * 1022 asks for permissions using the listener's context, and the listener is then cleared so each
 * registration fires at most once.
 */
package app.login.sdk;

import app.util.ContextBoundCallback;
import app.util.OneKeyLogin;

import callbacks.AuthResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResultTask implements Runnable {
    public final OneKeyLoginManager manager;
    public final int resultCode;
    public final String resultMessage;

    @Override
    public void run() {
        AuthResultListener listener = manager.authListener;
        if (listener != null) {
            ContextBoundCallback fullReport = (ContextBoundCallback) listener;
            try {
                JSONObject jsonObject = new JSONObject(resultMessage);
                String message = jsonObject.optString("message");
                if (resultCode == 1022) {
                    OneKeyLogin.requestPermissions(fullReport.context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cleared even when parsing fails, so later results for this manager are dropped until
            // a new listener is set.
            manager.authListener = null;
        }
    }

    public AuthResultTask(OneKeyLoginManager manager, int resultCode, String resultMessage) {
        this.manager = manager;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }
}
