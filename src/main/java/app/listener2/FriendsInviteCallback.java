/*
 * Handles the response to the invite-code request for FriendsActivity. onError and onFailure pass
 * to the activity's error and disconnected hints. On success the envelope code is read first: 1006
 * or 1010 opens the one-key login prompt, and 0 leads to a Gson parse whose invite code is stored
 * in activity.extraText. FriendsShareClickListener later passes extraText to the share popup.
 */
package app.listener2;

import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.GetInviterCodeBean;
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

public class FriendsInviteCallback implements ApiCallback {

    public final FriendsActivity activity;
    public FriendsInviteCallback(FriendsActivity activity) {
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
            // optInt returns 0 when "code" is absent, so a body without a code goes down the
            // success path.
            int code = jsonObject.optInt("code");
            String msg = new JSONObject(resultData).optString("msg");
            String dataJson = new JSONObject(resultData).optString("data");
            // These two codes bring up the one-key login prompt and skip the parse, since they are
            // not 0.
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(activity,code);
            }

            if (code == 0) {
                // 解析结果
                Gson parser = new Gson();
                Type type = new TypeToken<BaseResult<GetInviterCodeBean>>() {
                }.getType();
                final BaseResult<GetInviterCodeBean> res = parser.fromJson(resultData, type);
                // The code is checked again on the parsed object; a non-zero value there shows the
                // server msg as a toast.
                if (res.getCode() == 0) {
                    activity.extraText=res.getData().getInvitecode();
                } else {
                    // Server error
                    AppUtils.showToast(activity,msg);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed; the user sees nothing and extraText stays unchanged.
            e.printStackTrace();
        }
    }
}
