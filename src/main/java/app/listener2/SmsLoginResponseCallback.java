/*
 * Handles the SMS login response on SmsLoginFragment. A body with code 0 and a non-empty data
 * string is parsed with Gson into BaseResult<LoginInfo>, and the login info is saved. For
 * loginType 1, user info is fetched, MainActivity opens and the screen closes. For loginType 2,
 * the registration is reported and a bonus check goes out with SmsLoginCallback2. After a saved
 * result the countdown timer is cancelled; any other body shows the server msg as a toast.
 */
package app.listener2;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.UserSession;
import net.ellazo.ApiCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SmsLoginResponseCallback implements ApiCallback {
    public final SmsLoginFragment fragment;

    public SmsLoginResponseCallback(SmsLoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        fragment.showError(code, msg);
    }

    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
    }

    @Override
    public void onSuccess(String resultData) {

        try {
            JSONObject jsonObject = new JSONObject(resultData);
            int code = jsonObject.optInt("code");
            String msg = new JSONObject(resultData).optString("msg");
            String dataJson = new JSONObject(resultData).optString("data");

            // Both conditions are needed: for example {"code":0,"data":""} fails the second and
            // falls to the toast below.
            if (code==0 && !TextUtils.isEmpty(dataJson)){
                // 解析结果
                Gson parser = new Gson();
                Type type = new TypeToken<BaseResult<LoginInfo>>() {
                }.getType();
                final BaseResult<LoginInfo> res = parser.fromJson(resultData, type);
                // A null parse or missing data shows msg instead of saving anything.
                if (res != null && res.getData() != null) {
                    // Keep user's information into app
                    UserSession.saveLoginInfo(fragment.context, res.getData());
                    // 类型： 1：登录， 2：注册
                    int loginType = res.getData().getLoginType();
                    // The login info is saved before this switch, so any other loginType value
                    // saves the info and cancels the timer but neither navigates nor checks a
                    // bonus.
                    switch (loginType) {
                        case 1:
                            // Request user's information
                            UserSession.fetchUserInfo(fragment.context);
                            // 跳转
                            Intent intentMain = new Intent(fragment.context, MainActivity.class);
                            // MainActivity is started before the keyboard is hidden and the
                            // activity finished, so the new screen is launched from a live
                            // context.
                            fragment.startActivity(intentMain);

                            // 隐藏输入法面板
                            fragment.hideKeyboard(fragment.inputViews);

                            // 关闭页面
                            fragment.activity.finish();
                            break;
                        case 2:
                            // Report & inform the register operation
                            AnalyticsReporter.reportRegister(fragment.context, res.getData());

                            /**
                             * 检查赠送金币
                             */
                            fragment.requester.checkBonus(new SmsLoginCallback2(fragment));
                            // For a registration the screen stays open; what follows is left to
                            // SmsLoginCallback2.
                            break;

                    }
                    //关闭计时器
                    CountDownTimer countDownTimer = fragment.countDownTimer;
                    // The countdown is cancelled for every saved result, whether it was a login or
                    // a registration.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                } else {
                    // Server error
                    AppUtils.showToast(fragment.activity,msg);
                }
            } else {
                // Any non-zero code, or an empty data string, shows the server msg and leaves the
                // screen as it is.
                AppUtils.showToast(fragment.activity,msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
