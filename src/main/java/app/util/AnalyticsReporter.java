/*
 * Builds Umeng custom events for login, registration, VIP order and VIP payment. Each one is a
 * HashMap of string keys to values, sent through MobclickAgent.onEventObject under a fixed event
 * id. All four events share the static device label. The login, order and pay events read the
 * "loginTime" preference and parse it as epoch milliseconds, so that key must hold a decimal
 * number before they run. The order and pay events also take the user from UserSession and the
 * channel from the UMENG_CHANNEL manifest meta-data.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.bean.UmengVipOrder;
import com.dorvovik.douyin_android.bean.UmengVipPay;

import java.util.HashMap;

/**
 * des:友盟统计通用报告
 */
public class AnalyticsReporter {
    /**
     * Computed once when the class loads, as brand and model joined by a hyphen, and reused as the
     * Device value of every event.
     */
    public static String deviceModel = android.os.Build.BRAND +
            "-" + android.os.Build.MODEL;

    /**
     * A null userInfo sends nothing, and the way argument is passed through unchanged as the Way
     * value.
     */
    public static void reportLogin(Context ctx, LoginInfo userInfo, String way) {
        String loginTime = PrefsUtils.getValue(ctx, "loginTime", "");
        if (userInfo==null){
            return;
        }
        //##用户登录事件##
        HashMap<String, Object> map = new HashMap<>();
        map.put("User", userInfo.getPhone());
        map.put("Device", deviceModel);
        map.put("Way", way);
        map.put("Login_Time", AppUtils.formatDateTime(Long.parseLong(loginTime)));
        MobclickAgent.onEventObject(ctx, "ZSJX_EVENT_LOGIN", map);
        userInfo.getPhone();
        AppUtils.formatDateTime(Long.parseLong(loginTime));
    }

    public static void reportRegister(Context ctx, LoginInfo userInfo) {
        //##用户注册事件##
        HashMap<String, Object> map = new HashMap<>();
        map.put("User", userInfo.getPhone());
        map.put("Device", deviceModel);
        // Registration time is the moment of the call rather than a stored value, formatted as
        // yyyy-MM-dd HH:mm:ss by AppUtils.formatDateTime.
        map.put("Register_Time", AppUtils.formatDateTime(System.currentTimeMillis()));
        MobclickAgent.onEventObject(ctx, "ZSJX_EVENT_REGISTER", map);
        userInfo.getPhone();
        AppUtils.formatDateTime(System.currentTimeMillis());
    }

    /**
     * Vip 提交订单事件
     */
    public static void reportVipOrder(Context ctx, String way, UmengVipOrder vipOrder) {
        //##用户提交订单事件##
        HashMap<String, Object> map = new HashMap<>();
        map.put("User", UserSession.getUserInfo(ctx).getPhone());
        map.put("Login_Time", AppUtils.formatDateTime(Long.parseLong(PrefsUtils.getValue(ctx, "loginTime", ""))));
        map.put("Device", deviceModel);
        map.put("Channel", DeviceUtils.getMetaDataValue(ctx, "UMENG_CHANNEL"));
        map.put("Pay_Way", way);
        // The previous level is sent as its display name from AppUtils.getVipTypeName, so an
        // unknown code sends an empty string.
        map.put("Vip_Before", AppUtils.getVipTypeName(vipOrder.getVipBefore()));
        // Duration is the month count followed by 个月, so 3 becomes "3个月".
        map.put("Vip_Duration", vipOrder.getVipDuration() + "个月");
        map.put("Vip_OrderTime", AppUtils.formatDateTime(vipOrder.getOrderTime()));
        MobclickAgent.onEventObject(ctx, "ZSJX_EVENT_VIP_ORDER", map);
        vipOrder.getVipBefore();
        vipOrder.getVipDuration();
        AppUtils.formatDateTime(vipOrder.getOrderTime());
    }

    /**
     * Vip 支付成功事件
     */
    public static void reportVipPay(Context ctx, String way, UmengVipPay vipPay) {
        //##用户支付成功事件##
        HashMap<String, Object> map = new HashMap<>();
        map.put("User", UserSession.getUserInfo(ctx).getPhone());
        map.put("Login_Time", AppUtils.formatDateTime(Long.parseLong(PrefsUtils.getValue(ctx, "loginTime", ""))));
        map.put("Device", deviceModel);
        map.put("Channel", DeviceUtils.getMetaDataValue(ctx, "UMENG_CHANNEL"));
        map.put("Pay_Way", way);
        // Unlike the order event, this records the level after payment and the buy time instead of
        // the order time.
        map.put("Vip_After",            AppUtils.getVipTypeName(vipPay.getVipAfter()));
        map.put("Vip_Duration",vipPay.getVipDuration()+"个月");
        map.put("Vip_BuyTime", AppUtils.formatDateTime(vipPay.getBuyTime()));
        MobclickAgent.onEventObject(ctx, "ZSJX_EVENT_VIP_PAY", map);
        vipPay.getVipAfter();
        vipPay.getVipDuration();
        AppUtils.formatDateTime(vipPay.getBuyTime());
    }


}
