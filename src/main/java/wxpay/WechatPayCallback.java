/*
 * Branches on the code in the order reply: 1006 or 1010 opens one-key login, 0 with data starts
 * payment, and anything else shows the server's msg. For a payment it builds the PayReq, reports
 * the order, posts the sticky event and only then calls sendReq, so the event is posted before the
 * pay request is sent.
 */
package wxpay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.UmengOrderInfo;
import com.dorvovik.douyin_android.bean.UmengVipOrder;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.dorvovik.douyin_android.bean.req.ReqWechatPayBean;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.OneKeyLogin;
import app.util.UserSession;
import event.MessageEvent;
import net.ellazo.ApiCallback;

/**
 * Handles the API_WECHAT_PAY order reply: the order's pay parameters (appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign) go to the WeChat SDK as a PayReq. The order is reported and
 * posted sticky as "msg_wechat_order", which WXPayEntryActivity reads when the pay result comes.
 */
public class WechatPayCallback implements ApiCallback {
    public final VipActivity activity;
    public final ReqWechatPayBean order;

    public WechatPayCallback(VipActivity activity, ReqWechatPayBean order) {
        this.activity = activity;
        this.order = order;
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
    public void onSuccess(String response) {
        try {
            // The body is parsed once per field; optInt gives 0 and optString gives "" when a
            // field is missing.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");
            // 1006 and 1010 go to OneKeyLogin unchanged and start no payment. Code 0 with an empty
            // data string takes the final branch and only shows msg.
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(activity, code);
            } else if (code == 0 && !TextUtils.isEmpty(data)) {
                JSONObject payData = new JSONObject(data);
                PayReq req = new PayReq();
                req.appId = payData.optString("appid");
                req.partnerId = payData.optString("partnerid");
                req.prepayId = payData.optString("prepayid");
                req.packageValue = payData.optString("package");
                req.nonceStr = payData.optString("noncestr");
                req.timeStamp = payData.optString("timestamp");
                req.sign = payData.optString("sign");

                UserInfo userInfo = UserSession.getUserInfo(activity);
                // With no stored user, the level before purchase counts as 0.
                int levelBefore = userInfo != null ? userInfo.getVipLevel() : 0;
                // The report and the sticky order share one timestamp, so both record the same
                // order time.
                long orderTime = System.currentTimeMillis();
                AnalyticsReporter.reportVipOrder(activity, "WechatPay",
                        new UmengVipOrder(levelBefore, order.getDuration(), orderTime));

                UmengOrderInfo orderInfo = new UmengOrderInfo();
                orderInfo.setLevelBefore(levelBefore);
                orderInfo.setLevelAfter(order.getVipType());
                orderInfo.setVipDuration(order.getDuration());
                // A null coupon id is stored as 0.
                orderInfo.setCounponid(order.getCouponid() != null ? order.getCouponid() : 0);
                orderInfo.setOrderTime(orderTime);
                // postSticky keeps the latest event of this class on the bus, so a subscriber that
                // registers later, when the pay result arrives, still receives it; any later
                // sticky MessageEvent, whatever its msg, replaces it.
                EventBus.getDefault().postSticky(new MessageEvent("msg_wechat_order", new Gson().toJson(orderInfo)));

                activity.wxApi.sendReq(req);
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            // A malformed reply or data string is only logged; if parsing data fails, nothing has
            // been reported, posted or sent yet.
            e.printStackTrace();
        }
    }
}
