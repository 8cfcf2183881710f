/*
 * Provides the common base for this app's screens and derives a per-install device identifier
 * once, when the class loads. The static initializer joins the Android ID, the build serial and a
 * UUID built from build-property lengths, hashes them with SHA-1 and falls back to a random value.
 * Each instance's onCreate tints the status bar, registers the screen on the default EventBus,
 * gets the shared ApiClient and adds a listener to a process-wide ForegroundTracker. Network
 * events arriving on the bus are routed to the two abstract hooks that each subclass implements.
 * onDestroy unregisters from the bus, so every registration made in onCreate is paired with a
 * later removal.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.BaseActivityCallback;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ForegroundTracker;
import app.util.PrefsUtils;

import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dorvovik.douyin_android.MainApplication;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.UserInfo;

import net.ellazo.ApiClient;
import event.MessageEvent;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Called on the main thread from getBaseEventData when the matching bus message arrives;
     * subclasses may leave it empty.
     */
    public abstract void onNetworkConnected();
    public abstract void onNetworkDisconnected();

    /**
     * Set once per process by the static block below and shared by every subclass; after the
     * random fallback it differs between launches.
     */
    public static String deviceId;

    static {
        StringBuilder sb = new StringBuilder();
        String androidID = "";
        String serial = "";
        String m_szDevIDShort = "";
        try {
            // Reads MainApplication.context at class-load time, so any exception here, such as one
            // from an unset context, leaves this part empty instead of failing class loading.
            androidID = Settings.Secure.
                    getString(MainApplication.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            androidID = "";
        }
        try {
            serial = Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            serial = "";
        }
        try {
            // Each appended digit is a property length mod 10, so this string is always the fixed
            // prefix followed by eight single digits.
            m_szDevIDShort = "3883756" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                    (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) +
                    (Build.ID.length() % 10) + (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10) + (Build.SERIAL.length() % 10);
            // The two string hashes become the UUID's high and low 64-bit halves, so the same
            // build properties always give the same UUID.
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode());
            m_szDevIDShort = deviceUuid.toString();
        } catch (Exception e) {
            e.printStackTrace();
            m_szDevIDShort = "";
        }
        // Removes the UUID dashes so the value joins the hash input as 32 hex characters.
        m_szDevIDShort = m_szDevIDShort.replace("-", "");
        // Only non-empty parts are joined, each of the first two followed by "|"; if all three are
        // empty the buffer stays empty and the random fallback is used.
        if (androidID != null && androidID.length() > 0)
            sb.append(androidID).append("|");
        if (serial != null && serial.length() > 0)
            sb.append(serial).append("|");
        if (m_szDevIDShort != null && m_szDevIDShort.length() > 0)
            sb.append(m_szDevIDShort);
        String result = "";
        boolean bMd5 = false;
        if (sb.length() > 0) {
            try {
                String source = sb.toString();
                byte[] mb_src = "".getBytes();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    digest.reset();
                    digest.update(source.getBytes("UTF-8"));
                    // SHA-1 gives 20 bytes, which the loop below turns into 40 hex characters.
                    mb_src = digest.digest();
                } catch (Exception e) {
                    // If hashing fails the array is empty, so the result becomes "" and the
                    // fallback below replaces it.
                    mb_src = "".getBytes();
                }
                StringBuilder hexValue = new StringBuilder();
                for (int i = 0; i < mb_src.length; i++) {
                    // Masking with 0xff turns a negative byte into 0–255; a lone digit gets a
                    // leading zero, so byte 10 gives "0a" rather than "a".
                    String s = Integer.toHexString(mb_src[i] & 0xff);
                    if (s.length() == 1)
                        hexValue.append("0");
                    hexValue.append(s);
                }
                result = hexValue.toString().toUpperCase(Locale.CHINA);
                bMd5 = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // fall back to a random id when no hash could be built
        if (bMd5 == false || result == null || result.length() <= 0)
            result = UUID.randomUUID().toString().replace("-", "");
        deviceId = result;
    }

    public ApiClient presenter;
    public ProgressDialog progressDialog;
    public IWXAPI wxApi;
    /**
     * Built per instance from the runtime class, so a ChangePwdActivity gets
     * "DyAndroid.ChangePwdActivity".
     */
    public final String tag = "DyAndroid." + getClass().getSimpleName();

    public UserInfo getUserInfo(){
        // The stored JSON is parsed on every call; an empty or missing preference gives null, so
        // callers must check before use.
        String json = PrefsUtils.getValue(this, "userInfo", "");
        return !TextUtils.isEmpty(json) ? (UserInfo) new Gson().fromJson(json, new TypeToken<UserInfo>(){}.getType()) : null;
    }

    public String getAccountId() {
        return PrefsUtils.getValue(this, "accountId", "");
    }

    public void setStatusBarLightMode(int statusBarColor) {
        // Below API 23 the window is left as it is, since the light-status-bar flag does not exist
        // there.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(statusBarColor);
            // relative luminance of the colour, 0 for black to 1 for white
            double luminance = ColorUtils.calculateLuminance(statusBarColor);
            // White gives 1.0 and turns on dark icons. Mid grey 128 gives about 0.216 and keeps
            // light icons.
            boolean isLightStatusBar = luminance >= 0.5;
            if (isLightStatusBar) {

                // Replaces all system UI flags with this single one rather than adding it to the
                // current set.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    public void showLoading() {
        // The dialog is built once and reused, so later calls only reset the message and show it
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            Drawable drawable = getDrawable(R.drawable.loading);
            progressDialog.setIndeterminateDrawable(drawable);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();
    }

    public void showNetworkDisconnectedHint() {
        AppUtils.showToast(this,
                getResources().getString(R.string.hint_network_disconnected));
    }

    public void showToast(String message){
        // Posts to the UI thread so the toast can be requested from a background callback.
        this.runOnUiThread(new ToastRunnable(this, message));
    }

    public void showError(int code, String msg) {
        AppUtils.showToast(MainApplication.context, "Error：[code=" + code + " ; msg=" + msg + "]");
    }

    public void dismissProgressDialog() {
        // The isShowing check makes this a no-op when the dialog was never created or is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The EventBus delivers on the main thread, so the subclass hooks may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBaseEventData(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getMsg()) {
                case "msg_close_vip_pop":
                    // nothing to do at this level for this event
                    break;
                case "msg_network_connected":
                    onNetworkConnected();
                    break;
                case "msg_network_disconnected":
                    onNetworkDisconnected();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLightMode(getResources().getColor(R.color.white));

        // Must stay paired with the unregister in onDestroy; registering the same object twice
        // makes the bus throw.
        EventBus.getDefault().register(this);

        presenter = ApiClient.getInstance(this);

        Application application = getApplication();
        // The tracker is created and hooked into the Application only by the first screen created
        // in the process; later screens reuse it.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        }
        ForegroundTracker tracker = ForegroundTracker.instance;
        BaseActivityCallback callback = new BaseActivityCallback(this);
        // Each onCreate adds one more callback for this activity to the shared tracker's listener
        // list.
        tracker.listeners.add(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, after the superclass resume.
        DialogHelper.update();
    }
}
