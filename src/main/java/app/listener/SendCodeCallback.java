/*
 * Reports the outcome of a request on the unregister screen. A zero code shows the
 * success_code_send string, and any other code shows the server's msg. A network failure shows the
 * disconnected hint, and an error code goes to showError. A malformed reply is only printed.
 */
package app.listener;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.UnRegisterActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import net.ellazo.ApiCallback;

public class SendCodeCallback implements ApiCallback {

    private final UnRegisterActivity activity;

    public SendCodeCallback(UnRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            int code = new JSONObject(json).optInt("code");
            String msg = new JSONObject(json).optString("msg");
            if (code == 0) {
                // A missing code parses as 0, so such a reply shows the success text.
                AppUtils.showToastView(activity.getApplicationContext(), activity.getString(R.string.success_code_send));
            } else {
                AppUtils.showToastView(activity.getApplicationContext(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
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
