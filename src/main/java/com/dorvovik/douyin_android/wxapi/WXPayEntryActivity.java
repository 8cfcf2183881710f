/*
 * Shows the result of a WeChat payment. onCreate and onNewIntent pass the intent to the API
 * object, whose onResp opens a confirmation dialog for pay responses. A sticky EventBus
 * subscription delivers order details as JSON into orderInfo, which is used only for an analytics
 * report after a successful payment. Either dialog button shows a success or failure toast by
 * result code, posts the close-VIP-popup event and finishes. Page statistics bracket resume and
 * pause.
 */
package com.dorvovik.douyin_android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.bean.UmengOrderInfo;
import com.dorvovik.douyin_android.bean.UmengVipPay;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.UserSession;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.reflect.TypeToken;
import event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi2;
    public UmengOrderInfo orderInfo;


    /**
     * Sticky on the main thread, so an order event posted before subscribing is still delivered,
     * and the field is written on the same thread as onResp.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent event) {
        if (event == null) return;
        switch (event.getMsg()) {
            case "msg_wechat_order":
                //接收订单数据
                orderInfo = new Gson().fromJson(event.getData(), new TypeToken<UmengOrderInfo>() {
                }.getType());
                break;
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_pay_result);
        wxApi2 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi2.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes getIntent return the newest intent before it is handled.
        setIntent(intent);
        wxApi2.handleIntent(intent, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        //mobclickagent 统计页面
        MobclickAgent.onPageEnd("微信支付结果页");
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        //mobclickagent 统计页面
        MobclickAgent.onPageStart("微信支付结果页");
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
        // Only pay responses are handled; any other type leaves the activity open with no dialog.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // A code of 0 means success; any other value, including a user cancel, takes the
            // failure branch.
            if (baseResp.errCode == 0) {
                // On success the user info is refreshed, presumably to pick up the new VIP state.
                UserSession.fetchUserInfo(getApplicationContext());
                // Both buttons run the same code, and both outcomes use the same dialog texts;
                // only the toast string differs between success and failure.
                DialogHelper.showConfirmDialog(this, R.layout.dialog_alert, "请确认支付结果", "支付完成",
                        "重新支付", false, new DialogHelper.DialogCallback() {
                            @Override
                            public void onCancel() {
                                AppUtils.showToastView(getApplicationContext(), getResources().getString(R.string.pay_success));
                                EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                                AppUtils.showToastView(getApplicationContext(), getResources().getString(R.string.pay_success));
                                EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                finish();
                            }
                        });
                //埋点数据上报
                if (orderInfo != null) {
                    UmengVipPay umengVipPay = new UmengVipPay(orderInfo.getLevelAfter(),
                            orderInfo.getVipDuration(),
                            System.currentTimeMillis(),
                            orderInfo.getCounponid());

                    AnalyticsReporter.reportVipPay(getApplicationContext(), "WechatPay", umengVipPay);
                }
            } else {
                // The failure dialog has the same layout and labels as the success one, but its
                // toast shows the failed message.
                DialogHelper.showConfirmDialog(this, R.layout.dialog_alert, "请确认支付结果", "支付完成",
                        "重新支付", false, new DialogHelper.DialogCallback() {
                            @Override
                            public void onCancel() {
                                AppUtils.showToastView(getApplicationContext(), getResources().getString(R.string.pay_failed));
                                EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                finish();
                            }

                            @Override
                            public void onConfirm() {
                                AppUtils.showToastView(getApplicationContext(), getResources().getString(R.string.pay_failed));
                                EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                finish();
                            }
                        });
            }
        }
    }
}
