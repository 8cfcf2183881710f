/*
 * Runs a one-tap phone number check through a carrier SDK picked from the device's operator
 * string, and reports one success or failure per attempt. startAuth uses the shared
 * SdkConfig.authRunning flag to block overlapping attempts, then reads SdkConfig.authState on the
 * executor. Depending on that state, it hands off to CarrierAuthManager or to dispatchByOperator.
 * dispatchByOperator reads per-operator switch preferences to choose authWo, authUnicom,
 * authMobile or authTelecom, along with a one-character channel code. Each SDK callback either
 * passes an access code to sendTokenRequest, which encrypts a payload and calls reportSuccess, or
 * calls reportFailure. Both report methods clear the running flag.
 */
package carrier.auth;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import app.login.sdk.ErrorMessages;
import app.login.sdk.IntStringConcat;
import app.login.sdk.ListenerBridge;
import app.login.sdk.ResultNotifier;
import app.login.sdk.StringConcat;
import app.util2.PermissionUtil;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.sdk.base.api.CallBack;
import com.sdk.base.api.ToolUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.manager.oauth.cucc.OauthManager;
import com.unikuwei.mianmi.account.shield.ResultListener;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import config.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. No code in this class assigns context, cmccHelper, listener or
 * sessionKey, so they must be set on the instance before startAuth, or the guards and lookups
 * below fail.
 */
public class CarrierAuth {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile CarrierAuth instance;
    public Context context;
    public AuthnHelper cmccHelper;
    /**
     * Both report methods cast this to ListenerBridge, so any other implementation throws
     * ClassCastException there. While it is null, nothing is delivered and authRunning is never
     * cleared.
     */
    public AuthListener listener;
    /**
     * Passed through StringUtils.buildKey in sendTokenRequest. The built key must have at least 16
     * characters, or substring throws and the attempt is reported as 1014.
     */
    public String sessionKey;

    /**
     * Ends an attempt with a token. It frees the running flag, hands the token to the bridge's
     * manager through ResultNotifier, then records the outcome with stage 11 and status "1".
     */
    public void reportSuccess(int errorCode, String operator, String token, String accessCode, long duration, long startTime, long timeout) {
        AuthListener authListener = this.listener;
        if (authListener != null) {
            ListenerBridge bridge = (ListenerBridge) authListener;
            Objects.requireNonNull(bridge);
            int i = SdkConfig.sdkFlag;
            // The flag is cleared before delivery, so a startAuth call made from inside the
            // delivered callback is not silently dropped by the getAndSet guard.
            SdkConfig.authRunning.set(false);
            // Time since the attempt began. It is measured again here, so it is a little later
            // than the duration the caller computed from the same startTime.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            ResultNotifier.deliver(bridge.manager, errorCode, token);
            ReportManager.getInstance().report(errorCode, operator, 11, "11", "1", "本机号校验成功", StringConcat.joinLongAndString(timeout, ""), duration, elapsed, IntStringConcat.joinIntAndString(errorCode, ""), "本机号校验成功", false, false);
        }
    }

    /**
     * Failure counterpart of reportSuccess. It delivers the message instead of a token and reports
     * status "0". The stage is sent as a string, and extra is carried as the detail text.
     */
    public void reportFailure(int errorCode, String operator, String message, int stage, String errCode, String extra, long duration, long startTime, long timeout) {
        AuthListener authListener = this.listener;
        if (authListener != null) {
            ListenerBridge bridge = (ListenerBridge) authListener;
            Objects.requireNonNull(bridge);
            int i = SdkConfig.sdkFlag;
            SdkConfig.authRunning.set(false);
            long elapsed = SystemClock.uptimeMillis() - startTime;
            ResultNotifier.deliver(bridge.manager, errorCode, message);
            ReportManager.getInstance().report(errorCode, operator, 11, IntStringConcat.joinIntAndString(stage, ""), "0", message, StringConcat.joinLongAndString(timeout, ""), duration, elapsed, IntStringConcat.joinIntAndString(errorCode, ""), extra, false, false);
        }
    }

    /**
     * Entry point for an attempt. The task is built first but only runs after the context and
     * executor checks and the running-flag claim.
     */
    public void startAuth(ExecutorService executor, final long startTime, final long timeout) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    // State 2 routes by operator here. Any other value except 1 goes through
                    // CarrierAuthManager unless the account is switched off.
                    int i = SdkConfig.authState.get();
                    // State 1 only sets authEnabled and reports nothing.
                    if (i == 1) {
                        SdkConfig.authEnabled.set(true);
                    } else if (i != 2) {
                        // A stored accOff of 1 ends the attempt at once with 1032. The default 0
                        // lets it continue.
                        if (1 == PrefsStore.getInt(CarrierAuth.this.context, "accOff", 0)) {
                            CarrierAuth carrierAuth = CarrierAuth.this;
                            String operator = PermissionUtil.getOperator(carrierAuth.context);
                            String errorMessage = StringUtils.buildErrorMessage(1032, "用户被禁用", "用户被禁用");
                            carrierAuth.reportFailure(1032, operator, errorMessage, 11, "1032", "check_error", SystemClock.uptimeMillis() - startTime, startTime, timeout);
                        } else {
                            SdkConfig.authEnabled.set(true);
                            CarrierAuthManager.getInstance().dispatch(11, startTime, timeout);
                        }
                    } else {
                        // authEnabled is set false on this path, in contrast to the other two
                        // branches.
                        SdkConfig.authEnabled.set(false);
                        CarrierAuth.getInstance().dispatchByOperator(PermissionUtil.getOperator(CarrierAuth.this.context), startTime, timeout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    int i2 = SdkConfig.sdkFlag;
                    CarrierAuth carrierAuth2 = CarrierAuth.this;
                    String operator2 = PermissionUtil.getOperator(carrierAuth2.context);
                    String simpleName = e.getClass().getSimpleName();
                    String errorMessage2 = ErrorMessages.formatError(e, new StringBuilder("authStart--Exception_e="), 1014, simpleName);
                    carrierAuth2.reportFailure(1014, operator2, errorMessage2, 11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - startTime, startTime, timeout);
                }
            }
        };
        Context context = this.context;
        // Checked before the running flag is claimed, so a missing context or executor reports
        // 1014 without blocking later attempts. getOperator receives the possibly null context
        // here.
        if (context == null || executor == null) {
            String operator = PermissionUtil.getOperator(context);
            String errorMessage = StringUtils.buildErrorMessage(1014, "未初始化", "未初始化");
            reportFailure(1014, operator, errorMessage, 11, "1014", "AuthStart()未初始化", SystemClock.uptimeMillis() - startTime, startTime, timeout);
            return;
        }
        // getAndSet is atomic. If two calls race, the one that finds true returns with no report
        // and only one task runs. The flag stays set until a report method clears it.
        if (SdkConfig.authRunning.getAndSet(true)) {
            return;
        }
        executor.execute(task);
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each creating one.
     */
    public static CarrierAuth getInstance() {
        if (instance == null) {
            synchronized (CarrierAuth.class) {
                if (instance == null) {
                    instance = new CarrierAuth();
                }
            }
        }
        return instance;
    }

    public void dispatchByOperator(final String operator, final long startTime, final long timeout) {
        try {
            int i = SdkConfig.sdkFlag;
            // 0 = China Unicom, 1 = China Telecom, anything else = China Mobile
            char c = 65535;
            // The hash values pair with the string compared next. The equals call confirms the
            // match, so a hash collision cannot choose the wrong carrier. A null operator throws
            // here, and the catch at the end reports it as 1014.
            int hashCode = operator.hashCode();
            if (hashCode != 2078865) {
                if (hashCode == 2079826 && operator.equals("CUCC")) {
                    c = 0;
                }
            } else if (operator.equals("CTCC")) {
                c = 1;
            }
            if (c == 0) {
                // Both switches default to 1, so with no stored values the Wo path runs with
                // channel "4". woSwitch is checked first. For example, woSwitch 0 with cuccSwitch
                // 2 reaches authUnicom with "6". Only values 1 and 2 open a channel.
                int i2 = PrefsStore.getInt(this.context, "cuccSwitch", 1);
                int i3 = PrefsStore.getInt(this.context, "woSwitch", 1);
                if (i3 == 1) {
                    authWo(operator, startTime, timeout, "4");
                    return;
                } else if (i3 == 2) {
                    authWo(operator, startTime, timeout, "8");
                    return;
                } else if (i2 == 1) {
                    authUnicom(operator, startTime, timeout, "2");
                    return;
                } else if (i2 == 2) {
                    authUnicom(operator, startTime, timeout, "6");
                    return;
                } else {
                    // Every channel switch for this operator is off, so the attempt ends with 1001
                    // and no SDK is called.
                    String operator2 = StringUtils.buildErrorMessage(1001, "联通运营商通道未开启", "联通运营商通道未开启");
                    reportFailure(1001, operator, operator2, 11, "1020", "check_error", SystemClock.uptimeMillis() - startTime, startTime, timeout);
                    return;
                }
            } else if (c != 1) {
                // Any operator string other than CUCC or CTCC, including an empty one, takes this
                // branch.
                int i4 = PrefsStore.getInt(this.context, "cmccSwitch", 1);
                if (i4 == 1) {
                    authMobile(operator, startTime, timeout, "1");
                    return;
                } else if (i4 == 2) {
                    authMobile(operator, startTime, timeout, "5");
                    return;
                } else {
                    String operator3 = StringUtils.buildErrorMessage(1001, "移动运营商通道未开启", "移动运营商通道未开启");
                    reportFailure(1001, operator, operator3, 11, "1020", "check_error", SystemClock.uptimeMillis() - startTime, startTime, timeout);
                    return;
                }
            } else {
                // Switch value 1 gives channel "3" and value 2 gives "7". sendTokenRequest adds
                // the gateway field only for these two codes.
                int i5 = PrefsStore.getInt(this.context, "ctccSwitch", 1);
                if (i5 == 1) {
                    authTelecom(operator, startTime, timeout, "3");
                    return;
                } else if (i5 == 2) {
                    authTelecom(operator, startTime, timeout, "7");
                    return;
                } else {
                    String operator4 = StringUtils.buildErrorMessage(1001, "电信运营商通道未开启", "电信运营商通道未开启");
                    reportFailure(1001, operator, operator4, 11, "1020", "check_error", SystemClock.uptimeMillis() - startTime, startTime, timeout);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String simpleName = e.getClass().getSimpleName();
            String errorMessage = ErrorMessages.formatError(e, new StringBuilder("dispatchByOperator--Exception_e="), 1014, simpleName);
            reportFailure(1014, operator, errorMessage, 11, "1014", simpleName, SystemClock.uptimeMillis() - startTime, startTime, timeout);
        }
    }

    // Encrypts the carrier access code payload and reports it as the login token.
    public static void sendTokenRequest(CarrierAuth auth, String str, String str2, String str3, String str4, long j, long j2) {
        Objects.requireNonNull(auth);
        try {
            // Missing preferences become empty strings, so the payload is still built. An empty
            // appId just leaves the field blank.
            String string = PrefsStore.getString(auth.context, "appId", "");
            String string2 = PrefsStore.getString(auth.context, "accountFlag", "");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ap", string);
            jSONObject.put("tk", str2);
            // The telecom channels are the only ones that pass a real gateway value as str3. The
            // other routes pass "", and it is left out.
            if (str4 != null && ("3".equals(str4) || "7".equals(str4))) {
                jSONObject.put("au", str3);
            }
            jSONObject.put("dd", PrefsStore.getString(auth.context, "DID", ""));
            jSONObject.put("ud", PrefsStore.getString(auth.context, "uuid", ""));
            jSONObject.put("vs", "2.3.3.9");
            jSONObject.put("tp", "1");
            // Only channel "2", the authUnicom path with cuccSwitch 1, adds this flag.
            if ("2".equals(str4)) {
                jSONObject.put("nlt", "1");
            }
            // The first 16 characters of the built key and the rest of it go to aesEncrypt as two
            // separate arguments. A key of exactly 16 characters leaves the second argument empty.
            String buildKey = StringUtils.buildKey(auth.sessionKey);
            String substring = buildKey.substring(0, 16);
            String substring2 = buildKey.substring(16);
            // The payload JSON is UTF-8 encoded, encrypted, then Base64-encoded. Failures in any
            // of these steps go to the catch below.
            String encodeToString = Base64.encodeToString(StringUtils.aesEncrypt(jSONObject.toString().getBytes("utf-8"), substring, substring2), 11);
            JSONObject jSONObject2 = new JSONObject();
            StringBuilder sb2;
            // The token is "A", then the channel code, then appId only when accountFlag is "1",
            // then "-" and the ciphertext. For example, channel "4" with appId "abc" gives
            // "A4abc-…" when the flag is set and "A4-…" when it is not.
            if (StringUtils.isNotEmpty(string2) && "1".equals(string2)) {
                sb2 = new StringBuilder();
                sb2.append("A");
                sb2.append(str4);
                sb2.append(string);
            } else {
                sb2 = new StringBuilder();
                sb2.append("A");
                sb2.append(str4);
            }
            jSONObject2.put("token", sb2.append("-").append(encodeToString).toString());
            // The token is wrapped in a JSON object under "token" and reported with code 2000.
            // str2, the carrier access code, is passed along as well.
            auth.reportSuccess(2000, str, jSONObject2.toString(), str2, SystemClock.uptimeMillis() - j, j, j2);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int i2 = SdkConfig.sdkFlag;
            String simpleName = e.getClass().getSimpleName();
            auth.reportFailure(1014, str, ErrorMessages.formatError(e, new StringBuilder("phoneNumVerify--Exception_e="), 1014, simpleName), 11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - j, j, j2);
        }
    }

    /**
     * Initialises UniAccountHelper with the client id and secret on every attempt. The timeout
     * preference is in seconds and is scaled here, so the default 4 becomes 4000 ms.
     */
    public final void authWo(final String str, final long j, final long j2, final String str2) {
        String config = ConfigReader.getConfig(this.context, "woClientId");
        String config2 = ConfigReader.getConfig(this.context, "woClientSecret");
        UniAccountHelper.getInstance().init(this.context, config, config2);
        int i = PrefsStore.getInt(this.context, "getPhoneInfoTimeOut", 4);
        int i2 = i * 1000;
        UniAccountHelper.getInstance().mobileAuth(i2, new ResultListener() {
            @Override
            public void onResult(String str3) {
                try {
                    // A result string that is not valid JSON throws and is reported by the catch
                    // below as 1014.
                    JSONObject jSONObject = new JSONObject(str3);
                    int optInt = jSONObject.optInt("resultCode");
                    String optString = jSONObject.optString("resultData");
                    String optString2 = jSONObject.optString("resultMsg");
                    if (optInt == 0) {
                        // Success needs resultCode 0 and a non-empty resultData. If accessCode is
                        // missing from resultData, optString gives "" and that empty code is still
                        // encrypted and sent.
                        if (StringUtils.isNotEmpty(optString)) {
                            CarrierAuth.sendTokenRequest(CarrierAuth.this, str, new JSONObject(optString).optString("accessCode"), "", str2, j, j2);
                            return;
                        }
                        CarrierAuth carrierAuth = CarrierAuth.this;
                        String str4 = str;
                        String errorMessage = StringUtils.buildErrorMessage(optInt, optString2, str3);
                        // Both failure branches report 2003, with the carrier's result code as the
                        // stage text and its message as the detail.
                        carrierAuth.reportFailure(2003, str4, errorMessage, 11, "" + optInt, optString2, SystemClock.uptimeMillis() - j, j, j2);
                        return;
                    }
                    CarrierAuth carrierAuth2 = CarrierAuth.this;
                    String str5 = str;
                    String errorMessage2 = StringUtils.buildErrorMessage(optInt, optString2, str3);
                    carrierAuth2.reportFailure(2003, str5, errorMessage2, 11, "" + optInt, optString2, SystemClock.uptimeMillis() - j, j, j2);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                    int i3 = SdkConfig.sdkFlag;
                    CarrierAuth carrierAuth3 = CarrierAuth.this;
                    String str6 = str;
                    String simpleName = e.getClass().getSimpleName();
                    String errorMessage3 = ErrorMessages.formatError(e, new StringBuilder("mCUCCAuth--Exception_e="), 1014, simpleName);
                    carrierAuth3.reportFailure(1014, str6, errorMessage3, 11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - j, j, j2);
                }
            }
        });
    }

    /**
     * init takes the app key before the app id. Unlike authWo and authTelecom, the timeout
     * preference goes to getAuthoriseCode unscaled, as the raw number (default 4).
     */
    public final void authUnicom(final String str, final long j, final long j2, final String str2) {
        String config = ConfigReader.getConfig(this.context, "cuccAppid");
        String config2 = ConfigReader.getConfig(this.context, "cuccAppkey");
        SDKManager.init(this.context, config2, config);
        int i = PrefsStore.getInt(this.context, "getPhoneInfoTimeOut", 4);
        OauthManager.getInstance(this.context).getAuthoriseCode(i, new CallBack<Object>() {
            @Override
            public void onSuccess(int i2, String str3, int i3, Object obj, String str4) {
                try {
                    // A code of 0 means success. obj is parsed through toString, so a null obj
                    // throws here and is reported as 1014.
                    if (i2 == 0) {
                        String accessCode = new JSONObject(obj.toString()).optString("accessCode");
                        // An empty access code is treated as a failure even when the code is 0.
                        if (!accessCode.isEmpty()) {
                            CarrierAuth.sendTokenRequest(CarrierAuth.this, str, accessCode, "", str2, j, j2);
                            // The cache is cleared only after a successful hand-off. Failure paths
                            // leave it as it is.
                            ToolUtils.clearCache(CarrierAuth.this.context);
                            return;
                        }
                        CarrierAuth carrierAuth = CarrierAuth.this;
                        String operator = str;
                        // The detail records the code, message, status, the raw response and the
                        // sequence value so the failure can be traced.
                        String errorMessage = StringUtils.buildErrorMessage(i3, str3, "_code=" + i2 + "_msg=" + str3 + "_status=" + i3 + "_response=" + obj + "_seq=" + str4);
                        carrierAuth.reportFailure(2003, operator, errorMessage, 11, "" + i3, str3, SystemClock.uptimeMillis() - j, j, j2);
                        return;
                    }
                    CarrierAuth carrierAuth2 = CarrierAuth.this;
                    String str5 = str;
                    String errorMessage2 = StringUtils.buildErrorMessage(i3, str3, "_code=" + i2 + "_msg=" + str3 + "_status=" + i3 + "_response=" + obj + "_seq=" + str4);
                    carrierAuth2.reportFailure(2003, str5, errorMessage2, 11, "" + i3, str3, SystemClock.uptimeMillis() - j, j, j2);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                    int i4 = SdkConfig.sdkFlag;
                    CarrierAuth carrierAuth3 = CarrierAuth.this;
                    String str6 = str;
                    String simpleName = e.getClass().getSimpleName();
                    String errorMessage3 = ErrorMessages.formatError(e, new StringBuilder("mCUCCAuth--Exception_e="), 1014, simpleName);
                    carrierAuth3.reportFailure(1014, str6, errorMessage3, 11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - j, j, j2);
                }
            }

            @Override
            public void onFailed(int i2, int i3, String str3, String str4) {
                CarrierAuth carrierAuth = CarrierAuth.this;
                String operator = str;
                String errorMessage = StringUtils.buildErrorMessage(i3, str3, "_code=" + i2 + "_msg=" + str3 + "_status=" + i3 + "_seq=" + str4);
                carrierAuth.reportFailure(2003, operator, errorMessage, 11, IntStringConcat.joinIntAndString(i3, ""), str3, SystemClock.uptimeMillis() - j, j, j2);
                int i4 = SdkConfig.sdkFlag;
            }
        });
    }

    /**
     * Uses the shared cmccHelper field. A null helper throws before any callback, and the catch in
     * dispatchByOperator reports it.
     */
    public final void authMobile(final String str, final long j, final long j2, final String str2) {
        String config = ConfigReader.getConfig(this.context, "cmccAppid");
        String config2 = ConfigReader.getConfig(this.context, "cmccAppkey");
        this.cmccHelper.mobileAuth(config, config2, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jSONObject) {
                try {
                    // Three failure shapes are handled: a null result, a result without "token",
                    // and a token that is empty or comes with a resultCode other than 103000.
                    if (jSONObject != null) {
                        jSONObject.toString();
                        int i2 = SdkConfig.sdkFlag;
                        if (jSONObject.has("token")) {
                            String optString = jSONObject.optString("token");
                            int optInt = jSONObject.optInt("resultCode");
                            // Both checks must pass. A non-empty token with any other resultCode
                            // is still a failure.
                            if (!optString.isEmpty() && optInt == 103000) {
                                CarrierAuth.sendTokenRequest(CarrierAuth.this, str, optString, "", str2, j, j2);
                                return;
                            }
                            CarrierAuth carrierAuth = CarrierAuth.this;
                            String str3 = str;
                            String errorMessage = StringUtils.buildErrorMessage(2003, StringUtils.getErrorMsg(jSONObject), "getPhoneInfo()" + jSONObject.toString());
                            carrierAuth.reportFailure(2003, str3, errorMessage, 11, "" + optInt, StringUtils.getErrorCode(jSONObject), SystemClock.uptimeMillis() - j, j, j2);
                            return;
                        }
                        CarrierAuth carrierAuth2 = CarrierAuth.this;
                        String str4 = str;
                        carrierAuth2.reportFailure(2003, str4, StringUtils.buildErrorMessage(2003, StringUtils.getErrorMsg(jSONObject), "getPhoneInfo()" + jSONObject.toString()), 11, "2003", StringUtils.getErrorCode(jSONObject), SystemClock.uptimeMillis() - j, j, j2);
                        return;
                    }
                    // Reached only when the result is null, so the detail always ends as
                    // "getPhoneInfo()null".
                    CarrierAuth carrierAuth3 = CarrierAuth.this;
                    String str5 = str;
                    String details = new StringBuilder().append("getPhoneInfo()").append(jSONObject != null ? jSONObject.toString() : null).toString();
                    carrierAuth3.reportFailure(2003, str5, StringUtils.buildErrorMessage(1023, "SDK获取token失败", details), 11, "2003", "SDK获取token失败", SystemClock.uptimeMillis() - j, j, j2);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                    int i3 = SdkConfig.sdkFlag;
                    CarrierAuth carrierAuth4 = CarrierAuth.this;
                    String str6 = str;
                    String simpleName = e.getClass().getSimpleName();
                    String errorMessage2 = ErrorMessages.formatError(e, new StringBuilder("mCMCCAuth--Exception_e="), 1014, simpleName);
                    carrierAuth4.reportFailure(1014, str6, errorMessage2, 11, "1014", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - j, j, j2);
                }
            }
        });
    }

    public final void authTelecom(final String str, final long j, final long j2, final String str2) {
        // The timeout preference is in seconds. The default 4 becomes 4000 ms, so CtSetting gets
        // 2000, 2000 and 4000.
        int i = PrefsStore.getInt(this.context, "getPhoneInfoTimeOut", 4);
        int i2 = i * 1000;
        CtSetting ctSetting = new CtSetting(i2 / 2, i2 / 2, i2);
        CtAuth.getInstance().requestPreLogin(ctSetting, new cn.com.chinatelecom.account.api.ResultListener() {
            @Override
            public void onResult(String str3) {
                JSONObject optJSONObject;
                try {
                    // A null or empty result skips parsing and is reported as 2003 with the raw
                    // text.
                    if (StringUtils.isNotEmpty(str3)) {
                        JSONObject jSONObject = new JSONObject(str3);
                        int optInt = jSONObject.optInt("result");
                        // Success needs result 0 and a "data" object. The access code and gwAuth
                        // are passed on, and gwAuth becomes the "au" field because this route uses
                        // channel "3" or "7".
                        if (optInt == 0 && (optJSONObject = jSONObject.optJSONObject("data")) != null) {
                            optJSONObject.optString("number");
                            String optString = optJSONObject.optString("accessCode");
                            String optString2 = optJSONObject.optString("gwAuth");
                            CarrierAuth.sendTokenRequest(CarrierAuth.this, str, optString, optString2, str2, j, j2);
                            return;
                        }
                        CarrierAuth carrierAuth = CarrierAuth.this;
                        String operator = str;
                        String errorMessage = StringUtils.buildErrorMessage(optInt, StringUtils.extractMessage(str3), str3);
                        carrierAuth.reportFailure(2003, operator, errorMessage, 11, "2003", str3, SystemClock.uptimeMillis() - j, j, j2);
                        return;
                    }
                    CarrierAuth carrierAuth2 = CarrierAuth.this;
                    String operator2 = str;
                    String errorMessage2 = StringUtils.buildErrorMessage(2003, StringUtils.extractMessage(str3), str3);
                    carrierAuth2.reportFailure(2003, operator2, errorMessage2, 11, "2003", str3, SystemClock.uptimeMillis() - j, j, j2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.toString();
                    int i3 = SdkConfig.sdkFlag;
                    CarrierAuth carrierAuth3 = CarrierAuth.this;
                    String str4 = str;
                    String errorMessage3 = StringUtils.buildErrorMessage(1014, e.getClass().getSimpleName(), new StringBuilder("mCTCCAuth--Exception_e=").append(e.toString()).toString());
                    carrierAuth3.reportFailure(1014, str4, errorMessage3, 11, "2003", e.getClass().getSimpleName(), SystemClock.uptimeMillis() - j, j, j2);
                }
            }
        });
    }

    /**
     * Has no methods. The report methods cast the stored listener to ListenerBridge to reach its
     * manager.
     */
    public interface AuthListener {
    }
}
