/*
 * Handles a reply on the password screen and, on success, chains into login. A zero code calls
 * passwordLogin with the account and password captured at construction, and RegisterResultCallback
 * handles that second reply. Any other code shows the server's msg.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.SetPwdActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import net.ellazo.ApiCallback;

public class SetPwdRequestCallback implements ApiCallback {

    private final SetPwdActivity activity;
    /**
     * Kept so that the follow-up login can reuse the same credentials without reading the form
     * again.
     */
    private final String account;
    private final String password;

    public SetPwdRequestCallback(SetPwdActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuccess(String json) {
        try {
            int code = new JSONObject(json).optInt("code");
            String msg = new JSONObject(json).optString("msg");
            if (code == 0) {
                activity.presenter.passwordLogin(account, password,
                        new RegisterResultCallback(activity));
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // This dismisses the dialog as soon as this reply is handled, even while the chained
            // login is still pending.
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.showError(errorCode, message);
    }
}
