/*
 * Drives the auth page. start applies the theme, then either opens the page from a cached number
 * or asks the manager for one with getPhoneInfo type 3, whose result later calls openAuthPage. The
 * page's login button calls requestToken, which reads a stored access code or asks the CMCC SDK.
 * deliverToken turns that into result 1000 or 1023, and cancel reports 1011. Every result goes to
 * the manager chosen by manager().
 */
package carrier.auth;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.login.sdk.LogCallbackBridge;
import app.login.sdk.OneKeyLoginManager;
import app.login.sdk.StringConcat;
import app.util2.PermissionUtil;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the one-key auth page and, when its login button is pressed, fetches the carrier token of
 * this device's number for OneKeyLoginManager (code 1000; 1011 when the user leaves the page).
 */
public class AuthCoordinator {
    public static volatile AuthCoordinator instance;
    public Context context;
    public AuthnHelper authnHelper;
    public String appId;
    /**
     * When set, manager() casts it to LogCallbackBridge, and that bridge's manager receives every
     * result.
     */
    public LogEventListener logListener;

    public static AuthCoordinator getInstance() {
        if (instance == null) {
            synchronized (AuthCoordinator.class) {
                if (instance == null) {
                    instance = new AuthCoordinator();
                }
            }
        }
        return instance;
    }

    private OneKeyLoginManager manager() {
        return logListener != null ? ((LogCallbackBridge) logListener).manager : OneKeyLoginManager.getInstance();
    }

    /**
     * Builds the {code, message} JSON text that listeners receive.
     */
    private static String result(int code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Applies the page config, then opens the page at once when this device's number is
     * pre-fetched and still valid; otherwise asks for the number first (getPhoneInfo type 3), and
     * the page opens when it arrives.
     */
    public void start() {
        OneKeyLoginManager manager = manager();
        // Uptime marks the start for elapsed times. timeout holds the wall-clock time of the call
        // and is passed on only as text.
        long startTime = SystemClock.uptimeMillis();
        long timeout = System.currentTimeMillis();
        if (context == null) {
            // OneKeyLoginManager.init has not run, so no carrier can be asked.
            manager.openLoginPage(1014, "Unknown_Operator", 3, "1014", "0", result(1014, "未初始化"),
                    StringConcat.joinLongAndString(timeout, ""), 0L, 0L, "1014", "openLoginAuth()未初始化", false, false);
            return;
        }
        // The theme is applied before either branch, so the page opened now or later uses it.
        manager.applyAuthTheme();
        String operator = PermissionUtil.getOperator(context);
        // The same cache check AuthConfigHolder.dispatchAuth makes; a missing or expired number
        // takes the getPhoneInfo path instead.
        if (StringUtils.isNotEmpty(AuthConfigHolder.getInstance().cachedNumber(operator))) {
            openAuthPage(operator, startTime, timeout);
        } else {
            // Type 3 makes AuthConfigHolder skip the getPhoneInfo listener and open the page, or
            // fall back, when the number arrives.
            manager.getPhoneInfo(3, PermissionUtil.getDeviceId(context), startTime, timeout);
        }
    }

    /**
     * Starts the auth page with the pre-fetched masked number; the page listener hears 1000 when it
     * opened, 1014 when it could not.
     */
    public void openAuthPage(String operator, long startTime, long timeout) {
        OneKeyLoginManager manager = manager();
        String timeoutText = StringConcat.joinLongAndString(timeout, "");
        try {
            Intent intent = new Intent(context, ShanYanOneKeyActivity.class);
            intent.putExtra("number", AuthConfigHolder.getInstance().cachedNumber(operator));
            intent.putExtra("operator", operator);
            // NEW_TASK lets the activity start from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Reported as soon as startActivity returns, so duration and elapsed carry the same
            // value.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            manager.openLoginPage(1000, operator, 3, "3", "1", result(1000, "授权页拉起成功"), timeoutText,
                    elapsed, elapsed, "1000", "授权页拉起成功", false, false);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = SystemClock.uptimeMillis() - startTime;
            // The exception's simple class name becomes the detail, and its full text goes into
            // the JSON result.
            manager.openLoginPage(1014, operator, 3, "1014", "0", result(1014, e.toString()), timeoutText,
                    elapsed, elapsed, "1014", e.getClass().getSimpleName(), false, false);
        }
    }

    /**
     * The page's login button: China Telecom and Unicom hand out the access code with the
     * pre-fetch, China Mobile gives its token on request.
     */
    public void requestToken(String operator) {
        final OneKeyLoginManager manager = manager();
        // An empty stored access code still reaches deliverToken, which turns it into failure
        // 1023.
        if ("CTCC".equals(operator)) {
            deliverToken(manager, PrefsStore.getString(context, "ctcc_accessCode", ""));
        } else if ("CUCC".equals(operator)) {
            deliverToken(manager, PrefsStore.getString(context, "cucc_accessCode", ""));
        } else {
            // Optional injected helper, otherwise the SDK singleton for this context.
            AuthnHelper helper = authnHelper != null ? authnHelper : AuthnHelper.getInstance(context);
            helper.mobileAuth(ConfigReader.getConfig(context, "cmccAppid"), ConfigReader.getConfig(context, "cmccAppkey"), new TokenListener() {
                @Override
                public void onGetTokenComplete(int requestCode, JSONObject result) {
                    String token = "";
                    // Only code 103000 yields a token; a null result or any other code leaves the
                    // token empty and ends in 1023.
                    if (result != null && result.optInt("resultCode") == 103000) {
                        token = result.optString("token");
                    }
                    deliverToken(manager, token);
                }
            });
        }
    }

    private void deliverToken(OneKeyLoginManager manager, String token) {
        // The success JSON holds only a "token" field. An empty token from any operator becomes
        // 1023 "获取token失败".
        if (StringUtils.isNotEmpty(token)) {
            JSONObject json = new JSONObject();
            try {
                json.put("token", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneKeyLoginManager.notifyTokenResult(manager, 1000, json.toString());
        } else {
            OneKeyLoginManager.notifyTokenResult(manager, 1023, result(1023, "获取token失败"));
        }
    }

    /**
     * The user left the auth page without logging in.
     */
    public void cancel() {
        OneKeyLoginManager.notifyTokenResult(manager(), 1011, result(1011, "用户取消"));
    }

    /**
     * Registered by OneKeyLoginManager.init (LogCallbackBridge).
     */
    public interface LogEventListener {
    }
}
