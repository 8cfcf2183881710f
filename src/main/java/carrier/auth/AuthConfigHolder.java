/*
 * Gets this device's masked number from whichever operator PermissionUtil reports and caches it in
 * PrefsStore until the wall-clock expiry "timeend". dispatchAuth first reuses a valid cached
 * number. Otherwise it picks the operator's channel from its switch preferences and starts an
 * asynchronous SDK request, whose callback ends in notifySuccess or notifyFailure. Both of those
 * cancel the TimerHolder timer, clear SdkConfig.authStarted and pick the OneKeyLoginManager
 * through manager(). Only then do they report to the getPhoneInfo listener, to the auth page, or
 * to both.
 */
package carrier.auth;

import android.content.Context;
import android.os.SystemClock;

import app.login.sdk.OneKeyLoginManager;
import app.login.sdk.StringConcat;
import app.login.sdk.TokenCallbackBridge;
import app.util2.PermissionUtil;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import app.util2.TimerHolder;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import config.SdkConfig;

import org.json.JSONObject;

/**
 * Pre-fetches this device's (masked) number from its carrier and hands the outcome on: to the
 * auth page when it waits for the number (type 3, or asked for while a pre-fetch ran), otherwise
 * to the getPhoneInfo listener.
 */
public class AuthConfigHolder {
    /**
     * Double-checked singleton; volatile keeps other threads from seeing a partly built instance.
     */
    public static volatile AuthConfigHolder instance;
    /**
     * Set from outside; cachedNumber treats a null context as having no cached number.
     */
    public Context context;
    /**
     * Optional; when null, the CMCC request falls back to AuthnHelper.getInstance(context).
     */
    public AuthnHelper authnHelper;
    public int networkType;
    public int retryCount;
    /**
     * When set, manager() casts it to TokenCallbackBridge to reach its manager, so any other
     * implementation makes that cast fail.
     */
    public TokenEventListener tokenListener;

    public static AuthConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AuthConfigHolder.class) {
                if (instance == null) {
                    instance = new AuthConfigHolder();
                }
            }
        }
        return instance;
    }

    /**
     * The masked number of the last pre-fetch for this operator, or "" when there is none or its
     * cache time ("timeend") has passed.
     */
    public String cachedNumber(String operator) {
        // "timeend" is a wall-clock millisecond time. A missing value reads as 0, which is always
        // in the past, so nothing counts as cached.
        if (context == null || PrefsStore.getLong(context, "timeend", 0L) <= System.currentTimeMillis()) {
            return "";
        }
        // Each operator caches under its own key. Any operator other than CTCC or CUCC, unknown
        // ones included, reads the CMCC key.
        String key = "CTCC".equals(operator) ? "ctcc_number" : "CUCC".equals(operator) ? "cucc_fakeMobile" : "cmcc_securityphone";
        return PrefsStore.getString(context, key, "");
    }

    public void dispatchAuth(final int type, String deviceInfo, final long startTime, final long timeout) {
        final String operator = PermissionUtil.getOperator(context);
        // The uptime clock is not moved by wall-clock changes, so it measures only how long the
        // carrier request takes.
        final long begin = SystemClock.uptimeMillis();
        // A valid cached number skips the network: success 1022 is reported at once with duration
        // 0 and the cached flag true.
        if (StringUtils.isNotEmpty(cachedNumber(operator))) {
            notifySuccess(1022, operator, StringUtils.formatResult(1022, "预取号成功", "预取号成功"), "",
                    operator, type, 0L, startTime, timeout, true, "预取号成功");
            return;
        }
        // Request timeout in seconds, default 4; each channel below converts it to its own unit.
        int seconds = PrefsStore.getInt(context, "getPhoneInfoTimeOut", 4);
        // The same channel switches as CarrierAuth.dispatchByOperator; anything that is not
        // Unicom or Telecom goes to China Mobile.
        if ("CTCC".equals(operator)) {
            // Switch values 1 and 2 both enable the channel; any other value reports 1001 with
            // sdkCode "1020".
            int ctccSwitch = PrefsStore.getInt(context, "ctccSwitch", 1);
            if (ctccSwitch == 1 || ctccSwitch == 2) {
                // With the default 4 seconds, ms is 4000 and the setting is built as (2000, 2000,
                // 4000).
                int ms = seconds * 1000;
                CtAuth.getInstance().requestPreLogin(new CtSetting(ms / 2, ms / 2, ms),
                        new CtccPrefetchListener(this, "", operator, type, begin, startTime, timeout));
                return;
            }
            String message = "电信运营商通道未开启";
            notifyFailure(1001, operator, StringUtils.buildErrorMessage(1001, message, message), type, "1020", "check_error", 0L, startTime, timeout, false);
        } else if ("CUCC".equals(operator)) {
            int woSwitch = PrefsStore.getInt(context, "woSwitch", 1);
            int cuccSwitch = PrefsStore.getInt(context, "cuccSwitch", 1);
            // woSwitch is checked before cuccSwitch, so the OauthManager channel runs only when
            // the first channel is off.
            if (woSwitch == 1 || woSwitch == 2) {
                // Initialised again on every request with the stored credentials before mobileAuth
                // is called.
                UniAccountHelper.getInstance().init(context, ConfigReader.getConfig(context, "woClientId"), ConfigReader.getConfig(context, "woClientSecret"));
                UniAccountHelper.getInstance().mobileAuth(seconds * 1000,
                        new CuccPrefetchListener(this, "", operator, type, begin, startTime, timeout));
                return;
            } else if (cuccSwitch == 1 || cuccSwitch == 2) {
                SDKManager.init(context, ConfigReader.getConfig(context, "cuccAppkey"), ConfigReader.getConfig(context, "cuccAppid"));
                // Receives the raw seconds value, where the other channels get seconds times 1000.
                OauthManager.getInstance(context).getAuthoriseCode(seconds,
                        new CuccSdkCallback(this, "", operator, type, begin, startTime, timeout));
                return;
            }
            String message = "联通运营商通道未开启";
            notifyFailure(1001, operator, StringUtils.buildErrorMessage(1001, message, message), type, "1020", "check_error", 0L, startTime, timeout, false);
        } else {
            int cmccSwitch = PrefsStore.getInt(context, "cmccSwitch", 1);
            if (cmccSwitch == 1 || cmccSwitch == 2) {
                AuthnHelper helper = authnHelper != null ? authnHelper : AuthnHelper.getInstance(context);
                helper.getPhoneInfo(ConfigReader.getConfig(context, "cmccAppid"), ConfigReader.getConfig(context, "cmccAppkey"), new TokenListener() {
                    @Override
                    public void onGetTokenComplete(int requestCode, JSONObject result) {
                        // Measured from begin, so the duration covers only the carrier round trip.
                        long elapsed = SystemClock.uptimeMillis() - begin;
                        // A null result becomes code -1 with an empty number, which takes the
                        // failure branch.
                        int resultCode = result == null ? -1 : result.optInt("resultCode");
                        String number = result == null ? "" : result.optString("securityphone");
                        // Success needs both code 103000 and a non-empty number. Anything else
                        // reports 1023, carrying the carrier's own code and desc.
                        if (resultCode == 103000 && StringUtils.isNotEmpty(number)) {
                            long cacheTime = PrefsStore.getLong(context, "cmccPreFlag", 3600L);
                            // cmccPreFlag is in seconds (default 3600). With 3600, timeend becomes
                            // now plus 3,600,000 ms, so the number is reused for one hour.
                            PrefsStore.putLong(context, "timeend", cacheTime * 1000L + System.currentTimeMillis());
                            PrefsStore.putString(context, "cmcc_securityphone", number);
                            notifySuccess(1022, operator, StringUtils.formatResult(1022, "预取号成功", "预取号成功"), "",
                                    operator, type, elapsed, startTime, timeout, false, "预取号成功");
                        } else {
                            // String.valueOf turns a null result into the text "null" instead of
                            // throwing.
                            String detail = String.valueOf(result);
                            String desc = result == null ? "" : result.optString("desc");
                            notifyFailure(1023, operator, StringUtils.formatResult(resultCode, desc, detail), type,
                                    resultCode + "", desc, elapsed, startTime, timeout, false);
                        }
                    }
                });
                return;
            }
            String message = "移动运营商通道未开启";
            notifyFailure(1001, operator, StringUtils.buildErrorMessage(1001, message, message), type, "1020", "check_error", 0L, startTime, timeout, false);
        }
    }

    /**
     * Prefers the manager held by the registered bridge, otherwise the global instance.
     */
    private OneKeyLoginManager manager() {
        return tokenListener != null ? ((TokenCallbackBridge) tokenListener).manager : OneKeyLoginManager.getInstance();
    }

    public void notifySuccess(int code, String operator, String result, String token, String requestId, int type,
                              long duration, long startTime, long timeout, boolean cached, String message) {
        // A result is in, so the getPhoneInfo timeout no longer applies.
        TimerHolder.cancelTimer();
        // Cleared here and in notifyFailure, so every finished request resets it, whatever its
        // outcome.
        SdkConfig.authStarted.set(false);
        OneKeyLoginManager manager = manager();
        // For type 3 the || short-circuits and retryFlag is left untouched. For other types
        // getAndSet reads and clears it, so only one result serves a page that was waiting.
        boolean pageWaiting = type == 3 || SdkConfig.retryFlag.getAndSet(false);
        // Type 3 requests wait for the page, not for a getPhoneInfo result, so the listener is
        // skipped for them.
        if (type != 3) {
            // "1" marks success, and the stage string is the type itself; for example, type 2
            // gives stage "2".
            manager.notifyTokenError(code, operator, type, "" + type, "1", result, StringConcat.joinLongAndString(timeout, ""),
                    duration, SystemClock.uptimeMillis() - startTime, "" + code, message, cached, false);
        }
        if (pageWaiting) {
            // openAuthPage reads the number back from the PrefsStore cache, so the number must be
            // stored before this runs.
            AuthCoordinator.getInstance().openAuthPage(operator, startTime, timeout);
        }
    }

    public void notifyFailure(int code, String operator, String result, int type, String sdkCode, String message,
                              long duration, long startTime, long timeout, boolean cached) {
        // A result is in, so the getPhoneInfo timeout no longer applies.
        TimerHolder.cancelTimer();
        SdkConfig.authStarted.set(false);
        OneKeyLoginManager manager = manager();
        boolean pageWaiting = type == 3 || SdkConfig.retryFlag.getAndSet(false);
        String timeoutText = StringConcat.joinLongAndString(timeout, "");
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (type != 3) {
            // "0" marks failure; sdkCode names the failing step, for example "1020" for a channel
            // that is switched off.
            manager.notifyTokenError(code, operator, type, sdkCode, "0", result, timeoutText, duration, elapsed, "" + code, message, cached, false);
        }
        if (pageWaiting) {
            // The page cannot show a number: the app falls back to LoginActivity.
            manager.openLoginPage(code, operator, type, sdkCode, "0", result, timeoutText, duration, elapsed, "" + code, message, cached, false);
        }
    }

    /**
     * Registered by OneKeyLoginManager.init (TokenCallbackBridge).
     */
    public interface TokenEventListener {
    }
}
