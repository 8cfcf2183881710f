/*
 * Handles the three outcomes of the change-password request for ChangePwdActivity. A parsed body
 * with code 0 shows a success toast and closes the screen, and any other code shows the server's
 * msg. HTTP-level errors and I/O failures are handed back to the activity to display.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.ChangePwdActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import net.ellazo.ApiCallback;

public class ChangePwdCallback implements ApiCallback {
    private final ChangePwdActivity activity;

    public ChangePwdCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // optInt gives 0 when "code" is missing, so a JSON body with no code field counts as
            // success.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            if (code == 0) {
                AppUtils.showToastView(activity.getApplicationContext(),"修改密码成功");
                activity.finish();
            } else {
                AppUtils.showToastView(activity,msg);
            }
        } catch (JSONException e) {
            // A body that is not JSON only gets logged here, so no toast shows and the screen
            // stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String message) {
        activity.showError(code, message);
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
    }
}
