/*
 * Turns the JSON string that the carrier SDK passes to onResult after a number prefetch into one
 * report on the AuthConfigHolder. The result counts as a success only when its result field is 0,
 * a data object is present and number, accessCode and gwAuth are all non-empty. In that case the
 * three values and an expiry time are saved to PrefsStore through the holder's context, and
 * notifySuccess runs with 1022. Any other outcome calls notifyFailure with 1023, or with 1014 when
 * the JSON cannot be parsed.
 */
package carrier.auth;

import android.os.SystemClock;

import app.util2.PrefsStore;
import app.util2.StringUtils;
import cn.com.chinatelecom.account.api.ResultListener;
import config.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电信预取号结果监听器
 */
public class CtccPrefetchListener implements ResultListener {
    public final AuthConfigHolder manager;
    /**
     * Put in front of the accessCode before it is stored, so a prefix "p" and an accessCode "abc"
     * are saved as "pabc".
     */
    public final String carrierPrefix;
    public final String requestId;
    public final int requestType;
    /**
     * Baseline for every reported duration, which is computed as SystemClock.uptimeMillis() minus
     * this value, so it must come from that same clock.
     */
    public final long startTime;
    /**
     * sdkTimeStart and sdkTimeEnd take part in no calculation here and are forwarded unchanged to
     * each notify call.
     */
    public final long sdkTimeStart;
    public final long sdkTimeEnd;

    public CtccPrefetchListener(AuthConfigHolder manager, String carrierPrefix, String requestId,
                                  int requestType, long startTime, long sdkTimeStart, long sdkTimeEnd) {
        this.manager = manager;
        this.carrierPrefix = carrierPrefix;
        this.requestId = requestId;
        this.requestType = requestType;
        this.startTime = startTime;
        this.sdkTimeStart = sdkTimeStart;
        this.sdkTimeEnd = sdkTimeEnd;
    }

    @Override
    public void onResult(String result) {
        try {
            if (StringUtils.isNotEmpty(result)) {
                JSONObject json = new JSONObject(result);
                // optInt returns 0 for a missing key, so a reply without a result field goes down
                // the success branch and is then decided by the data checks.
                int resultCode = json.optInt("result");
                if (resultCode == 0) {
                    JSONObject dataInfo = json.optJSONObject("data");
                    if (dataInfo != null) {
                        String number = dataInfo.optString("number");
                        String accessCode = dataInfo.optString("accessCode");
                        String gwAuth = dataInfo.optString("gwAuth");
                        if (StringUtils.isNotEmpty(number) && StringUtils.isNotEmpty(accessCode) && StringUtils.isNotEmpty(gwAuth)) {
                            // ctccPreFlag is a lifetime in seconds with a default of 600, so by
                            // default the expiry is now plus 600000 ms on the wall clock, ten
                            // minutes ahead.
                            long cacheTime = PrefsStore.getLong(manager.context, "ctccPreFlag", 600L);
                            long expireTime = cacheTime * 1000L + System.currentTimeMillis();
                            // The CUCC handlers also write timeend, so whichever prefetch
                            // succeeded last decides the expiry.
                            PrefsStore.putLong(manager.context, "timeend", expireTime);
                            PrefsStore.putString(manager.context, "ctcc_number", number);
                            PrefsStore.putString(manager.context, "ctcc_accessCode", carrierPrefix + accessCode);
                            PrefsStore.putString(manager.context, "ctcc_gwAuth", gwAuth);
                            int prefetchSuccessCode = 1022;
                            manager.notifySuccess(prefetchSuccessCode, requestId,
                                    StringUtils.formatResult(prefetchSuccessCode,
                                            "预取号成功",
                                            "预取号成功"), "",
                                    requestId, requestType, SystemClock.uptimeMillis() - startTime,
                                    sdkTimeStart, sdkTimeEnd, false, "预取号成功");
                        } else {
                            // Here result was 0 but at least one of the three fields is empty, so
                            // the carrier code reported is 0.
                            manager.notifyFailure(1023, requestId,
                                    StringUtils.formatResult(resultCode,
                                            StringUtils.extractMessage(result),
                                            result),
                                    requestType, resultCode + "",
                                    StringUtils.extractMessage(result), SystemClock.uptimeMillis() - startTime,
                                    sdkTimeStart, sdkTimeEnd, false);
                        }
                    } else {
                        manager.notifyFailure(1023, requestId,
                                StringUtils.formatResult(resultCode,
                                        StringUtils.extractMessage(result),
                                        result),
                                requestType, resultCode + "",
                                StringUtils.extractMessage(result), SystemClock.uptimeMillis() - startTime,
                                sdkTimeStart, sdkTimeEnd, false);
                    }
                } else {
                    // A non-zero result is forwarded as the carrier code, with the message
                    // extracted from the raw string, while 1023 stays the SDK code.
                    manager.notifyFailure(1023, requestId,
                            StringUtils.formatResult(resultCode,
                                    StringUtils.extractMessage(result),
                                    result),
                            requestType, resultCode + "",
                            StringUtils.extractMessage(result), SystemClock.uptimeMillis() - startTime,
                            sdkTimeStart, sdkTimeEnd, false);
                }
            } else {
                // An empty result is never parsed, so the fixed carrier code 1003 and a fixed
                // message are reported instead.
                manager.notifyFailure(1023, requestId,
                        StringUtils.formatResult(1023,
                                StringUtils.extractMessage(result),
                                result),
                        requestType, "1003", "电信SDK未知异常",
                        SystemClock.uptimeMillis() - startTime, sdkTimeStart, sdkTimeEnd, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            e.toString();
            int catFields = SdkConfig.logLevel;
            // Only JSONException is caught, so any other exception from the body reaches the
            // caller of onResult. A parse error reports 1014 as both codes, with the exception
            // class name as the message.
            manager.notifyFailure(1014, requestId,
                    StringUtils.formatResult(1014,
                            e.getClass().getSimpleName(),
                            "mOperatePreCTCC--Exception_e=" + e.toString()),
                    requestType, "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime, sdkTimeStart, sdkTimeEnd, false);
        }
    }
}
