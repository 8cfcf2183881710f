/*
 * Receives the CUCC prefetch outcome through a CallBack that has separate success and failure
 * methods, instead of as one JSON string. onSuccess accepts the result only when code is 0 and the
 * response text parses to JSON with a non-empty fakeMobile and accessCode. It then saves both
 * values with an expiry time to PrefsStore and calls notifySuccess with 1022. Other outcomes, and
 * every onFailed call, go to notifyFailure with 1023, and exceptions inside onSuccess are reported
 * with 1014. Successful results use the same cucc_ keys and timeend key as CuccPrefetchListener.
 */
package carrier.auth;

import android.os.SystemClock;

import app.login.sdk.ErrorMessages;
import app.login.sdk.IntStringConcat;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import com.sdk.base.api.CallBack;
import config.SdkConfig;

import org.json.JSONObject;

/**
 * 联通SDK预取号回调
 */
public class CuccSdkCallback implements CallBack<Object> {
    public final AuthConfigHolder manager;
    public final String carrierPrefix;
    public final String requestId;
    public final int requestType;
    public final long startTime;
    public final long sdkTimeStart;
    public final long sdkTimeEnd;

    public CuccSdkCallback(AuthConfigHolder manager, String carrierPrefix, String requestId,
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
    public void onSuccess(int code, String msg, int status, Object response, String seq) {
        try {
            if (code == 0) {
                // response is turned into text with toString before parsing, so a null response
                // throws NullPointerException and the catch block reports it as 1014.
                JSONObject resultJson = new JSONObject(response.toString());
                String fakeMobile = resultJson.optString("fakeMobile");
                String accessCode = resultJson.optString("accessCode");
                if (StringUtils.isNotEmpty(fakeMobile) && StringUtils.isNotEmpty(accessCode)) {
                    // Uses the same cuccPreFlag lifetime and 1800-second default as
                    // CuccPrefetchListener, so by default the expiry is 1800000 ms past the
                    // current wall-clock time.
                    long cacheTime = PrefsStore.getLong(manager.context, "cuccPreFlag", 1800L);
                    long expireTime = cacheTime * 1000L + System.currentTimeMillis();
                    PrefsStore.putLong(manager.context, "timeend", expireTime);
                    PrefsStore.putString(manager.context, "cucc_fakeMobile", fakeMobile);
                    PrefsStore.putString(manager.context, "cucc_accessCode", carrierPrefix + accessCode);
                    int prefetchSuccessCode = 1022;
                    manager.notifySuccess(prefetchSuccessCode, requestId,
                            StringUtils.formatResult(prefetchSuccessCode,
                                    "预取号成功",
                                    "预取号成功"), "",
                            requestId, requestType, SystemClock.uptimeMillis() - startTime,
                            sdkTimeStart, sdkTimeEnd, false, "预取号成功");
                } else {
                    // The carrier code reported is status, not code. code appears only in the
                    // detail string, next to msg, response and seq, as in
                    // "_code=0_msg=..._status=...".
                    manager.notifyFailure(1023, requestId,
                            StringUtils.formatResult(status,
                                    msg,
                                    "_code=" + code +
                                            "_msg=" + msg +
                                            "_status=" + status +
                                            "_response=" + response +
                                            "_seq=" + seq),
                            requestType,
                            status + "", msg,
                            SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                            sdkTimeEnd, false);
                }
            } else {
                // A non-zero code still arrives through onSuccess, so it is reported as a failure
                // here, with the same status-based code and full detail string.
                manager.notifyFailure(1023, requestId,
                        StringUtils.formatResult(status,
                                msg,
                                "_code=" + code +
                                        "_msg=" + msg +
                                        "_status=" + status +
                                        "_response=" + response +
                                        "_seq=" + seq),
                        requestType,
                        status + "", msg,
                        SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                        sdkTimeEnd, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int catFields = SdkConfig.logLevel;
            // Exception is caught, so a throw from PrefsStore or from notifySuccess also lands
            // here; a throw from notifySuccess would produce a second report, a failure with 1014.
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

    @Override
    public void onFailed(int code, int status, String msg, String seq) {
        // The carrier reported failure, so no response exists and the detail string holds only
        // code, msg, status and seq. The status is turned into the carrier code string through
        // IntStringConcat.joinIntAndString.
        manager.notifyFailure(1023, requestId,
                StringUtils.formatResult(status,
                        msg,
                        "_code=" + code +
                                "_msg=" + msg +
                                "_status=" + status +
                                "_seq=" + seq),
                requestType,
                IntStringConcat.joinIntAndString(status, ""), msg,
                SystemClock.uptimeMillis() - startTime, sdkTimeStart,
                sdkTimeEnd, false);
    }
}
