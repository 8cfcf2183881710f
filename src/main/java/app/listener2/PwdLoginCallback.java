/*
 * Handles the password-login response. Code 0 with non-empty data is parsed with Gson into a
 * BaseResult<LoginInfo> and saved through UserSession. When the login data is present, the user
 * info is fetched, MainActivity starts and the hosting activity finishes. Any other code shows msg
 * as a toast, while onError and onFailure go to the fragment's error displays.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.fragment.PwdLoginFragment;

import java.io.IOException;
import java.lang.reflect.Type;

import app.util.AppUtils;
import app.util.UserSession;
import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PwdLoginCallback implements ApiCallback {
    public final PwdLoginFragment fragment;
    public PwdLoginCallback(PwdLoginFragment fragment) { this.fragment = fragment; }

    @Override
    public void onSuccess(String responseBody) {
        try {
            int code = new JSONObject(responseBody).optInt("code");
            String msg = new JSONObject(responseBody).optString("msg");
            String data = new JSONObject(responseBody).optString("data");
            // A missing code reads as 0, so both a zero code and a non-empty data string are
            // needed. Anything else goes to the toast branch.
            if(code == 0 && !TextUtils.isEmpty(data)){
                Gson jsonParser = new Gson();
                Type type = new TypeToken<BaseResult<LoginInfo>>(){}.getType();
                BaseResult<LoginInfo> result = jsonParser.fromJson(responseBody, type);
                // The save runs before the null check below, so a null LoginInfo is still passed
                // to saveLoginInfo.
                UserSession.saveLoginInfo(fragment.context, result.getData());
                if(result.getData() != null){
                    // The user info fetch is started before leaving the screen. Finishing the
                    // hosting activity removes the login screen from the back stack, so back does
                    // not return to it.
                    UserSession.fetchUserInfo(fragment.context);
                    Intent intent = new Intent(fragment.context, MainActivity.class);
                    fragment.startActivity(intent);
                    fragment.activity.finish();
                }
            }else{
                AppUtils.showToastView(fragment.activity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // The keyboard is hidden for inputViews on every outcome of onSuccess, including a
            // JSON error. onError and onFailure do not hide it.
            fragment.hideKeyboard(fragment.inputViews);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        fragment.showError(errorCode, message);
    }

    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
    }
}
