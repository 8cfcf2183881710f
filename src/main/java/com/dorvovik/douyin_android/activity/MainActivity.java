/*
 * Hosts five bottom tabs whose fragments share one container, and starts the login, analytics,
 * web-view and sharing services once the phone-state permission flow succeeds. onCreate binds the
 * views and starts the permission worker unless the stored "PERMISSION_ALLOW" flag reads exactly
 * "false", then opens tab 0. When every requested permission is granted,
 * onRequestPermissionsResult calls initServices, which writes "true" to that flag as its last
 * step. selectTab creates each fragment once and keeps it, hiding the rest and capping them at
 * STARTED so that only the shown one reaches RESUMED. Tabs 1 to 3 need a login and fall back to
 * the previous tab without one, and Back must be pressed twice within two seconds to leave.
 */
package com.dorvovik.douyin_android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import carrier.CarrierAuthHelper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.LoginInfo;
import com.dorvovik.douyin_android.broadcast.NetWorkStateReceiver;
import com.dorvovik.douyin_android.fragment.ExpertFragment;
import com.dorvovik.douyin_android.fragment.GoodsFragment;
import com.dorvovik.douyin_android.fragment.HomeFragment;
import com.dorvovik.douyin_android.fragment.LiveFragment;
import com.dorvovik.douyin_android.fragment.UserFragment;
import com.dorvovik.douyin_android.view.TabIconView;

import contract.PermissionView;

import event.MessageEvent;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import com.google.gson.Gson;

import app.listener.LoginInfoCallback;
import app.listener.WxRegisterReceiver;
import app.listener.X5InitCallback;

import app.login.sdk.OneKeyLoginManager;
import app.login.sdk.ResetTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.PermissionUtil;

import presenter.BackgroundWorker;

import config.SdkConfig;
import config.SdkManager;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.ContextBoundCallback;
import app.util.DeviceUtils;
import app.util.OneKeyLogin;
import app.util.PrefsUtils;
import app.util.UserSession;

public class MainActivity extends BaseActivity implements View.OnClickListener, PermissionView {
    /**
     * Static handle to the activity created last, set in onCreate; initServices passes it to the
     * auto-login report.
     */
    public static MainActivity instance;
    /**
     * Static tab marker written only for tabs 0 and 4, so tabs 1 to 3 leave it alone. For example,
     * going from tab 0 to tab 1 keeps it at 0.
     */
    public static int activeTabIndex = 0;

    @BindView(R.id.nav_host_fragment_activity_main)
    public FrameLayout navHostFragmentActivityMain;
    @BindView(R.id.tab_home)
    public TabIconView tabHome;
    @BindView(R.id.tab_expert)
    public TabIconView tabExpert;
    @BindView(R.id.tab_live)
    public TabIconView tabLive;
    @BindView(R.id.tab_goods)
    public TabIconView tabGoods;
    @BindView(R.id.tab_user)
    public TabIconView tabUser;
    @BindView(R.id.nav_view)
    public LinearLayout navView;

    /**
     * Last tab that selectTab actually opened; a login-gated tab that is refused reopens this one.
     */
    public int tabIndex;
    /**
     * Each tab fragment is created on its first selection and reused after that; until then it is
     * null, which selectTab checks before hiding it.
     */
    public HomeFragment homeFragment;
    public ExpertFragment expertFragment;
    public LiveFragment liveFragment;
    public GoodsFragment goodsFragment;
    public UserFragment userFragment;

    /**
     * Replaced by a new transaction on every selectTab call and committed at the end of that call.
     */
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    /**
     * Fragment shown by the last selectTab; the next call hides it in its own transaction before
     * building a new one.
     */
    public Fragment currentFragment;
    /**
     * Stays null when the stored permission flag was "false" at onCreate.
     */
    public BackgroundWorker permissionPresenter;
    /**
     * True during the two-second window after a first Back press.
     */
    public boolean exitPending;

    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    public NetWorkStateReceiver networkStateReceiver;

    /**
     * Runs on the main looper; message 9 clears exitPending, so a Back press after the window
     * shows the toast again instead of exiting.
     */
    public Handler exitHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9: {
                    exitPending = false;
                }
                break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The worker's view is this activity, so each cast below leads back to this instance.
        BackgroundWorker worker = this.permissionPresenter;
        PermissionView view = (PermissionView) worker.view;
        Objects.requireNonNull(view);
        boolean granted = true;
        // Only request code 1 is handled; results for any other code are ignored.
        if (requestCode == 1) {
            for (int result : grantResults) {
                // -1 is the platform's denied result, and one denial is enough to stop. An empty
                // result array, as when the request is cancelled, leaves granted true and still
                // runs initServices.
                if (result == -1) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                ((MainActivity)((PermissionView)worker.view)).initServices();
            } else {
                PermissionView permCallback = (PermissionView) worker.view;
                // Saving "false" stops the next onCreate from starting the permission worker
                // again.
                PrefsUtils.putValue((MainActivity)permCallback, "PERMISSION_ALLOW", "false");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        instance = this;
        // The default "" means a first launch also starts the worker; only the exact value "false"
        // skips it.
        String allowed = PrefsUtils.getValue(this, "PERMISSION_ALLOW", "");
        if (!allowed.equals("false")) {
            this.permissionPresenter = new BackgroundWorker(this, this);
            this.permissionPresenter.start();
        }
        // The fragment manager must be set before selectTab(0, 0) runs below, because selectTab
        // begins transactions on it.
        this.fragmentManager = getSupportFragmentManager();
        tabHome.setOnClickListener(this);
        tabExpert.setOnClickListener(this);
        tabLive.setOnClickListener(this);
        tabGoods.setOnClickListener(this);
        tabUser.setOnClickListener(this);
        selectTab(0,0);
    }

    // Initializes the login, WeChat, X5 and Umeng SDKs once permissions are granted
    public void initServices() {
        // The login manager gets its callback and application context before the permission check,
        // so they are in place even when the SDK init below is skipped.
        SdkManager sdkM = SdkManager.getInstance();
        Context bindCtx = this;
        ContextBoundCallback authCb = new ContextBoundCallback(bindCtx);
        Objects.requireNonNull(sdkM);
        OneKeyLoginManager loginMgr = OneKeyLoginManager.getInstance();
        Context appCtx = getApplicationContext();
        Objects.requireNonNull(loginMgr);
        try {
            int sdkVersion = SdkConfig.sdkVersion;
            loginMgr.authListener = authCb;
            loginMgr.appContext = appCtx;
            // Resets the shared retry counter each time services start.
            SdkConfig.retryCount = 0;
            if (PermissionUtil.hasPermissions(appCtx)) {
                CarrierAuthHelper.initSdk(appCtx);
                CarrierAuthHelper.prepareSdk(appCtx);
                // The executor is created once and kept, so later calls reuse the same single
                // thread.
                if (loginMgr.mainExecutor == null) {
                    loginMgr.mainExecutor = Executors.newSingleThreadExecutor();
                }
                loginMgr.init(appCtx, "YOUR_LOGIN_APP_ID");
                ResetTask task = new ResetTask(loginMgr, 1);
                // getAndSet returns the previous value, so only the first caller in the process
                // queues the ResetTask. For example, the first call reads false and executes the
                // task, while a second call reads true and skips it but still calls init again.
                boolean initialized = SdkConfig.initialized.getAndSet(true);
                if (!initialized) {
                    loginMgr.mainExecutor.execute(task);
                }
            }
        } catch (Exception e) {
            // A failure anywhere in login setup is printed and the rest of initServices still
            // runs.
            e.printStackTrace();
            int ver = SdkConfig.sdkVersion;
        }


        // Network state monitoring
        if (this.networkStateReceiver == null) {
            this.networkStateReceiver = new NetWorkStateReceiver();
            IntentFilter netFilter = new IntentFilter();
            netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(this.networkStateReceiver, netFilter);
        }

        // WeChat SDK init
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi = wxAPI;
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // This receiver is registered again on every call and no reference to it is kept.
        registerReceiver(new WxRegisterReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        // TBS webview init
        X5InitCallback cb = new X5InitCallback(this);
        QbSdk.initX5Environment(this.getApplicationContext(), cb);
        UMConfigure.init(this, 1, "");

        // Umeng analytics
        final String userId = getAccountId();
        String source = AnalyticsReporter.deviceModel;
        HashMap<String, Object> extra = new HashMap<>();
        String channel = DeviceUtils.getMetaDataValue(this, "UMENG_CHANNEL");
        // The channel name comes from the UMENG_CHANNEL manifest metadata.
        source = AppUtils.getChannelName(channel);
        extra.put("Channel", source);
        // A logged-in user is reported with Role "User:" plus the phone number and a Level derived
        // from the VIP level; otherwise Role is "Visitor" and no Level is set.
        if (!TextUtils.isEmpty(userId)) {
            StringBuilder sb1 = new StringBuilder();
            sb1.append("User:");
            sb1.append(UserSession.getUserInfo(this).getPhone());
            extra.put("Role", sb1.toString());
            int vipNum = UserSession.getUserInfo(this).getVipLevel();
            String lvl = AppUtils.getVipTypeName(vipNum);
            extra.put("Level", lvl);
        } else {
            extra.put("Role", "Visitor");
        }
        MobclickAgent.onEventObject(this, "ZSJX_EVENT_LAUNCH", extra);
        for (String entry : extra.keySet()) {
            if (entry.equals("Role")) {
                String val = Objects.toString(extra.get(entry));
                source = AppUtils.getChannelName(DeviceUtils.getMetaDataValue(this, "UMENG_CHANNEL"));
            }
        }
        // For a logged-in user, the stored "loginInfo" JSON is parsed with the type supplied by
        // LoginInfoCallback and reported as an "auto" login.
        if (!TextUtils.isEmpty(getAccountId())) {
            String loginJson = PrefsUtils.getValue(this, "loginInfo", "");
            LoginInfo loginInfo = (LoginInfo) new Gson().fromJson(loginJson, new LoginInfoCallback(this).getType());

            AnalyticsReporter.reportLogin(instance, loginInfo, "auto");
        }
        // The flag is written last, so "true" is saved only after the rest of the method has run.
        PrefsUtils.putValue(this, "PERMISSION_ALLOW", "true");
    }


    public void selectTab(int index, int subIndex) {
        // The previous fragment is hidden in its own transaction, which is committed before the
        // main transaction starts.
        if (this.currentFragment != null) {
            FragmentManager fm = this.fragmentManager;
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(this.currentFragment);
            transaction.commit();
        }
        FragmentTransaction ftx = this.fragmentManager.beginTransaction();
        this.fragmentTransaction = ftx;
        // Every icon is reset to status 1, and only the chosen tab is set to 0 further down.
        tabHome.setIconStatus(1);
        tabExpert.setIconStatus(1);
        tabLive.setIconStatus(1);
        tabGoods.setIconStatus(1);
        tabUser.setIconStatus(1);
        // Every fragment that exists is hidden and capped at STARTED; the chosen one is shown and
        // raised to RESUMED in the switch.
        if (this.homeFragment != null) {
            this.fragmentTransaction.hide(this.homeFragment);
            this.fragmentTransaction.setMaxLifecycle(this.homeFragment, Lifecycle.State.STARTED);
        }
        if (this.expertFragment != null) {
            this.fragmentTransaction.hide(this.expertFragment);
            this.fragmentTransaction.setMaxLifecycle(this.expertFragment, Lifecycle.State.STARTED);
        }
        if (this.liveFragment != null) {
            this.fragmentTransaction.hide(this.liveFragment);
            this.fragmentTransaction.setMaxLifecycle(this.liveFragment, Lifecycle.State.STARTED);
        }
        if (this.goodsFragment != null) {
            this.fragmentTransaction.hide(this.goodsFragment);
            this.fragmentTransaction.setMaxLifecycle(this.goodsFragment, Lifecycle.State.STARTED);
        }
        if (this.userFragment != null) {
            this.fragmentTransaction.hide(this.userFragment);
            this.fragmentTransaction.setMaxLifecycle(this.userFragment, Lifecycle.State.STARTED);
        }

        // Index mapping: 0 home, 1 goods, 2 expert, 3 live, 4 user. An index outside 0 to 4
        // commits a transaction that only hides fragments.
        switch (index) {
            case 0:
                MainActivity.activeTabIndex = 0;
                this.tabIndex = index;
                tabHome.setIconStatus(0);
                // The first visit adds the fragment to the container; later visits only show it
                // again.
                if (this.homeFragment == null) {
                    HomeFragment homeFrag = new HomeFragment();
                    this.homeFragment = homeFrag;
                    this.fragmentTransaction.add(R.id.nav_host_fragment_activity_main, this.homeFragment);
                } else {
                    this.fragmentTransaction.show(this.homeFragment);
                }
                this.fragmentTransaction.setMaxLifecycle(this.homeFragment, Lifecycle.State.RESUMED);
                this.currentFragment = this.homeFragment;
                break;
            case 1:
                boolean authed = AppUtils.isLoggedIn(this);
                if (!authed) {
                    // Without a login, the login screen opens and the previous tab is selected
                    // again. The early return skips this call's commit, so only the nested call's
                    // transaction takes effect.
                    OneKeyLogin.showOneKeyLogin(this, -1);
                }
                if (!authed) {
                    selectTab(this.tabIndex, 0);
                    return;
                }
                this.tabIndex = index;
                tabGoods.setIconStatus(0);
                if (this.goodsFragment == null) {
                    this.goodsFragment = new GoodsFragment();
                    // The sub-tab index reaches a new fragment as its "index" argument; an
                    // existing fragment receives it through selectTab instead.
                    Bundle arg = new Bundle();
                    arg.putInt("index", subIndex);
                    this.goodsFragment.setArguments(arg);
                    this.fragmentTransaction.add(R.id.nav_host_fragment_activity_main, this.goodsFragment);
                } else {
                    this.fragmentTransaction.show(this.goodsFragment);
                    this.goodsFragment.selectTab(subIndex);
                }
                this.fragmentTransaction.setMaxLifecycle(this.goodsFragment, Lifecycle.State.RESUMED);
                this.currentFragment = this.goodsFragment;
                break;
            case 2:
                boolean authedExp = AppUtils.isLoggedIn(this);
                if (!authedExp) {
                    OneKeyLogin.showOneKeyLogin(this, -1);
                }
                if (!authedExp) {
                    selectTab(this.tabIndex, 0);
                    return;
                }
                this.tabIndex = index;
                tabExpert.setIconStatus(0);
                if (this.expertFragment == null) {
                    this.expertFragment = new ExpertFragment();
                    Bundle arg = new Bundle();
                    arg.putInt("index", subIndex);
                    this.expertFragment.setArguments(arg);
                    this.fragmentTransaction.add(R.id.nav_host_fragment_activity_main, this.expertFragment);
                } else {
                    this.fragmentTransaction.show(this.expertFragment);
                    this.expertFragment.selectTab(subIndex);
                }
                this.fragmentTransaction.setMaxLifecycle(this.expertFragment, Lifecycle.State.RESUMED);
                this.currentFragment = this.expertFragment;
                break;
            case 3:
                boolean authedLive = AppUtils.isLoggedIn(this);
                if (!authedLive) {
                    OneKeyLogin.showOneKeyLogin(this, -1);
                }
                if (!authedLive) {
                    selectTab(this.tabIndex, 0);
                    return;
                }
                this.tabIndex = index;
                tabLive.setIconStatus(0);
                if (this.liveFragment == null) {
                    this.liveFragment = new LiveFragment();
                    Bundle arg = new Bundle();
                    arg.putInt("index", subIndex);
                    this.liveFragment.setArguments(arg);
                    this.fragmentTransaction.add(R.id.nav_host_fragment_activity_main, this.liveFragment);
                } else {
                    this.fragmentTransaction.show(this.liveFragment);
                    this.liveFragment.selectTab(subIndex);
                }
                this.fragmentTransaction.setMaxLifecycle(this.liveFragment, Lifecycle.State.RESUMED);
                this.currentFragment = this.liveFragment;
                break;
            // The user tab has no login check.
            case 4:
                this.tabIndex = index;
                MainActivity.activeTabIndex = 4;
                tabUser.setIconStatus(0);
                if (this.userFragment == null) {
                    UserFragment userFrag = new UserFragment();
                    this.userFragment = userFrag;
                    this.fragmentTransaction.add(R.id.nav_host_fragment_activity_main, this.userFragment);
                } else {
                    this.fragmentTransaction.show(this.userFragment);
                }
                this.fragmentTransaction.setMaxLifecycle(this.userFragment, Lifecycle.State.RESUMED);
                this.currentFragment = this.userFragment;
                break;
        }
        // One commit applies every hide, show, add and lifecycle cap from this call at once.
        this.fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent messageEvent) {
        // Null or empty messages are ignored before the switch.
        if (!(messageEvent.getMsg() == null || TextUtils.isEmpty(messageEvent.getMsg()))) {
            String message = messageEvent.getMsg();
            switch (message) {
                case "msg_userinfo_failed":
                    break;
                case "msg_userinfo_success":
                    break;
                case "logout":
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 starts the permission worker again.
        if (requestCode == 2) {
            this.permissionPresenter.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab view id is mapped to its selectTab index, always with sub-tab 0.
        switch (v.getId()) {
            case R.id.tab_expert:
                selectTab(2,0);
                break;
            case R.id.tab_goods:
                selectTab(1,0);
                break;
            case R.id.tab_home:
                selectTab(0, 0);
                break;
            case R.id.tab_live:
                selectTab(3, 0);
                break;
            case R.id.tab_user:
                selectTab(4, 0);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // The first press shows a toast and schedules message 9 for 2000 ms later. A second press
        // inside that window opens the home screen and finishes this activity. For example,
        // presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s show the toast twice.
        if (!this.exitPending) {
            this.exitPending = true;
            Context context = getApplicationContext();
            AppUtils.showToastView(context, "再按一次退出程序");
            Message message = Message.obtain();
            message.what = 9;
            this.exitHandler.sendMessageDelayed(message, 2000);
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();
        }
        // For Back, the super method is not called in either branch, so the default key handling
        // is not invoked from here.
        return false;
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if initServices ran, so the null check prevents unregistering
        // one that was never registered.
        NetWorkStateReceiver receiver = this.networkStateReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

}
