/*
 * Covers all three ApiCallback outcomes: a parsed reply, a server error with code and message, and
 * a transport failure. Only onSuccess reads the body; the other two pass on to the activity's own
 * error and network hints.
 */
package listener;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.FindPwdActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import net.ellazo.ApiCallback;

/**
 * Handles FindPwdActivity's API_GET_SMS_CODE reply, as RegisterCodeCallback does for
 * RegisterActivity: codeSent is set true only when the reply's "code" is 0.
 */
public class SmsCodeCallback implements ApiCallback {

    public final FindPwdActivity activity;

    public SmsCodeCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // The body is parsed once per field. optInt returns 0 when "code" is missing, so a
            // reply without a code is treated like code 0 and counts as sent.
            int code = new JSONObject(result).optInt("code");
            String msg = new JSONObject(result).optString("msg");
            if (code == 0) {
                AppUtils.showToastView(activity, activity.getString(R.string.success_code_send));
                activity.codeSent = true;
            } else {
                activity.codeSent = false;
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            // A body that is not JSON is only logged: codeSent keeps its old value, and no toast
            // appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.codeSent = false;
        activity.showError(code, msg);
    }

    @Override
    public void onFailure(IOException e) {
        // A network failure leaves codeSent unchanged, unlike onError.
        activity.showNetworkDisconnectedHint();
    }
}
