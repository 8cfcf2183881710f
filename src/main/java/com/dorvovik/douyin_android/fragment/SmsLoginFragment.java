/*
 * Runs an SMS-code login form with phone and code fields, a clear button for each, and buttons to
 * request a code, log in and open registration. onCreate takes the privacy checkbox from the host
 * activity. onCreateView binds the views, routes every click to onClick and attaches focus
 * listeners and text watchers that each receive this fragment. Requesting a code checks the phone,
 * calls requester.getSmsCode and starts a 60-second SmsCodeCountDownTimer. Logging in needs the
 * checkbox ticked and the public codeSent flag true (nothing in this class sets it), and then
 * sends the phone and code to requester.smsLogin.
 */
package com.dorvovik.douyin_android.fragment;

import app.listener.NumberEditTextUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import app.listener2.BaseFragment;
import app.listener2.CodeTextWatcher;
import app.listener2.PhoneTextWatcher2;
import app.listener2.SmsCodeCountDownTimer;
import app.listener2.SmsLoginCallback;
import app.listener2.SmsLoginFocusListener;
import app.listener2.SmsLoginFocusListener2;
import app.listener2.SmsLoginResponseCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.RegisterActivity;
import com.dorvovik.douyin_android.view.NumberEditText;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SmsLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The checkbox is looked up in the host activity's layout, not this fragment's, and is
     * assigned in onCreate(Bundle). A login click before that would dereference null.
     */
    public CheckBox privacyCheckBox;
    @BindView(R.id.et_mobile)
    public NumberEditText et_mobile;
    @BindView(R.id.ib_clear_phone)
    public ImageButton btnClearPhone;
    @BindView(R.id.line_phone)
    public View line_phone;
    @BindView(R.id.et_checkcode)
    public NumberEditText et_code;
    @BindView(R.id.ib_clear_code)
    public ImageButton btnClearCode;
    @BindView(R.id.tv_getcode)
    public TextView tv_getcode;
    @BindView(R.id.line_code)
    public View line_code;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.tv_register)
    public TextView btnRegister;

    public static final int defaultType = 0;

    /**
     * Holds only the most recently started timer; onDestroy cancels it so its ticks stop once the
     * fragment is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Public flag that gates login in onClick; it starts false.
     */
    public boolean codeSent = false;

    // 正在输入的组件
    public List<View> inputViews = new ArrayList<View>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        privacyCheckBox = (CheckBox) activity.findViewById(R.id.checkbox);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 获取视图根节点
        View rootView = inflater.inflate(R.layout.fragment_msglogin, null);

        // 视图绑定到本类实例
        ButterKnife.bind(this, rootView);

        // 增加清除按钮点击监听器
        btnClearPhone.setOnClickListener(this);
        // The clear, login, get-code and register controls all share this fragment as listener and
        // are told apart by view id in onClick.
        btnClearCode.setOnClickListener(this);

        // 登录和注册按钮监听器
        btnLogin.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        // 正在输入的组件
        inputViews.add(et_mobile);
        inputViews.add(et_code);
        // 刷新按钮可用状态
        updateLoginState();

        // 增加输入组件的焦点监听器
        et_mobile.setOnFocusChangeListener(new SmsLoginFocusListener(this));
        // These are attached after the initial updateLoginState call. From here on, the watchers
        // and focus listeners get this fragment and can re-run updateLoginState or change the
        // views.
        et_mobile.addTextChangedListener(new PhoneTextWatcher2(this));   // 号码输入监听器
        et_code.setOnFocusChangeListener(new SmsLoginFocusListener2(this));
        et_code.addTextChangedListener(new CodeTextWatcher(this));   // 验证码输入监听器


		return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if no code was ever requested.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("短信登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("短信登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 清除手机号
            case R.id.ib_clear_phone:
                et_mobile.setText("");
                break;
            // 清除验证码
            case R.id.ib_clear_code:
                et_code.setText("");
                break;
            case R.id.ib_close:
                activity.finish();
                break;
            case R.id.btn_login:
                // The checks run in order: privacy checkbox, then codeSent, then the request. Only
                // the first failing check shows its toast, and no request is sent.
                if (!privacyCheckBox.isChecked()) {
                    // 未勾选复选框
                    AppUtils.showToastView(activity, getResources().getString(R.string.error_privacy_not_checked));
                } else {
                    if (!codeSent)
                        AppUtils.showToastView(activity, getResources().getString(R.string.error_code_not_send));
                    else {
                        // Both values are trimmed text. smsLogin gets an empty third argument, and
                        // its reply goes to SmsLoginResponseCallback.
                        String phone = NumberEditTextUtils.getTrimmedText(et_mobile);
                        String code = NumberEditTextUtils.getTrimmedText(et_code);
                        requester.smsLogin(phone, code, "", new SmsLoginResponseCallback(this));
                    }
                }
                break;
            case R.id.tv_register:
                this.startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.tv_getcode:
                // An empty field (after trimming) shows the empty-number toast, and a number that
                // fails isPhoneNumber shows the format toast. Neither case sends a request or
                // starts the timer.
                String phone = NumberEditTextUtils.getTrimmedText(et_mobile);
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    AppUtils.showToastView(context, getString(R.string.error_mobile_empty));
                } else if (AppUtils.isPhoneNumber(phone)) {
                    requester.getSmsCode(NumberEditTextUtils.getTrimmedText(et_mobile), new SmsLoginCallback(this));
                    // Each valid request makes a new timer of 60000 ms ticking every 1000 ms (60
                    // ticks). Only the newest one is kept in the field for onDestroy to cancel.
                    countDownTimer = new SmsCodeCountDownTimer(this, 60000L, 1000L);
                    countDownTimer.start();
                } else {
                    AppUtils.showToastView(context, getResources().getString(R.string.error_mobile_form));
                }
                // Focus moves to the code field whatever the outcome above.
                et_code.requestFocus();         // 焦点移至第二行文本框
                break;
            default:
                break;
        }
    }

    public final void updateLoginState() {
        // Example: a phone that passes isPhoneNumber plus a code of only spaces trims to length 0,
        // so the button stays disabled with the disabled background.
        if (AppUtils.isPhoneNumber(et_mobile.getText().toString().trim()) && et_code.getText().toString().trim().length() > 0) {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bigbutton));
            btnLogin.setClickable(true);
        } else {
            // setClickable(false) stops taps on the button. When it is clickable, onClick still
            // checks the privacy box and codeSent before logging in.
            btnLogin.setClickable(false);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bigbutton_disable));
        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


}
