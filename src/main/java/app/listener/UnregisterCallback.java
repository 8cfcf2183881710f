/*
 * Handles the reply to an account deletion request. A parsed reply with code 0 toasts success,
 * clears the stored login info, posts a logout MessageEvent on the default EventBus and finishes
 * the activity. Any other code toasts the server's msg. Network failures and error replies are
 * passed to the activity's own handlers.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.UnRegisterActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.UserSession;
import event.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import net.ellazo.ApiCallback;

public class UnregisterCallback implements ApiCallback {

    public final UnRegisterActivity activity;

    public UnregisterCallback(UnRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            int code = new JSONObject(result).optInt("code");
            String msg = new JSONObject(result).optString("msg");
            // optInt yields 0 when "code" is missing, so such a reply is treated as success.
            if (code == 0) {
                AppUtils.showToastView(activity.getApplicationContext(), "注销账号成功");
                // Login info is cleared before the event is posted, so every logout subscriber
                // runs after the session is gone.
                UserSession.clearLoginInfo(activity);
                EventBus.getDefault().post(new MessageEvent("logout",""));
                activity.finish();
            }else{
                AppUtils.showToastView(activity.getApplicationContext(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException e) {
        this.activity.showNetworkDisconnectedHint();
    }

    @Override
    public void onError(int code, String msg) {
        this.activity.showError(code, msg);
    }
}
