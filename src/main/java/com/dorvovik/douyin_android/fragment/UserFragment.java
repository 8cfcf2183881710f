/*
 * Shows the user's profile page, with avatar, nickname, phone, membership tier and expiry, and an
 * unread-coupon badge, and routes taps on its rows to other screens. onCreateView binds the views
 * with ButterKnife and wires clicks through initListeners. onResume refreshes the session when
 * logged in and redraws the page with updateUserInfo. EventBus MessageEvents arrive on the main
 * thread, and their message string picks whether to redraw, reload the coupon count or reset to
 * the logged-out state. Passing null to updateUserInfo both draws the logged-out layout and clears
 * the stored login.
 */
package com.dorvovik.douyin_android.fragment;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.CradActivity;
import com.dorvovik.douyin_android.activity.UserCollectionActivity;
import com.dorvovik.douyin_android.activity.UserSettingActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.dorvovik.douyin_android.view.GradientColorTextView;

import app.listener2.BaseFragment;
import app.listener2.UserInfoCallback;
import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.OneKeyLogin;
import app.util.UserSession;

import event.MessageEvent;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Copied from the last non-null UserInfo in updateUserInfo and compared there with the strings
     * "0" and "5". It decides whether the expiry line shows and whether a renewal-period suffix is
     * added.
     */
    public String autoVipType;
    /**
     * Renewal period as a string. Only "1", "3" and "12" change the headline, and only at level 5
     * when autoVipType is "5".
     */
    public String duration;
    @BindView(R.id.avatar)
    public ImageView mAvatar;
    @BindView(R.id.iv_vip_logo)
    public ImageView iv_vip_logo;
    @BindView(R.id.tv_username)
    public TextView tv_username;
    @BindView(R.id.tv_userid)
    public TextView tv_userid;
    @BindView(R.id.tv_vip_desc)
    public TextView tv_vip_desc;
    @BindView(R.id.rl_collect)
    public RelativeLayout rl_collect;
    @BindView(R.id.rl_buy)
    public RelativeLayout rl_buy;
    @BindView(R.id.rl_setting)
    public RelativeLayout rl_setting;
    @BindView(R.id.ll_login)
    public LinearLayout ll_login;
    @BindView(R.id.rl_vip_level)
    public RelativeLayout rl_vip_level;
    //渐变色文字
    @BindView(R.id.gctv_level)
    public GradientColorTextView gctv_level;
    @BindView(R.id.gctv_time)
    public GradientColorTextView gctv_time;
    //卡券包
    @BindView(R.id.rl_card)
    public RelativeLayout rl_card;
    @BindView(R.id.iv_card)
    public ImageView iv_card;
    @BindView(R.id.give_message)
    public TextView give_message;
    @BindView(R.id.give_messageliner)
    public LinearLayout give_messageliner;
    //查看朋友圈
    @BindView(R.id.rl_freads)
    public RelativeLayout rl_freads;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the container's layout params are not applied. Binding must
        // happen before initListeners, which uses the bound views.
        View rootView = inflater.inflate(R.layout.fragment_user, null);
        ButterKnife.bind(this, rootView);
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing that onResume starts. Both calls must use the same page
        // name.
        MobclickAgent.onPageEnd("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        //更新状态，判断是否登录;
        if(AppUtils.isLoggedIn(context)) {
            // With no cached user, only a fetch is started and nothing is drawn here. Otherwise
            // the cached session info is drawn right away while a new fetch is also started.
            if(getUserInfo() == null){
                UserSession.fetchUserInfo(context);
            }else{
                initListeners();
                UserSession.fetchUserInfo(getActivity());
                updateUserInfo(UserSession.getUserInfo(getActivity()));
            }
        }
        MobclickAgent.onPageStart("我的");
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onTimeLimitReached() {
    }

    /**
     * Runs on the main thread, so touching views here needs no posting. Messages not listed in the
     * switch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getMsg()) {
                // On a successful profile load, this redraws from the cache, refreshes the coupon
                // badge and requests customer-service data. UserInfoCallback handles that response
                // with this fragment.
                case "msg_userinfo_success":
                    UserInfo userInfo = getUserInfo();
                    updateUserInfo(userInfo);
                    loadNoReadCouponCount();
                    //请求一次是否有客服
                    requester.getAsync(requester.prefs.getUrl("GETCUSTOMERSERVICE"), new HashMap<>(), new UserInfoCallback(UserFragment.this));
                    break;
                // Failure and logout both reset to the logged-out view. updateUserInfo(null) also
                // clears the stored login, and the coupon badge row is hidden.
                case "msg_userinfo_failed":
                    updateUserInfo(null);
                    give_messageliner.setVisibility(View.GONE);
                    break;
                case "card_voucher_package_message":
                    loadNoReadCouponCount();
                    break;
                case "logout":
                    updateUserInfo(null);
                    give_messageliner.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Card, collection, purchase and friends rows go through AppUtils.checkLogin. A false result
     * ends the click without opening a screen. Settings instead checks isLoggedIn and shows the
     * one-key login prompt itself.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_card:
                if (!AppUtils.checkLogin(context)) {
                    return;
                }
                intent = new Intent(activity, CradActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_login:
                // Passes -1 as the code, unlike the coupon callback, which passes the server's
                // code.
                OneKeyLogin.showOneKeyLogin(context, -1);
                break;
            case R.id.rl_collect:
                if (!AppUtils.checkLogin(context))
                    return;
                else {
                    intent = new Intent(activity, UserCollectionActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_buy:
                if (!AppUtils.checkLogin(context))
                    return;
                else {
                    intent = new Intent(activity, VipActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_setting:
                if (AppUtils.isLoggedIn(context)) {
                    intent = new Intent(activity, UserSettingActivity.class);
                    // Started through the host activity rather than the fragment, unlike the other
                    // rows.
                    activity.startActivity(intent);
                } else {
                    OneKeyLogin.showOneKeyLogin(context, -1);
                }
                break;
            case R.id.rl_freads:
                if (!AppUtils.checkLogin(context))
                    return;
                else {
                    intent = new Intent(activity, FriendsActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
        // Starts a session refetch each time the page becomes hidden.
        UserSession.fetchUserInfo(context);
    }


    /**
     * Makes this fragment the click handler for the six tappable rows and starts a coupon-count
     * load. It runs from onCreateView and again from onResume when a cached user exists.
     */
    public final void initListeners() {
        rl_collect.setOnClickListener(this);
        rl_buy.setOnClickListener(this);
        rl_setting.setOnClickListener(this);
        ll_login.setOnClickListener(this);
        rl_card.setOnClickListener(this);
        rl_freads.setOnClickListener(this);
        getUserInfo();
        loadNoReadCouponCount();
    }

    //卡券包请求
    public final void loadNoReadCouponCount() {
        // Requests the unread coupon count with no parameters. The task is queued on the client's
        // executor, so this method returns before the answer arrives.
        ApiClient client = requester;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onError(int code, String msg) {
                // Server errors and network failures go to the base-class error displays and leave
                // the badge unchanged.
                showError(code, msg);
            }

            @Override
            public void onFailure(IOException e) {
                showNetworkError();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String obj = new JSONObject(response).optString("msg");
                    String data = new JSONObject(response).optString("data");
                    // Codes 1006 and 1010 open the login prompt with that code. Being non-zero,
                    // they also reach the else below, which hides the badge.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(UserFragment.this.getActivity(), code);
                    }
                    if (code == 0) {
                        // If code is 0 and data is "7", the row shows "7". If code is 0 and data
                        // is "0" or empty, or if the code is anything else, the row is hidden. A
                        // missing data key makes optString return an empty string, so the row is
                        // hidden then too.
                        if (!TextUtils.isEmpty(data)) {
                            if (data.equals("0")) {
                                give_messageliner.setVisibility(View.GONE);
                            } else {
                                give_message.setText("" + data);
                                give_messageliner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            give_messageliner.setVisibility(View.GONE);
                        }
                    } else {
                        give_messageliner.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // Unparseable responses are only logged, and the badge keeps its previous
                    // visibility.
                    e.printStackTrace();
                }
            }
        };
        // 在请求线程池中异步执行
        client.executor.execute(new ApiClient.RequestTask(client, new HashMap<>(), "api/customer/GetNoReadCouponCount", callback));
    }

    /**
     * 更新用户资料
     */
    public final void updateUserInfo(UserInfo userInfo) {
        // A non-null user fills the profile and membership views. Null draws the logged-out layout
        // and clears stored login info, so a null call acts as a local logout.
        if (userInfo != null) {
            autoVipType = userInfo.getAutoVipType();
            duration = userInfo.getDuration();
            rl_vip_level.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithPlaceholder(context, userInfo.getHeadImgUrl(), R.drawable.expert_error, mAvatar);
            tv_username.setText(userInfo.getNickName());
            tv_userid.setVisibility(View.VISIBLE);
            tv_userid.setText(userInfo.getPhone());
            // For levels 0 to 5, the switch below overwrites this tier name. Only other levels
            // keep it.
            tv_vip_desc.setText(AppUtils.getVipTypeName(userInfo.getVipLevel()));
            ll_login.setClickable(false);
            //到期时间
            if (userInfo.getVipLevel() == 0) {
                gctv_level.setText("您当前是免费版用户");
                gctv_time.setText("开通会员可享有更多服务");
            } else {
                gctv_level.setText("您当前是" + AppUtils.getVipTypeName(userInfo.getVipLevel()));
                gctv_time.setText(userInfo.getVipEndTime().split(" ")[0] + " 到期");
            }

            //到期时间显示
            if (autoVipType.equals("0")) {
                gctv_time.setVisibility(View.VISIBLE);
            } else {
                gctv_time.setVisibility(View.GONE);
            }

            // Sets the tier label and badge icon for each level. Levels 1 and 5 share the SVIP
            // label and icon. Levels outside 0 to 5 keep the name set earlier and the previous
            // icon.
            switch (userInfo.getVipLevel()) {
                case 0:
                    tv_vip_desc.setText("免费版");
                    iv_vip_logo.setImageResource(R.mipmap.ic_vip_free);
                    break;
                case 1:
                    tv_vip_desc.setText("SVIP");
                    iv_vip_logo.setImageResource(R.mipmap.ic_vip_svip);
                    break;
                case 2:
                    tv_vip_desc.setText("Plus");
                    iv_vip_logo.setImageResource(R.mipmap.ic_vip_plus);
                    break;
                case 3:
                    tv_vip_desc.setText("体验版");
                    iv_vip_logo.setImageResource(R.mipmap.ic_vip_advance);
                    break;
                case 4:
                    tv_vip_desc.setText("VIP");
                    iv_vip_logo.setImageResource(R.mipmap.ic_vip);
                    break;
                case 5:
                    tv_vip_desc.setText("SVIP");
                    iv_vip_logo.setImageResource(R.mipmap.ic_vip_svip);
                    // 自动续费时显示续费周期（月数）
                    if (autoVipType.equals("5")) {
                        gctv_time.setVisibility(View.GONE);
                        if (duration.equals("1")) {
                            gctv_level.setText("您当前是" + AppUtils.getVipTypeName(userInfo.getVipLevel()) + "(连续包月)");
                        } else if (duration.equals("3")) {
                            gctv_level.setText("您当前是" + AppUtils.getVipTypeName(userInfo.getVipLevel()) + "(连续包季)");
                        } else if (duration.equals("12")) {
                            gctv_level.setText("您当前是" + AppUtils.getVipTypeName(userInfo.getVipLevel()) + "(连续包年)");
                        }
                    }
                    break;
            }
        } else {
            // INVISIBLE rather than GONE keeps the tier block's space in the layout.
            rl_vip_level.setVisibility(View.INVISIBLE);
            mAvatar.setImageResource(R.mipmap.ic_avatar_default);
            tv_username.setText("点击登录");
            tv_userid.setVisibility(View.GONE);
            tv_userid.setText("");
            tv_vip_desc.setText("免费版");
            iv_vip_logo.setImageResource(R.mipmap.ic_vip_free);
            // Makes the login row tappable again after the non-null branch disabled it.
            ll_login.setClickable(true);
            gctv_level.setText("登录后，可查看更多数据");
            gctv_time.setVisibility(View.GONE);
            // Because this clears stored login, every null call, including a failed profile fetch,
            // logs the user out locally.
            UserSession.clearLoginInfo(activity);
        }
    }
}
