/*
 * Gives the Robolectric tests a shared setup and shared helpers for running the app against a
 * local BackendServer. Before each test, pointTheAppAtTheBackend starts the server once per JVM
 * under a class lock and publishes its URL through the api.base.url system property. It then wipes
 * the app's static state and the one-key SDK's static state, so each test begins as a fresh
 * process would. Tests drive network calls with waitUntil or settle, which pump the main looper
 * while replies arrive on other threads. loginBySms chains getSmsCode, the server's test-only SMS
 * lookup and smsLogin, then saves the session; Reply funnels every callback outcome into one
 * AtomicReference, so waiting code only checks for non-null.
 */
package com.dorvovik.douyin_android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppUtils;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;

import app.util.ForegroundTracker;
import app.util.OneKeyLogin;
import app.util.PrefsStore;
import app.util.UserSession;
import stubs.backend.BackendServer;

/**
 * Starts the backend stand-in once, points the app at it (the api.base.url setting), and gives
 * the tests the steps they share: waiting for replies, reading an issued SMS code, logging in.
 */
public abstract class AppTestBase {
    /**
     * Shared by every test class in the JVM and never stopped here, so later classes reuse the
     * same port and the same server data.
     */
    private static BackendServer backend;

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        // The class lock keeps two threads from both seeing null and starting two servers; the
        // property is written only on that first start.
        synchronized (AppTestBase.class) {
            if (backend == null) {
                // baseUrl reads the port back from backend.port(), so callers never depend on the
                // number passed here.
                backend = BackendServer.start(0);
                System.setProperty("api.base.url", baseUrl());
            }
        }
        // Each test has a new application, as a new process would: the app's process-wide
        // statics built from the last one go, and the last test's screens stop listening.
        ApiClient.instance = null;
        PrefsStore.instance = null;
        ForegroundTracker.instance = null;
        // Zeroing these timestamps means time-based checks in the app start from zero rather than
        // from the previous test's values.
        OneKeyLogin.lastClickTime = 0;
        AppUtils.toast = null;
        AppUtils.lastToastTime = 0;
        EventBus bus = EventBus.getDefault();
        // The keys of EventBus's private typesBySubscriber map are copied first, because
        // unregister removes entries from that same map and iterating it directly would throw
        // ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(ReflectionHelpers.<Map<Object, ?>>getField(bus, "typesBySubscriber").keySet())) {
            bus.unregister(subscriber);
        }
        // Without this, sticky events from the last test would be delivered to this test's
        // subscribers as soon as they register.
        bus.removeAllStickyEvents();
        System.clearProperty("carrier.phone");
        resetOneKeySdk();
    }

    /**
     * The one-key login SDK keeps its state in singletons and static flags, initialised once per
     * process by MainActivity.initServices with that process's Application. Each test has a new
     * Application, so the state is dropped as a new process starts without it.
     */
    private static void resetOneKeySdk() throws Exception {
        // Each class is loaded by name and its static field named instance is set to null. A class
        // missing from the classpath, or one without that field, throws and fails setup instead of
        // leaving stale state behind.
        String[] singletons = {"app.login.sdk.OneKeyLoginManager", "carrier.auth.CarrierAuthManager",
                "carrier.auth.ThemeRegistry", "carrier.auth.AuthConfigHolder", "carrier.auth.AuthCoordinator",
                "carrier.auth.CarrierAuth", "carrier.auth.ReportManager", "carrier.auth.LoginDispatcher",
                "carrier.auth.ServiceConfig", "config.SdkManager", "com.cmic.sso.sdk.auth.AuthnHelper",
                "cn.com.chinatelecom.account.api.CtAuth", "com.unikuwei.mianmi.account.shield.UniAccountHelper",
                "com.sdk.mobile.manager.oauth.cucc.OauthManager"};
        for (String name : singletons) {
            Field field = Class.forName(name).getDeclaredField("instance");
            // setAccessible allows writing fields that are not public; set(null, null) writes the
            // static field itself.
            field.setAccessible(true);
            field.set(null, null);
        }
        // The flags are reset in place rather than replaced, so any code still holding these same
        // AtomicBoolean objects also sees false.
        for (AtomicBoolean flag : new AtomicBoolean[]{
                config.SdkConfig.authBusy, config.SdkConfig.authStarted, config.SdkConfig.retryFlag,
                config.SdkConfig.authEnabled, config.SdkConfig.authRunning, config.SdkConfig.initialized}) {
            flag.set(false);
        }
        config.SdkConfig.authMode.set(0);
        config.SdkConfig.authState.set(0);
        config.SdkConfig.retryCount = 0;
        config.SdkConfig.sdkListener = null;
        ShanYanOneKeyActivity.M = null;
    }

    protected static String baseUrl() {
        // The trailing slash lets callers append relative paths such as _test/sms?mobile=...
        // directly.
        return "http://127.0.0.1:" + backend.port() + "/";
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds of wall time. Between checks the main looper is idled and the
        // thread sleeps 10 ms, so reply threads can post their callbacks to the main looper.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the loop judges the condition on up-to-date state, whether
        // the loop ended by success or by deadline; a miss fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets pending replies arrive for a short while, for checks that nothing happened. */
    protected static void settle() {
        // Runs 30 rounds of idle plus a 10 ms sleep, roughly 300 ms. It has no condition and never
        // fails, so it only gives late replies a chance to land before a test checks that nothing
        // changed.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the last toast shown (the app shows its text in a custom view), or null. */
    protected static String shownToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise it reads the msg TextView inside
        // the toast's custom view, so a toast without that view would throw here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
    }

    /** The stand-in's test-only call: the SMS code it issued to this mobile. */
    protected static String smsCode(String mobile) throws IOException {
        String body = testCall("GET", "_test/sms?mobile=" + mobile);
        // The reply is parsed as a raw BaseResult, and getData().toString() yields the issued
        // code; a reply without data throws here.
        return new Gson().fromJson(body, BaseResult.class).getData().toString();
    }

    /** The stand-in's test-only call: the billing side marks the order paid. */
    protected static String markPaid(String orderId) throws IOException {
        return testCall("POST", "_test/pay?orderId=" + orderId);
    }

    /** A call to the stand-in's own test-only endpoints. */
    protected static String testCall(String method, String path) throws IOException {
        // A plain HttpURLConnection skips the app's ApiClient, so these calls carry no app headers
        // or session. An error status makes getInputStream throw IOException, which fails the
        // calling test.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs in through the app's own SMS login call and stores the session as the app does. */
    protected static LoginInfo loginBySms(String mobile) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ApiClient client = ApiClient.getInstance(context);
        AtomicReference<String> sent = new AtomicReference<>();
        // Waits for any reply to getSmsCode, even an error, before asking the server for the code;
        // otherwise the lookup could run before the code was issued.
        client.getSmsCode(mobile, new Reply(sent));
        waitUntil(() -> sent.get() != null);
        AtomicReference<String> reply = new AtomicReference<>();
        // An error or failure here is also stored as text, so the wait still ends, but the JSON
        // parse below then fails the test.
        client.smsLogin(mobile, smsCode(mobile), "", new Reply(reply));
        waitUntil(() -> reply.get() != null);
        BaseResult<LoginInfo> result = new Gson().fromJson(reply.get(), new TypeToken<BaseResult<LoginInfo>>() {}.getType());
        // Saving through UserSession stores the session in the app's own format, so screens opened
        // afterwards find the user logged in.
        UserSession.saveLoginInfo(context, result.getData());
        return result.getData();
    }

    /** Keeps the reply body, or the failure, of one call. */
    protected static class Reply implements ApiCallback {
        /**
         * Every outcome writes a non-null string, so a wait on into being non-null ends on
         * success, HTTP error or I/O failure alike; the "error" and "failure" prefixes tell those
         * apart from a body.
         */
        private final AtomicReference<String> into;

        protected Reply(AtomicReference<String> into) {
            this.into = into;
        }

        @Override
        public void onSuccess(String response) {
            into.set(response);
        }

        @Override
        public void onError(int code, String message) {
            into.set("error " + code + " " + message);
        }

        @Override
        public void onFailure(IOException e) {
            into.set("failure " + e);
        }
    }
}
