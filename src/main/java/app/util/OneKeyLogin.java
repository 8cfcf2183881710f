/*
 * Drives a carrier one-key login screen. showOneKeyLogin clears a stale session, lays out the
 * authorization page with its privacy text, and installs it as the only portrait configuration on
 * the shared OneKeyLoginManager. It then shows a loading dialog and starts authorization.
 * requestPermissions prepares the shared AuthConfigHolder and, once PermissionUtil reports
 * readiness, asks the manager for phone information and checks five permissions. quitAuthPage
 * closes any open authorization page and then detaches the manager's listeners, including those
 * the other two methods attach; all three share state through static singletons and fields.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.login.sdk.OneKeyLoginManager;
import app.util2.PermissionUtil;
import app.util2.StringUtils;
import carrier.auth.AuthConfigHolder;
import carrier.auth.AuthCoordinator;
import carrier.auth.AuthPageConfig;
import config.SdkConfig;
import config.SdkManager;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.dorvovik.douyin_android.R;

import java.lang.ref.WeakReference;

public class OneKeyLogin {
    /**
     * Wall-clock milliseconds of the last call that passed the two-second throttle; starting at 0
     * lets the first call through.
     */
    public static long lastClickTime = 0;  // 上次点击的时间

    /**
     * context must be an Activity, since it is cast to one before the dialog is shown; errorCode
     * only chooses the toast shown when a saved account exists.
     */
    public static void showOneKeyLogin(final Context context, int errorCode) {

        // A stored accountId means a session exists, so the user is told why it ended and the
        // saved login is cleared before the page opens.
        String accountIdTemp = PrefsUtils.getValue(context, "accountId", "");

        if (!TextUtils.isEmpty(accountIdTemp)) {

            // 1006 and 1010 map to the two string resources; any other code shows an empty toast.
            switch (errorCode) {
                case 1006:
                    // 登录过期
                    AppUtils.showToastView(context, context.getResources().getString(R.string.hint_login_overtime));
                    break;
                case 1010:
                    // 账号异地登录
                    AppUtils.showToastView(context, context.getResources().getString(R.string.hint_login_overdevices));
                    break;
                default:
                    AppUtils.showToastView(context, "");
                    break;
            }

            UserSession.clearLoginInfo(context);
        }

        long currentTime = System.currentTimeMillis();
        // Calls within 2000 ms of the last accepted one do nothing: after an accepted call at
        // 10000, a call at 11500 is skipped and one at 12000 proceeds. Skipped calls do not move
        // lastClickTime.
        if (currentTime - lastClickTime >= 2000) {

            SdkManager.getInstance();

            context.getResources().getDrawable(R.mipmap.ic_onekey_cancle);
            Drawable loginButtonBackground = context.getResources().getDrawable(R.drawable.shape_bigbutton);
            Drawable logoDrawable = context.getResources().getDrawable(R.mipmap.ic_onekey_logo);

            // Its 30 dp side margins match the screen width minus 60 used for loginBtnWidth below.
            TextView tvTip = new TextView(context);
            tvTip.setText("其他方式登录");
            tvTip.setBackground(context.getResources().getDrawable(R.drawable.shape_bigbutton_white));
            tvTip.setTextColor(Color.parseColor("#888888"));
            tvTip.setTextSize(15);
            tvTip.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(context, 45));
            tipParams.setMargins(DensityUtils.dpToPx(context, 30), DensityUtils.dpToPx(context, 380), DensityUtils.dpToPx(context, 30), 0);
            tipParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tvTip.setLayoutParams(tipParams);

            // Full-width banner, 122 dp high and stretched to fit; it is registered last, with no
            // action.
            ImageView ivTop = new ImageView(context);
            ivTop.setImageResource(R.mipmap.bg_onekey_login_top);
            ivTop.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(context, 122));
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ivTop.setLayoutParams(params1);

            ImageView ivClose = new ImageView(context);
            ivClose.setPadding(10, 10, 10, 10);
            ivClose.setImageResource(R.mipmap.ic_onekey_cancle);
            ivTop.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    DensityUtils.dpToPx(context, 24),//控件宽度
                    DensityUtils.dpToPx(context, 24));//控件高度
            // The close icon is placed by margins alone: the left margin is the screen width in dp
            // minus 50, so if getScreenWidthDp returns 360 the 24 dp icon spans 310 to 334 dp from
            // the left.
            params2.setMargins(DensityUtils.dpToPx(context, DensityUtils.getScreenWidthDp(context, true) - 50),
                    DensityUtils.dpToPx(context, 20),
                    DensityUtils.dpToPx(context, 14),
                    0);

            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ivClose.setLayoutParams(params2);
            ivClose.setClickable(true);

            AuthPageConfig.AuthPageBuilder builder = new AuthPageConfig.AuthPageBuilder();
            //设置状态栏
            builder.navVisible = true;

            //设置logo位置
            builder.logoWidth = 95;
            builder.logoHeight = 95;
            builder.logoTop = 124;
            builder.logoDrawable = logoDrawable;
            builder.logoVisible = true;

            //动态设置手机号码位置
            builder.numberTop = 250;
            builder.numberHeight = 28;

            //设置登录按钮位置
            builder.loginBtnWidth = DensityUtils.getScreenWidthDp(context, true) - 60;
            builder.numberTextSize = 15;
            // With a 360 dp screen, loginBtnWidth above becomes 300, leaving the same 30 on each
            // side as the tip button.
            builder.loginBtnTop = 315;
            builder.loginBtnBackground = loginButtonBackground;

            // Each custom view is registered with its own action object, while the banner added
            // later gets none.
            builder.addCustomView(tvTip, true, false, new LoginRedirectAction());
            builder.addCustomView(ivClose, true, false, new LogoutAction());

            //隐藏slogan
            builder.sloganVisible = false;
            builder.sloganTop = 30;
            // 提示信息
            String errorText = context.getResources().getString(R.string.error_privacy_not_checked);
            // toast
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tv = layout.findViewById(R.id.msg);
            tv.setText(errorText);
            // Both branches give the shared toast the inflated layout. An existing toast keeps its
            // earlier gravity and duration, while a new one is created centered.
            if (AppUtils.toast != null) {
                AppUtils.toast.setView(layout);
            } else {
                AppUtils.toast = Toast.makeText(context, errorText, Toast.LENGTH_SHORT);
                AppUtils.toast.setView(layout);
                AppUtils.toast.setGravity(Gravity.CENTER, 0, 0);
            }
            builder.toast = AppUtils.toast;

            // 设置隐私协议样式
            builder.checkboxUnchecked = context.getResources().getDrawable(R.mipmap.ic_checkbox_unchecked);
            builder.checkboxChecked = context.getResources().getDrawable(R.mipmap.ic_checkbox_checked);
            builder.checkboxWidth = 10;
            builder.checkboxHeight = 10;
            builder.checkboxMarginLeft = 3;
            builder.privacyTop = 30;
            builder.checkboxDefaultChecked = true;

            int privacyTextColor = Color.parseColor("#292929");
            int privacyLinkColor = Color.parseColor("#018589");
            builder.privacyTextColor = privacyTextColor;
            builder.privacyLinkColor = privacyLinkColor;

            // 设置用户协议
            String protocolName = "用户协议";
            String protocolUrl = "https://portal.example/termsOfService";
            // If StringUtils.isValid rejects either value, both the name and the URL are blanked,
            // so the page never gets one without the other.
            if (StringUtils.isValid(protocolName) && StringUtils.isValid(protocolUrl)) {
                builder.protocolName = protocolName;
                builder.protocolUrl = protocolUrl;
            } else {
                builder.protocolUrl = "";
                builder.protocolName = "";
            }

            // 设置隐私政策
            String privacyName = "隐私政策";
            String privacyUrl = "https://portal.example/privacyClause";
            // Same rule as for the user agreement: both fields are set together or both blanked.
            if (StringUtils.isValid(privacyName) && StringUtils.isValid(privacyUrl)) {
                builder.privacyName = privacyName;
                builder.privacyUrl = privacyUrl;
            } else {
                builder.privacyUrl = "";
                builder.privacyName = "";
            }

            String privacyPrefix = "我已阅读并同意";
            String privacyAnd = "和";
            String privacySeparator = "、";
            String privacySuffix = "";
            String privacyEnd = "";
            builder.privacyPrefix = privacyPrefix;
            builder.privacyAnd = privacyAnd;
            builder.privacySeparator = privacySeparator;
            builder.privacySuffix = privacySuffix;
            builder.privacyEnd = privacyEnd;
            builder.privacyTextSize = 12;

            // These assignments replace the two colors parsed above, so the page receives the
            // resource colors.
            privacyTextColor = context.getResources().getColor(R.color.cl_b5b5b5);// 不可点击的文字颜色
            privacyLinkColor = context.getResources().getColor(R.color.cl_fd7f2c);// 用来设置可点击的文字颜色
            builder.privacyTextColor = privacyTextColor;
            builder.privacyLinkColor = privacyLinkColor;
            builder.addCustomView(ivTop, false, false, null);

            AuthPageConfig authPageConfig = builder.build();

            authPageConfig.toString();
            // 设置授权页配置
            OneKeyLoginManager configManager = OneKeyLoginManager.getInstance();
            // Only the portrait slot is set; clearing the landscape and default slots drops any
            // configuration left from earlier.
            configManager.landscapeConfig = null;
            configManager.defaultConfig = null;
            configManager.portraitConfig = authPageConfig;
            // 一键登录加载框
            DialogHelper.progressDialog = new ProgressDialog(context);
            DialogHelper.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            DialogHelper.progressDialog.setIndeterminateDrawable(context.getDrawable(R.drawable.loading));
            // The dialog sits in the static DialogHelper.progressDialog and cannot be cancelled by
            // the user, so the failure paths below dismiss it explicitly.
            DialogHelper.progressDialog.setCancelable(false);
            DialogHelper.progressDialog.setCanceledOnTouchOutside(false);
            DialogHelper.progressDialog.setMessage("加载中，请稍后……");
            // The dialog is shown only when the Activity is not finishing.
            if (!((Activity) context).isFinishing()) {
                DialogHelper.progressDialog.show();
            }
            SdkManager.getInstance();
            // Both listeners are built from the caller's context and attached before authorization
            // starts.
            final ContextBoundListener listener = new ContextBoundListener(context);
            LoginContextHolder tokenListener = new LoginContextHolder(context);
            // 拉起授权页
            OneKeyLoginManager loginManager = OneKeyLoginManager.getInstance();
            try {
                loginManager.loginInProgress = true;
                loginManager.loginPageListener = listener;
                loginManager.tokenResultListener = tokenListener;
                // Authorization starts only when PermissionUtil reports readiness for the
                // manager's application context; otherwise the dialog closes and no page opens.
                if (PermissionUtil.isReady(loginManager.appContext)) {
                    AuthCoordinator.getInstance().start();
                } else {
                    DialogHelper.progressDialog.dismiss();
                }
            } catch (Exception e) {
                // An exception while attaching or starting is printed and the dialog closed, and
                // the call still counts for the throttle.
                e.printStackTrace();
                DialogHelper.progressDialog.dismiss();
            }
            // Updated on every accepted call, whether or not authorization started.
            lastClickTime = currentTime;
        }
    }

    /**
     * Attaches a NoOpCallback as token listener. It also points the shared AuthConfigHolder at the
     * manager's context and AuthnHelper with zero retries. When PermissionUtil reports readiness,
     * it requests phone info and then checks five network and phone-state permissions in order.
     */
    public static void requestPermissions(Context context) {
        SdkManager.getInstance();

        NoOpCallback listener = new NoOpCallback();
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        try {
            manager.tokenListener = listener;
            AuthConfigHolder holder = AuthConfigHolder.getInstance();
            Context managerContext = manager.appContext;
            AuthnHelper authnHelper = manager.authnHelper;
            holder.context = managerContext;
            holder.authnHelper = authnHelper;
            int i = 0;
            // retryCount restarts at 0 on every call.
            holder.retryCount = 0;
            if (PermissionUtil.isReady(managerContext)) {
                // Passes the current uptime and wall-clock times with the fixed arguments.
                manager.getPhoneInfo(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                String[] permissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.CHANGE_NETWORK_STATE", "android.permission.CHANGE_WIFI_STATE",
                        "android.permission.READ_PHONE_STATE"};
                Context permissionContext = manager.appContext;
                // Checks run through the five names in order; an exception from any check is
                // printed and ends the method, skipping the remaining names.
                while (i < 5) {
                    try {
                        PermissionUtil.hasPermission(permissionContext, permissions[i]);
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes whichever authorization page is open, through the AuthnHelper or the weakly held
     * activity, then detaches the listeners; a failure while closing is only printed, so the
     * cleanup still runs.
     */
    public static void quitAuthPage() {
        SdkManager.getInstance();
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        try {
            AuthnHelper authnHelper = manager.authnHelper;
            if (authnHelper != null) {
                authnHelper.quitAuthActivity();
            }
            WeakReference<ShanYanOneKeyActivity> reference = ShanYanOneKeyActivity.M;
            // The weak reference may be unset or already cleared, hence both null checks before
            // finishing.
            if (reference != null && reference.get() != null) {
                ShanYanOneKeyActivity.M.get().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 移除所有监听
        SdkManager.getInstance();
        OneKeyLoginManager listenerManager = OneKeyLoginManager.getInstance();
        // Clearing these drops references to listeners built from an Activity context, such as the
        // two that showOneKeyLogin attaches.
        SdkConfig.sdkListener = null;
        listenerManager.authListener = null;
        listenerManager.tokenListener = null;
        listenerManager.loginPageListener = null;
        listenerManager.tokenResultListener = null;
        listenerManager.errorListener = null;
    }

}
