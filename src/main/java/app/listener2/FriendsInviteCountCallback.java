/*
 * Handles a friend-invite response for FriendsActivity. onError and onFailure pass to the
 * activity's error and disconnected hints. On success, codes 1006 or 1010 open the one-key login
 * prompt. Code 0 is parsed with Gson into a raw BaseResult. A parsed code of 0 resets the invite
 * button and the friend count, then calls loadInvitationTask; any other parsed code shows the
 * server msg.
 */
package app.listener2;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.fragment.FriendsActivity;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.OneKeyLogin;
import net.ellazo.ApiCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class FriendsInviteCountCallback implements ApiCallback {

    public final FriendsActivity activity;
    public FriendsInviteCountCallback(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        activity.showError(code, msg);
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
    }

    @Override
    public void onSuccess(String resultData) {
        try {
            JSONObject jsonObject = new JSONObject(resultData);
            // optInt yields 0 when "code" is missing, so such a body is also parsed as a success.
            int code = jsonObject.optInt("code");
            String msg = new JSONObject(resultData).optString("msg");
            String dataJson = new JSONObject(resultData).optString("data");
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(activity,code);
            }

            if (code == 0) {
                // 解析结果
                Gson parser = new Gson();
                Type type = new TypeToken<BaseResult>() {
                }.getType();
                final BaseResult res = parser.fromJson(resultData, type);
                if (res.getCode() == 0) {
                    // The button is made clickable again with white text and the orange
                    // background, and the count label is set to "(0人)", before the invitation task
                    // is loaded anew.
                    activity.inviteButton.setText("邀请好友");
                    activity.inviteButton.setClickable(true);
                    activity.inviteButton.setTextColor(activity.getColor(R.color.white));
                    activity.inviteButton.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_ungister_no));
                    activity.friendsNum.setText("(0人)");
                    // Runs after the UI reset, so any state loadInvitationTask applies replaces
                    // the defaults set just above.
                    activity.loadInvitationTask();
                } else {
                    // Server error
                    AppUtils.showToast(activity,msg);
                }
            }
        } catch (JSONException e) {
            // A JSON error is only printed, leaving the button and count as they were.
            e.printStackTrace();
        }
    }
}
