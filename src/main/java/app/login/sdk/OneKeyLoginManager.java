/*
 * A process-wide singleton that coordinates a carrier one-key login. init wires bridge listeners,
 * the context and the session key into the carrier auth singletons, resets cached state when the
 * stored SDK version differs, and starts device-ID collection. getPhoneInfo then runs the
 * pre-fetch on mainExecutor under a timeout timer and a start guard, and branches on
 * SdkConfig.authMode. Results return through the static notify methods, openLoginPage and
 * notifyTokenError, which post tasks to the main thread; each task reads a listener field, and
 * most clear it after use. getPhoneInfo reports error 1014 unless appContext and mainExecutor have
 * been assigned.
 */
package app.login.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Button;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.api.ToolUtils;
import com.dorvovik.douyin_android.activity.LoginActivity;

import app.util.AppUtils;
import app.util.ContextBoundListener;
import app.util.DialogHelper;
import app.util.NoOpCallback;
import app.util2.PermissionUtil;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import app.util2.TimeoutTask;
import app.util2.TimerHolder;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import config.SdkConfig;

import callbacks.AuthResultListener;
import callbacks.ErrorListener;
import callbacks.LoginPageListener;
import callbacks.SdkEventListener;
import callbacks.TokenErrorListener;
import callbacks.TokenResultListener;

import carrier.auth.AuthConfigHolder;
import carrier.auth.AuthCoordinator;
import carrier.auth.AuthPageConfig;
import carrier.auth.CarrierAuth;
import carrier.auth.CarrierAuthManager;
import carrier.auth.LoginDispatcher;
import carrier.auth.ServiceConfig;
import carrier.auth.ThemeRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {
    /**
     * volatile is needed by the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    public static volatile OneKeyLoginManager instance;
    public boolean loginInProgress;
    public Context appContext;
    public AuthPageConfig defaultConfig = null;
    public AuthPageConfig portraitConfig = null;
    public AuthPageConfig landscapeConfig = null;
    public AuthnHelper authnHelper;
    public ExecutorService initExecutor;
    public ExecutorService mainExecutor;
    public ErrorListener errorListener;
    public LoginPageListener loginPageListener;
    public String networkType = "0";
    public ViewGroup loginContainer;
    public Button loginButton;
    public TokenResultListener tokenResultListener;
    public TokenErrorListener tokenListener;
    public AuthResultListener authListener;

    /**
     * Clears SdkConfig.authBusy first, so a new attempt can start even when no error listener is
     * set; the delivery itself happens on the main thread.
     */
    public static void notifyError(OneKeyLoginManager manager, int errorCode, String errorMessage) {
        SdkConfig.authBusy.set(false);
        ErrorListener errorListener = manager.errorListener;
        if (errorListener != null) {
            PermissionUtil.runOnMainThread(new ErrorCallbackTask(manager, errorCode, errorMessage));
        }
    }

    /**
     * Unlike notifyError, this and notifyTokenResult leave the SdkConfig flags alone, and nothing
     * is posted when no listener is registered at call time.
     */
    public static void notifyAuthResult(OneKeyLoginManager manager, int errorCode, String responseBody) {
        AuthResultListener listener = manager.authListener;
        if (listener != null) {
            PermissionUtil.runOnMainThread(new AuthResultTask(manager, errorCode, responseBody));
        }
    }

    public static void notifyTokenResult(OneKeyLoginManager manager, int errorCode, String responseBody) {
        TokenResultListener listener = manager.tokenResultListener;
        if (listener != null) {
            PermissionUtil.runOnMainThread(new AuthCallbackTask(manager, errorCode, responseBody));
        }
    }

    public void setSdkListener(SdkEventListener listener) {
        int level = SdkConfig.debugLevel;
        SdkConfig.sdkListener = listener;
    }

    public void getPhoneInfo(int operatorType, String deviceInfo, long seq, long timeout) {
        // Body of the pre-fetch, run on mainExecutor. Any exception cancels the pending timeout
        // and becomes error 1014 through AuthConfigHolder.
        Runnable runnable = () -> {
            try {
                Context context = appContext;
                // The pool is rebuilt here as in init. With an unbounded LinkedBlockingDeque only
                // the 8 core threads ever run, so the Integer.MAX_VALUE maximum is never reached.
                if (initExecutor == null || initExecutor.isShutdown()) {
                    initExecutor = new ThreadPoolExecutor(8, Integer.MAX_VALUE,
                            120L, TimeUnit.SECONDS,
                            new LinkedBlockingDeque<>());
                }
                initExecutor.execute(new DeviceInfoTask(this, context));
                int maxRetryCount = 4;
                // The stored "getPhoneInfoTimeOut" is in seconds and defaults to 4; it becomes the
                // timer delay below, so 4 gives 4000 ms.
                maxRetryCount = PrefsStore.getInt(appContext, "getPhoneInfoTimeOut", maxRetryCount);
                String str2 = PermissionUtil.getDeviceId(appContext);
                int delayMs = maxRetryCount * 1000;
                int opType = operatorType;
                long elapsedTime = SystemClock.uptimeMillis();
                long seqMilis = seq;
                long timeoutMilis = timeout;
                // One shared Timer carries the timeout. TimerHolder.cancelTimer stops it on the
                // exception path, in openLoginPage and in notifyTokenError.
                if (TimerHolder.timer == null) {
                    TimerHolder.timer = new Timer();
                }
                TimerHolder.timer.schedule(new TimeoutTask(str2, opType, elapsedTime, seqMilis, timeoutMilis), delayMs);
                // Mode 0 checks the stored "accOff" flag and either fails with code 1032 or
                // dispatches to CarrierAuthManager. Mode 2 goes through AuthConfigHolder. Mode 1
                // and any other value do nothing beyond arming the timer.
                switch (SdkConfig.authMode.get()) {
                    case 0:
                        int accOff = PrefsStore.getInt(appContext, "accOff", 0);
                        if (1 == accOff) {
                            String str4 = PermissionUtil.getDeviceId(appContext);
                            String str3 = "用户被禁用";
                            AuthConfigHolder.getInstance().notifyFailure(1032, str4, StringUtils.buildErrorMessage(1032, str3, str3), operatorType, "1032", "check_error", 0L, seq, timeout, true);
                            break;
                        } else {
                            CarrierAuthManager.getInstance().dispatch(operatorType, seq, timeout);
                            break;
                        }
                    case 1:
                        break;
                    case 2:
                        AuthConfigHolder.getInstance().dispatchAuth(operatorType, deviceInfo, seq, timeout);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                TimerHolder.cancelTimer();
                e.printStackTrace();
                int debugLevel = SdkConfig.debugLevel;
                String str = PermissionUtil.getDeviceId(appContext);
                String exception = e.getClass().getSimpleName();
                AuthConfigHolder.getInstance().notifyFailure(1014, str, ErrorMessages.formatError(e, new StringBuilder("getPhoneInfoMethod--Exception_e="), 1014, exception), operatorType, "1014", e.getClass().getSimpleName(), 0L, seq, timeout, false);
            }
        };
        // Without a context or an executor the call fails at once with code 1014 through
        // notifyTokenError, which acts only when tokenListener is set.
        if (appContext == null || mainExecutor == null) {
            notifyTokenError(1014, "Unknown_Operator", operatorType, "1", "0", StringUtils.buildErrorMessage(1014, "未初始化", "未初始化"), StringConcat.joinLongAndString(timeout, ""), 0L, 0L, "1014", "getPhoneInfoMethod()未初始化", true, true);
        } else {
            int level = SdkConfig.debugLevel;
            // getAndSet checks and claims the flag in one atomic step, so only the first caller
            // runs the pre-fetch until openLoginPage resets authStarted; a repeat call with
            // operatorType 3 only sets retryFlag.
            if (!SdkConfig.authStarted.getAndSet(true)) {
                mainExecutor.execute(runnable);
            } else {
                if (operatorType == 3) {
                    SdkConfig.retryFlag.set(true);
                }
            }
        }
    }

    /**
     * Deletes the auth helper's cached scrip and the tool cache, and resets "preInitStatus" and
     * "timeend"; failures are printed and otherwise ignored.
     */
    public void resetState(Context context) {
        try {
            int level = SdkConfig.debugLevel;
            AuthnHelper.getInstance(context).delScrip();
            ToolUtils.clearCache(context);
            PrefsStore.putBoolean(context, "preInitStatus", false);
            PrefsStore.putLong(context, "timeend", 0L);
        } catch (Exception e) {
            e.printStackTrace();
            int debugLevel = SdkConfig.debugLevel;
        }
    }

    /**
     * Installs the four bridge listeners and pushes the context, the auth helper and sessionKey
     * into each carrier singleton, which the later auth calls read.
     */
    public final void init(Context context, String sessionKey) {
        CarrierAuthManager.getInstance().eventListener = new SdkCallbackBridge(this);
        AuthConfigHolder.getInstance().tokenListener = new TokenCallbackBridge(this);
        AuthCoordinator.getInstance().logListener = new LogCallbackBridge(this);
        CarrierAuth.getInstance().listener = new ListenerBridge(this);
        authnHelper = AuthnHelper.getInstance(context);
        CarrierAuthManager authManager = CarrierAuthManager.getInstance();
        authManager.appId = sessionKey;
        authManager.context = context;
        AuthConfigHolder configHolder = AuthConfigHolder.getInstance();
        AuthnHelper helper = authnHelper;
        configHolder.context = context;
        configHolder.authnHelper = helper;
        configHolder.networkType = 0;
        AuthCoordinator authCoordinator = AuthCoordinator.getInstance();
        authCoordinator.context = context;
        authCoordinator.authnHelper = authnHelper;
        authCoordinator.appId = sessionKey;
        CarrierAuth carrierAuth = CarrierAuth.getInstance();
        carrierAuth.context = context;
        carrierAuth.cmccHelper = authnHelper;
        carrierAuth.sessionKey = sessionKey;
        ServiceConfig serviceConfig = ServiceConfig.getInstance();
        serviceConfig.context = context;
        serviceConfig.appId = sessionKey;
        // This check uses the appContext field rather than the context argument, and init never
        // assigns appContext itself.
        String sdkVer = PrefsStore.getString(appContext, "sdkVersion", "");
        if (StringUtils.isEmpty(sdkVer) || !"2.3.3.9".equals(sdkVer)) {
            PrefsStore.putString(appContext, "sdkVersion", "2.3.3.9");
            PrefsStore.putLong(appContext, "initFlag", 0L);
            PrefsStore.putBoolean(appContext, "isInitCache", false);
            getInstance().resetState(appContext);
        }
        LoginDispatcher cos = LoginDispatcher.getInstance();
        cos.context = context;
        cos.appId = sessionKey;
        if (initExecutor == null || initExecutor.isShutdown()) {
            initExecutor = new ThreadPoolExecutor(8, Integer.MAX_VALUE,
                    120L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<>());
        }
        // Device-ID collection runs on the pool, so init returns without waiting on permissions,
        // storage or Wi-Fi lookups.
        initExecutor.execute(new DeviceIdCollector(this, context));
    }

    /**
     * Picks the stored configs for ThemeRegistry in this order: portrait and landscape together,
     * then either one alone, then the default. With none set, a newly built config becomes
     * ThemeRegistry's default.
     */
    public void applyAuthTheme() {
        AuthPageConfig comboConfig1 = defaultConfig,
                comboConfig2 = portraitConfig,
                comboConfig3 = landscapeConfig;
        int level = SdkConfig.debugLevel;
        if (comboConfig3 != null && comboConfig2 != null) {
            ThemeRegistry.getInstance().applyConfigs(portraitConfig, landscapeConfig, null);
        } else if (comboConfig3 != null) {
            ThemeRegistry.getInstance().applyConfigs(null, landscapeConfig, null);
        } else if (comboConfig2 != null) {
            ThemeRegistry.getInstance().applyConfigs(portraitConfig, null, null);
        } else if (comboConfig1 != null) {
            ThemeRegistry.getInstance().applyConfigs(null, null, defaultConfig);
        } else {
            AuthPageConfig.AuthPageBuilder baseBuilder = new AuthPageConfig.AuthPageBuilder();
            AuthPageConfig config2 = baseBuilder.build();
            ThemeRegistry.getInstance().defaultConfig = config2;
        }
        authnHelper.setAuthThemeConfig(new AuthPageConfig.AuthPageBuilder().build().themeBuilder.build());
    }

    /**
     * Double-checked locking: the unsynchronized read keeps the common path free of the lock, and
     * the second check inside the lock stops two threads from creating separate instances.
     */
    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Ends the current attempt. It cancels the timeout and clears retryFlag and authStarted so
     * getPhoneInfo can run again, even when no login page listener is set.
     */
    public void openLoginPage(int operatorType, String operatorCode, int resultCode, String body, String authCode, String extraData, String scrip, long timestamp, long timeout, String securityPhone, String authType, boolean showLoading, boolean isCancelable) {
        TimerHolder.cancelTimer();
        SdkConfig.retryFlag.set(false);
        SdkConfig.authStarted.set(false);
        if (loginPageListener != null) {
            PermissionUtil.runOnMainThread(() -> {
                LoginPageListener listener = loginPageListener;
                if (listener != null) {
                    ContextBoundListener holder = (ContextBoundListener) listener;
                    // Code 1000 goes straight to dismissing the dialog. Every other code opens
                    // LoginActivity, and code 1031 first shows the message from extraData as a
                    // toast.
                    if (operatorType != 1000) {
                        try {
                            try {
                                if (operatorType == 1031) {
                                    // 处理1031错误显示提示信息
                                    JSONObject jsonObject = new JSONObject(extraData);
                                    String message = jsonObject.optString("message");
                                    AppUtils.showToastView(holder.context, message);
                                }
                                Intent intent = new Intent(holder.context, LoginActivity.class);
                                holder.context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Throwable t) {
                            DialogHelper.dismissProgressDialog();
                            throw t;
                        }
                    }
                    DialogHelper.dismissProgressDialog();
                    // Clearing the listener means this page callback runs only once.
                    loginPageListener = null;
                }
            });
            // Dispatch happens right away on the calling thread, possibly before the posted
            // main-thread task runs.
            LoginDispatcher.getInstance().dispatch(operatorType, operatorCode, resultCode, body, authCode, extraData, scrip, timestamp, timeout, securityPhone, authType, showLoading, isCancelable);
        }
    }

    /**
     * Cancels the timeout and posts to the main thread only when tokenListener is set. The posted
     * task checks it again, clears it and passes every argument unchanged to LoginDispatcher.
     */
    public final void notifyTokenError(int operatorType, String operatorCode, int resultCode, String token, String authCode, String scrip, String extraData, long timestamp, long timeout, String finalScrip, String accessToken, boolean showLoading, boolean isCancelable) {
        TokenErrorListener listener = tokenListener;
        if (listener != null) {
            TimerHolder.cancelTimer();
            PermissionUtil.runOnMainThread(() -> {
                TokenErrorListener listener1 = tokenListener;
                if (listener1 != null) {
                    // The cast expects a NoOpCallback; any other listener type throws
                    // ClassCastException on the main thread.
                    NoOpCallback fullReport = (NoOpCallback) listener1;
                    try {
                        // The scrip argument is parsed as JSON only for its message; a parse
                        // failure is printed and the dispatch still runs.
                        JSONObject jsonObject = new JSONObject(scrip);
                        String message = jsonObject.optString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tokenListener = null;
                    LoginDispatcher.getInstance().dispatch(operatorType, operatorCode, resultCode, token, authCode, scrip, extraData, timestamp, timeout, finalScrip, accessToken, showLoading, isCancelable);
                }
            });
        }
    }
}
