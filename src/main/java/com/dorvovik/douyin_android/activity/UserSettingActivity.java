/*
 * Runs the personal settings screen. It shows the user's avatar, nickname, phone, app version and
 * WeChat bind state, and routes taps to password change, about, customer service, sharing, WeChat
 * bind or unbind, and logout. refreshUserInfo fills the views from getUserInfo() and stores the
 * result in userInfo, which the share and WeChat branches of onClick later read. Requests go
 * through presenter.getAsync with a URL built by UrlBuilder. EventBus messages handled on the main
 * thread drive logout, confirmation of a new WeChat binding, and a refresh after user info
 * arrives.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.UrlBuilder;
import app.listener.WechatBindCallback;
import app.listener.WechatUnbindCallback;
import app.ui.widget.SharePopupWindow;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.GlideUtils;
import app.util.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.UserInfo;

import event.MessageEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人设置页面
 */
public class UserSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.iv_avatar)
    public ImageView mAvatar;
    @BindView(R.id.et_nickname)
    public EditText et_nickname;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_logout)
    public TextView tv_logout;
    @BindView(R.id.rl_about)
    public RelativeLayout rl_about;
    @BindView(R.id.rl_pwd)
    public RelativeLayout rl_pwd;
    @BindView(R.id.rl_wechat)
    public RelativeLayout rl_wechat;
    @BindView(R.id.rl_sc)
    public RelativeLayout rl_sc;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.tv_app_version)
    public TextView tvAppVersion;
    @BindView(R.id.tv_wechat_status)
    public TextView tv_wechat_status;

    /**
     * Set by the last refreshUserInfo call; onClick decides the share and WeChat actions from its
     * bind flag as of that refresh.
     */
    public UserInfo userInfo;
    public static final int REQUEST_CODE;

    static {
        REQUEST_CODE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);

        // Creates the WeChat API handle in wxApi, which onClick uses to check that WeChat is
        // installed and to send the authorization request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        tv_title.setText("个人设置");

        refreshUserInfo();
    }

    /**
     * Rebuilds the screen from the current session user. It also sets the click listeners on each
     * call; setting them again replaces the same listener, so repeated refreshes leave one handler
     * per view.
     */
    public final void refreshUserInfo() {
        tvAppVersion.setText("版本" + AppUtils.getVersionName(this));

        ib_back.setOnClickListener(this);
        mAvatar.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        rl_about.setOnClickListener(this);
        rl_pwd.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_sc.setOnClickListener(this);
        rl_share.setOnClickListener(this);

        userInfo = getUserInfo();
        // The avatar shows the expert_error drawable as its placeholder.
        GlideUtils.loadImageWithPlaceholder(this, userInfo.getHeadImgUrl(), R.drawable.expert_error, mAvatar);

        et_nickname.setText(userInfo.getNickName());
        // Made non-focusable, so the nickname is shown but cannot be edited on this screen.
        et_nickname.setFocusable(false);

        tv_phone.setText(userInfo.getPhone());

        // The label names the action a tap on rl_wechat will take: a bound account shows the
        // unbind text, and an unbound one shows the bind text.
        if(userInfo.isBindWeChat()) {
            tv_wechat_status.setText("解绑");
        } else {
            tv_wechat_status.setText("去绑定");
        }
    }

    /**
     * Runs on the main thread because the handled cases touch views or finish the activity. Events
     * are matched by getMsg(), and unknown messages fall through to the default case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent event) {
        if(event != null) {
            switch (event.getMsg()) {
                case "logout":
                    et_nickname.setText("");
                    tv_phone.setText("");
                    finish();
                    break;
                // event.getData() carries the code that is sent to the bind API once the user
                // confirms the dialog.
                case "msg_wechat_bind":
                    DialogHelper.showConfirmDialog(UserSettingActivity.this, R.layout.dialog_alert_wechat_auth,
                            AppUtils.getAppName(UserSettingActivity.this), "确定", "取消", false,
                            new DialogHelper.DialogCallback() {
                        @Override
                        public void onCancel() {
                            DialogHelper.dismissProgressDialog();
                            AppUtils.showToastView(UserSettingActivity.this, "您已取消绑定新微信");
                        }

                        @Override
                        public void onConfirm() {
                            String code = event.getData();
                            WechatBindCallback callback = new WechatBindCallback(UserSettingActivity.this);
                            // The same code and wechatType=1 pair goes both into the query string
                            // used to build the URL and into the params map passed to getAsync.
                            // For code abc, the query is code=abc&wechatType=1.
                            String query = "code=" + code + "&wechatType=1";
                            StringBuilder builder = new StringBuilder();
                            String url = UrlBuilder.build(presenter.prefs, "API_WECHAT_BIND", builder, query);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("code", code);
                            params.put("wechatType", "1");
                            presenter.getAsync(url, params, callback);
                        }
                    });
                    break;
                case "msg_userinfo_success":
                    // Re-reads the user so the phone and the bind label reflect the update.
                    refreshUserInfo();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: this start and the end in onPause use the same page name so the two
        // are paired.
        MobclickAgent.onPageStart("个人设置");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人设置");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_pwd:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            // Three gates must pass in order before the share popup opens: WeChat must be
            // installed, the account must be bound, and AppUtils.isFastClick(800) must return
            // false. Failing either of the first two shows a toast and returns.
            case R.id.rl_share:
                if (!wxApi.isWXAppInstalled()) {
                    AppUtils.showToastView(this, "您的手机还未安装微信，请安装后再尝试");
                    return;
                }

                if(!userInfo.isBindWeChat()) {
                    AppUtils.showToastView(this, "请绑定微信后进行分享");
                    return;
                }

                if (!AppUtils.isFastClick(800)) {
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, "SETTINGSHARE", "");
                    sharePopupWindow.show();
                }
                break;
            case R.id.rl_wechat:
                // A bound account sends an unbind request keyed by the user's phone, as query
                // mobile=<phone> with the same value in params; WechatUnbindCallback receives the
                // reply.
                if(userInfo.isBindWeChat()) {
                    String phone = userInfo.getPhone();
                    WechatUnbindCallback callback = new WechatUnbindCallback(this);
                    String query = "mobile=" + phone;
                    StringBuilder builder = new StringBuilder();
                    String url = UrlBuilder.build(presenter.prefs, "API_WECHAT_UNBIND", builder, query);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", phone);
                    presenter.getAsync(url, params, callback);
                } else {
                    if (!wxApi.isWXAppInstalled()) {
                        AppUtils.showToastView(this, "您的手机还未安装微信，请安装后再尝试");
                    } else {
                        // Starts WeChat authorization with the snsapi_userinfo scope; WeChat
                        // echoes the state value back in its response.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "Zsjx_Bind";
                        wxApi.sendReq(req);
                    }
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rl_sc:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.tv_logout:
                DialogHelper.showConfirmDialog(this, R.layout.dialog_alert, "确定要退出？", "确定", "取消", false, new DialogHelper.DialogCallback() {
                    @Override
                    public void onCancel() {
                        DialogHelper.dismissProgressDialog();
                    }

                    @Override
                    public void onConfirm() {
                        // The session is cleared before the logout event is posted, so any
                        // subscriber reacting to that event already finds the login info cleared.
                        UserSession.clearLoginInfo(UserSettingActivity.this);

                        EventBus.getDefault().post(new MessageEvent("logout", ""));

                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}
