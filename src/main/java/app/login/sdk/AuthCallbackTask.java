/*
 * Hands a token result to the manager's token listener; the manager posts this task to the main
 * thread. On code 1000 it reads "token" from the JSON body and starts a one-key login through
 * ApiClient. Any other code except 1011 hides the login container instead. The progress dialog is
 * dismissed unless something throws first, and the login button is made clickable again whenever a
 * listener exists.
 */
package app.login.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.util.DialogHelper;
import app.util.LoginContextHolder;
import app.util.LoginResponseCallback;

import config.SdkConfig;
import config.SdkManager;

import callbacks.TokenResultListener;

import net.ellazo.ApiClient;

import org.json.JSONObject;

public class AuthCallbackTask implements Runnable {
    public final OneKeyLoginManager manager;
    public final int resultCode;
    public final String responseBody;

    @Override
    public void run() {
        TokenResultListener listener = manager.tokenResultListener;
        if (listener != null) {
            // The cast expects a LoginContextHolder, and it sits outside the try block, so a
            // listener of another type throws ClassCastException on the main thread.
            LoginContextHolder holder = (LoginContextHolder) listener;
            try {
                if (resultCode == 1000) {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String token = jsonObject.optString("token");
                    // optString returns an empty string when "token" is absent, so the login call
                    // receives "" rather than null.
                    ApiClient.getInstance(holder.context).oneKeyLogin(token + "", "", new LoginResponseCallback(holder));
                } else if (resultCode != 1011) {
                    SdkManager sdkManager = SdkManager.getInstance();
                    OneKeyLoginManager oneKeyLoginManager = OneKeyLoginManager.getInstance();
                    int oneLevelDebugLog = SdkConfig.debugLevel;
                    ViewGroup viewGroup = oneKeyLoginManager.loginContainer;
                    if (viewGroup != null) {
                        viewGroup.setVisibility(View.GONE);
                    }
                }
                DialogHelper.dismissProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This sits outside the try block, so the button is re-enabled even when parsing or
            // the login call throws.
            Button button = manager.loginButton;
            if (button != null) {
                button.setClickable(true);
            }
        }
    }

    public AuthCallbackTask(OneKeyLoginManager manager, int resultCode, String responseBody) {
        this.manager = manager;
        this.resultCode = resultCode;
        this.responseBody = responseBody;
    }
}
