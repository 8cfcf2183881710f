/*
 * Handles the prefetch result of the CUCC SDK. It arrives as a JSON string whose resultData field
 * is itself JSON text and is parsed a second time. Success requires resultCode 0 and a non-empty
 * mobile and accessCode inside resultData; the masked number, the prefixed access code and a new
 * expiry time are then saved to PrefsStore, and notifySuccess runs with 1022 and the carrier's
 * resultMsg. Any other case calls notifyFailure with 1023, and an exception thrown in the body is
 * reported with 1014.
 */
package carrier.auth;

import android.os.SystemClock;

import app.login.sdk.ErrorMessages;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import com.unikuwei.mianmi.account.shield.ResultListener;
import config.SdkConfig;

import org.json.JSONObject;

/**
 * 联通SDK预取号结果监听器
 */
public class CuccPrefetchListener implements ResultListener {
    public final AuthConfigHolder manager;
    public final String carrierPrefix;
    public final String requestId;
    public final int requestType;
    public final long startTime;
    public final long sdkTimeStart;
    public final long sdkTimeEnd;

    public CuccPrefetchListener(AuthConfigHolder manager, String carrierPrefix, String requestId,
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
            JSONObject jsonObject = new JSONObject(result);
            // A missing key gives 0 for resultCode and an empty string for the other two, so a
            // reply without resultCode is treated as code 0.
            int resultCode = jsonObject.optInt("resultCode");
            String resultData = jsonObject.optString("resultData");
            String resultDesc = jsonObject.optString("resultMsg");
            if (resultCode == 0) {
                if (StringUtils.isNotEmpty(resultData)) {
                    // resultData arrives as text, so it is parsed again here. Malformed text
                    // throws, and the catch block reports it with 1014.
                    JSONObject dataInfo = new JSONObject(resultData);
                    String maskPhone = dataInfo.optString("mobile");
                    String accessCode = dataInfo.optString("accessCode");
                    if (StringUtils.isNotEmpty(maskPhone) && StringUtils.isNotEmpty(accessCode)) {
                        // cuccPreFlag defaults to 1800 seconds, so by default the expiry is
                        // 1800000 ms, thirty minutes, past the current wall-clock time. It
                        // overwrites the timeend key that the CTCC listener also writes.
                        long cacheTime = PrefsStore.getLong(manager.context, "cuccPreFlag", 1800L);
                        long expireTime = cacheTime * 1000L + System.currentTimeMillis();
                        PrefsStore.putLong(manager.context, "timeend", expireTime);
                        PrefsStore.putString(manager.context, "cucc_fakeMobile", maskPhone);
                        // Only the access code gets carrierPrefix in front; the masked mobile is
                        // stored exactly as received.
                        PrefsStore.putString(manager.context, "cucc_accessCode", carrierPrefix + accessCode);
                        int prefetchSuccessCode = 1022;
                        // The carrier's resultMsg is passed both as the message and as the last
                        // argument, where the CTCC listener passes a fixed text.
                        manager.notifySuccess(prefetchSuccessCode, requestId,
                                StringUtils.formatResult(prefetchSuccessCode,
                                        resultDesc,
                                        "预取号成功"), "",
                                requestId, requestType, SystemClock.uptimeMillis() - startTime,
                                sdkTimeStart, sdkTimeEnd, false, resultDesc);
                    } else {
                        manager.notifyFailure(1023, requestId,
                                StringUtils.formatResult(resultCode,
                                        resultDesc,
                                        result),
                                requestType,
                                resultCode + "", resultDesc,
                                SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                                sdkTimeEnd, false);
                    }
                } else {
                    // resultCode was 0 but resultData was empty, so the report carries code 0 and
                    // whatever resultMsg the reply held.
                    manager.notifyFailure(1023, requestId,
                            StringUtils.formatResult(resultCode,
                                    resultDesc,
                                    result),
                            requestType,
                            resultCode + "", resultDesc,
                            SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                            sdkTimeEnd, false);
                }
            } else {
                manager.notifyFailure(1023, requestId,
                        StringUtils.formatResult(resultCode,
                                resultDesc,
                                result),
                        requestType,
                        resultCode + "", resultDesc,
                        SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                        sdkTimeEnd, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int catFields = SdkConfig.logLevel;
            // Exception is caught, not just JSON errors, so a throw from PrefsStore or from
            // notifySuccess itself also ends here; a throw from notifySuccess leads to a second
            // report, this time a failure with 1014.
            manager.notifyFailure(1014, requestId,
                    ErrorMessages.formatError(e,
                            new StringBuilder("mOperatePreCUCC--Exception_e="),
                            1014,
                            e.getClass().getSimpleName()),
                    requestType,
                    "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                    sdkTimeEnd,
                    false);
        }
    }
}
