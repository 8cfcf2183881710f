/*
 * Receives the WeChat SDK callbacks for this app. onCreate and onNewIntent pass the launching
 * intent to the API object, which calls back onReq or onResp, and the activity finishes after
 * either. Responses become EventBus messages: any error posts a share-failed event, while success
 * posts a share-success event. A successful auth response is then routed by its state to either an
 * async login request or a sticky bind event carrying the code. Page statistics start on resume
 * and end on pause.
 */
package com.dorvovik.douyin_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import app.listener.UrlBuilder;
import event.MessageEvent;
import callback.LoginCallback;
import net.ellazo.ApiClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import format.ParamFormatter;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final int DEFAULT_ERROR_CODE = 0;
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        new WXEntryHandler(this);
        try {
            Intent data = getIntent();
            // handleIntent dispatches to onReq or onResp on this activity; any exception is only
            // printed so creation still completes.
            wxApi.handleIntent(data, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // first launched the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        //mobclickagent 统计页面
        MobclickAgent.onPageEnd("微信授权页");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        // Requests carry no handling; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        baseResp.getType();
        // Three named error codes and the default all post the same failure event, so only ERR_OK
        // differs in behaviour.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                EventBus.getDefault().post(new MessageEvent("msg_wechat_share_failed", ""));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                EventBus.getDefault().post(new MessageEvent("msg_wechat_share_failed", ""));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new MessageEvent("msg_wechat_share_failed", ""));
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The success event goes out for every OK response, auth or not, before any
                // auth-specific handling.
                EventBus.getDefault().post(new MessageEvent("msg_wechat_share_success", ""));
                // Only responses of type 1 are cast to SendAuth.Resp; other OK responses stop
                // after the success event.
                if (baseResp.getType() == 1) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    //用户同意
                    String code = authResp.code;
                    String state = authResp.state;
                    // The state string chooses the flow; a state matching neither case does
                    // nothing beyond the success event.
                    switch (state) {
                        case "Zsjx_Login":
                            ApiClient apiClient = ApiClient.getInstance(this);
                            LoginCallback callback = new LoginCallback(this);
                            String query = ParamFormatter.concat("code=", code, "&wechatType=1");
                            StringBuilder builder = new StringBuilder();
                            // The code is sent both in the URL query and in the signed params.
                            String url = UrlBuilder.build(apiClient.prefs, "API_WECHAT_LOGIN_STATUS", builder, query);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("code", code);
                            params.put("wechatType", "1");
                            // The request runs asynchronously and LoginCallback receives the
                            // result; finish() below runs without waiting for it.
                            apiClient.getAsync(url, params, callback);
                            break;
                        case "Zsjx_Bind":
                            // Sticky posting keeps the code available to a subscriber that
                            // registers after this activity has finished.
                            EventBus.getDefault().postSticky(new MessageEvent("msg_wechat_bind", code));
                            break;
                    }
                }
                break;
            default:
                EventBus.getDefault().post(new MessageEvent("msg_wechat_share_failed", ""));
                break;
        }
        // Every response, success or failure, closes the activity.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        //mobclickagent 统计页面
        MobclickAgent.onPageStart("微信授权页");
    }

    /**
     * For messages with what equal to 1, handleMessage parses the "result" string as JSON and
     * reads four keys. A missing key or malformed JSON throws JSONException, which is logged. The
     * values read are not kept, and other message codes are ignored.
     */
    public static class WXEntryHandler extends Handler {

        public WXEntryHandler(WXEntryActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    try {
                        JSONObject obj = new JSONObject(data.getString("result"));
                        obj.getString("openid");
                        obj.getString("access_token");
                        obj.getString("refresh_token");
                        obj.getString("scope");
                    } catch (JSONException e) {
                        Log.e("DyAndroid.WXEntry_", e.getMessage());
                    }
                    break;
            }
        }
    }

}
