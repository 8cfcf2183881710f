/*
 * Runs a screen for registering with a phone number and SMS code, or for binding a phone when a
 * non-empty sessionId extra is passed. sessionId chooses both the title and the submit path: a
 * bind request built from BindMobileBean, or an SMS login through the presenter. The get-code
 * button checks the number, asks for a code and starts a 60-second countdown. The next button
 * needs a valid phone number and a non-empty code to be enabled, and when tapped it also needs the
 * agreement checkbox ticked and codeSent set. Focus listeners, text watchers, request callbacks
 * and the timer are each built with this activity.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.BindMobileCallback;
import app.listener.CodeFocusListener;
import app.listener.CodeTextWatcher;
import app.listener.NumberEditTextUtils;
import app.listener.PhoneFocusListener;
import app.listener.PhoneTextWatcher;
import app.listener.RegisterCallback;
import app.listener.RegisterCodeCallback;
import app.listener.RegisterCountDownTimer;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BindMobileBean;
import com.dorvovik.douyin_android.view.NumberEditText;

import com.google.gson.Gson;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.ib_close)
    public ImageButton btnClose;
    @BindView(R.id.tv_title)
    public TextView tv_title;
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
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.tv_login)
    public TextView tv_login;
    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    @BindView(R.id.tv_agreement)
    public TextView tv_agreement;
    @BindView(R.id.tv_privacy)
    public TextView tv_privacy;
    /**
     * When non-null and non-empty the screen is in bind mode, both for the title and for what the
     * next button sends.
     */
    public String sessionId;
    /**
     * Holds only the latest countdown, which onDestroy cancels.
     */
    public CountDownTimer countDownTimer;
    /**
     * The next button refuses to submit while this is false; within this class it is only read.
     */
    public boolean codeSent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        sessionId = getIntent().getStringExtra("sessionId");
        if (sessionId != null && !TextUtils.isEmpty(sessionId)) {
            tv_title.setText("绑定手机号");
        } else {
            tv_title.setText("注册账号");
        }
        btnClose.setOnClickListener(this);
        btnClearPhone.setOnClickListener(this);
        btnClearCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        // Called after the listeners are set, because setOnClickListener makes a view clickable;
        // running it earlier would let setClickable(false) on the next button be undone.
        updateNextButton();
        et_mobile.setOnFocusChangeListener(new PhoneFocusListener(this));
        et_mobile.addTextChangedListener(new PhoneTextWatcher(this));
        et_code.setOnFocusChangeListener(new CodeFocusListener(this));
        et_code.addTextChangedListener(new CodeTextWatcher(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册页");
    }

    /**
     * Enables the next button only when the trimmed phone passes AppUtils.isPhoneNumber and the
     * trimmed code has at least one character; otherwise the button gets the disabled background
     * and is not clickable.
     */
    public final void updateNextButton() {
        String phone = et_mobile.getText().toString().trim();
        boolean clickable = AppUtils.isPhoneNumber(phone) && et_code.getText().toString().trim().length() > 0;
        if (clickable) {
            btnNext.setBackground(RegisterActivity.this.getResources().getDrawable(R.drawable.shape_bigbutton));
            btnNext.setClickable(true);
        } else {
            btnNext.setClickable(false);
            btnNext.setBackground(RegisterActivity.this.getResources().getDrawable(R.drawable.shape_bigbutton_disable));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Checks run in order and stop at the first failure: agreement first, then whether
                // a code was sent. The request only goes out when both pass.
                if (!checkBox.isChecked()) {
                    AppUtils.showToastView(this, getResources().getString(R.string.error_privacy_not_checked));
                    break;
                } else if (!codeSent) {
                    AppUtils.showToastView(this, getResources().getString(R.string.error_code_not_send));
                    break;
                } else {
                    String mobile = NumberEditTextUtils.getTrimmedText(et_mobile);
                    String code = NumberEditTextUtils.getTrimmedText(et_code);
                    if (sessionId != null && !TextUtils.isEmpty(sessionId)) {
                        BindMobileCallback callback = new BindMobileCallback(this);
                        String url = presenter.prefs.getApiUrl("API_WECHAT_BIND_MOBILE");
                        BindMobileBean bean = new BindMobileBean(mobile, code, sessionId, "");
                        // The bind request carries the bean both as its JSON body and as the map
                        // from getMap, with an empty string as the bean's fourth argument.
                        presenter.postAsync(url, new Gson().toJson(bean), bean.getMap(), callback);
                    } else {
                        presenter.smsLogin(mobile, code, "", new RegisterCallback(this));
                    }
                }
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.ib_clear_phone:
                et_mobile.setText("");
                break;
            case R.id.ib_clear_code:
                et_code.setText("");
                break;
            case R.id.tv_login:
                // Passes -1 as the code, unlike the server codes passed elsewhere.
                OneKeyLogin.showOneKeyLogin(this, -1);
                break;
            case R.id.tv_getcode:
                String mobile = NumberEditTextUtils.getTrimmedText(et_mobile);
                // An empty number and a badly formed number get different toasts; in every case
                // focus then moves to the code field.
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    AppUtils.showToastView(this, getString(R.string.error_mobile_empty));
                } else if (AppUtils.isPhoneNumber(mobile)) {
                    presenter.getSmsCode(NumberEditTextUtils.getTrimmedText(et_mobile), new RegisterCodeCallback(this));
                    // The countdown starts as soon as the request is sent, without waiting for its
                    // response: 60000 ms total at 1000 ms per tick gives 60 ticks.
                    countDownTimer = new RegisterCountDownTimer(this, 60000L, 1000L);
                    countDownTimer.start();
                } else {
                    AppUtils.showToastView(this, getResources().getString(R.string.error_mobile_form));
                }
                et_code.requestFocus();
                break;
            case R.id.tv_agreement:
                // Both legal links open the same web activity and differ only in the "agreement"
                // extra.
                Intent agreementIntent = new Intent(this, X5WebActivity.class);
                agreementIntent.putExtra("agreement", "key_user_agreement");
                startActivity(agreementIntent);
                break;
            case R.id.tv_privacy:
                Intent privacyIntent = new Intent(this, X5WebActivity.class);
                privacyIntent.putExtra("agreement", "key_user_privacy");
                startActivity(privacyIntent);
                break;
        }
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }
}
