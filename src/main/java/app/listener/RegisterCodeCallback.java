/*
 * Handles the server reply to a code-send request and records the outcome in the activity's
 * codeSent flag. A parsed reply with code 0 toasts success and sets the flag. Any other code
 * clears the flag and toasts the server's msg. Error replies clear the flag and go to the
 * activity's error display.
 */
package app.listener;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.RegisterActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import net.ellazo.ApiCallback;

public class RegisterCodeCallback implements ApiCallback {

    public final RegisterActivity activity;

    public RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // optInt returns 0 when "code" is absent, so such a reply counts as success.
            // Unparsable JSON takes neither branch and leaves codeSent unchanged.
            int code = new JSONObject(result).optInt("code");
            String msg = new JSONObject(result).optString("msg");
            if (code == 0) {
                AppUtils.showToastView(this.activity, this.activity.getString(R.string.success_code_send));
                this.activity.codeSent = true;
            }else{
                this.activity.codeSent = false;
                AppUtils.showToastView(this.activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String msg) {
        this.activity.codeSent = false;
        this.activity.showError(code, msg);
    }

    @Override
    public void onFailure(IOException e) {
        // Unlike onError, a network failure leaves codeSent as it was.
        this.activity.showNetworkDisconnectedHint();
    }
}
