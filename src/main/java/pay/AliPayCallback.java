/*
 * Handles the server's reply to a payment order request: errors and network failures become
 * toasts, while a successful reply is parsed with Gson, reported to analytics and handed to an
 * AliPayRunnable on a new thread. It writes the order time and the activity into PayResultHolder's
 * static fields, which that holder's result handler later reads.
 */
package pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dorvovik.douyin_android.MainApplication;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.UmengVipOrder;
import com.dorvovik.douyin_android.bean.result.ResAliPay;

import java.io.IOException;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class AliPayCallback implements ApiCallback{
    public final Context context;

    public AliPayCallback(Context c){
        context = c;
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.showToastView(MainApplication.context, "Error：[code="+code+" ; msg="+message+"]");
    }

    @Override
    public void onFailure(IOException e) {
        AppUtils.showToastView(context, context.getResources().getString(R.string.hint_network_disconnected));
    }

    @Override
    public void onSuccess(String response) {
        try {
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");
            // Codes 1006 and 1010 open the one-key login; since they are not 0, the toast in the
            // else branch shows as well.
            if (code == 1006 || code == 1010){
                OneKeyLogin.showOneKeyLogin(context,code);
            }
            if (code == 0 && !TextUtils.isEmpty(data)){
                BaseResult<ResAliPay> result = new Gson().fromJson(response, new TypeToken<BaseResult<ResAliPay>>() {}.getType());
                if (result.getData() != null) {
                    PayResultHolder.orderTime = System.currentTimeMillis();
                    UmengVipOrder umengVipOrder = new UmengVipOrder(PayResultHolder.orderType, PayResultHolder.productId, PayResultHolder.orderTime);
                    AnalyticsReporter.reportVipOrder(context, "AliPay", umengVipOrder);

                    // The context must be an Activity here, or the cast throws ClassCastException.
                    Activity activity = (Activity)context;
                    String orderStr = result.getData().getBody();
                    // Stored before the thread starts, so the result handler has an activity for
                    // its dialog when the result arrives.
                    PayResultHolder.activity = activity;
                    Runnable payRunnable = new AliPayRunnable(activity, orderStr);
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }else {
                AppUtils.showToastView(context, "code:"+code+"  msg:"+msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
