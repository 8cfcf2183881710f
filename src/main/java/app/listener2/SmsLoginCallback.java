/*
 * Handles the response to the verification-code send request on SmsLoginFragment.
 * fragment.codeSent becomes true only when the body's code is 0. It becomes false on onError or
 * any other code. onFailure and JSON errors leave it unchanged.
 */
package app.listener2;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import net.ellazo.ApiCallback;

/**
 * 发送验证码
 */
public class SmsLoginCallback implements ApiCallback {
    public final SmsLoginFragment fragment;

    public SmsLoginCallback(SmsLoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        // The flag is cleared before the error is shown, so the fragment treats the code as not
        // sent.
        fragment.codeSent=false;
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
            if (code==0){
                // The success toast uses the activity, and the failure toast below uses the cached
                // context.
                AppUtils.showToast(fragment.activity,fragment.getString(R.string.success_code_send));
                fragment.codeSent=true;
            }else {
                fragment.codeSent=false;
                AppUtils.showToast(fragment.context,msg);
            }

        } catch (JSONException e) {
            // Malformed JSON is only printed, so codeSent keeps whatever value it had.
            e.printStackTrace();
        }
    }
}
