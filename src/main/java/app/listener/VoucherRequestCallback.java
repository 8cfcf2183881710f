/*
 * Handles the reply to a card request made from the card screen. Codes 1006 and 1010 open the
 * one-key login prompt. A zero code shows msg, closes the popup, posts a
 * card_voucher_package_message event for other screens and reloads the card list. Any other code
 * shows msg as a toast.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.CradActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.OneKeyLogin;
import org.greenrobot.eventbus.EventBus;
import event.MessageEvent;
import net.ellazo.ApiCallback;

public class VoucherRequestCallback implements ApiCallback {

    private final CradActivity activity;

    public VoucherRequestCallback(CradActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            int code = new JSONObject(json).optInt("code");
            String msg = new JSONObject(json).optString("msg");
            // This check does not return, so codes 1006 and 1010 also reach the else branch below
            // and show msg.
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(activity, code);
            }
            if (code == 0) {
                activity.showToast(msg);
                activity.popupWindow.dismiss();
                // 通知需要进行更新操作的页面
                EventBus.getDefault().post(new MessageEvent("card_voucher_package_message", ""));
                // 刷新当前页面
                activity.loadCards(0, 1, 30, "refresh");
            } else {
                AppUtils.showToastView(activity, msg);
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
