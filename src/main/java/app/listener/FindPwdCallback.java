/*
 * Handles the server's reply to the find-password verification step. A JSON code of 0 opens
 * SetPwdActivity in "reset" mode with the trimmed mobile number and verification code, and stops
 * the resend countdown. Any other code shows msg as a toast, and HTTP errors go to the activity's
 * showError.
 */
package app.listener;

import android.content.Intent;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.FindPwdActivity;
import com.dorvovik.douyin_android.activity.SetPwdActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import net.ellazo.ApiCallback;
import app.util.AppUtils;

public class FindPwdCallback implements ApiCallback {

    public final FindPwdActivity activity;

    public FindPwdCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode, String content) {
        activity.showError(statusCode, content);
    }

    @Override
    public void onFailure(IOException e) {
        String tag = activity.tag;
        e.getMessage();
    }

    @Override
    public void onSuccess(String content) {
        try {
            // optInt gives 0 when "code" is missing, which takes the success branch. A body that
            // is not JSON throws JSONException, which is caught below.
            int code = new JSONObject(content).optInt("code");
            String msg = new JSONObject(content).optString("msg");
            Intent intent;
            if (code == 0) {
                intent = new Intent(activity, SetPwdActivity.class);
                intent.putExtra("key", "reset");
                intent.putExtra("mobile", activity.et_mobile.getText().toString().trim());
                intent.putExtra("code", activity.et_code.getText().toString().trim());
                activity.startActivity(intent);
                // The timer may be null. Cancelling it means CodeCountDownTimer.onFinish does not
                // run, so the next lines restore the button the same way that method does.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    activity.tv_getcode.setClickable(true);
                    activity.tv_getcode.setText("重新获取");
                    activity.tv_getcode.setTextColor(activity.getResources().getColor(R.color.cl_ff7500));
                }
            } else {
                AppUtils.showToastView(activity.getApplicationContext(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
