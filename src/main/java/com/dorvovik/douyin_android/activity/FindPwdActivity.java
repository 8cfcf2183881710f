/*
 * Runs the first step of password recovery: the user types a phone number, requests an SMS code,
 * enters it, and the next button posts both to the server. onCreate routes every button to onClick
 * and gives both input fields focus and text listeners, each holding this activity.
 * refreshNextButton recomputes whether next is usable from the current field contents. codeSent
 * gates submission and countDownTimer holds the resend countdown, which onDestroy cancels.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.CodeCountDownTimer;
import listener.CodeFocusListener;
import listener.CodeTextWatcher;
import app.listener.FindPwdCallback;
import app.listener.FocusLineListener;
import app.listener.NumberEditTextUtils;
import app.listener.PhoneInputWatcher;
import listener.SmsCodeCallback;
import app.util.AppUtils;
import net.ellazo.ApiClient;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqPwdBean;
import com.dorvovik.douyin_android.view.NumberEditText;

import com.google.gson.Gson;

public class FindPwdActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.ib_close)
    public ImageButton btnClose;
    @BindView(R.id.et_mobile) public NumberEditText et_mobile;
    @BindView(R.id.ib_clear_phone)
    public ImageButton btnClearPhone;
    @BindView(R.id.line_phone) public View line_phone;
    @BindView(R.id.et_checkcode) public NumberEditText et_code;
    @BindView(R.id.ib_clear_code)
    public ImageButton btnClearCode;
    @BindView(R.id.tv_getcode)
    public TextView tv_getcode;
    @BindView(R.id.line_code) public View line_code;
    @BindView(R.id.btn_next)
    public Button btnNext;
    /**
     * Public and never set to true inside this class, so btn_next only shows the not-sent error
     * until another holder of this activity sets it.
     */
    public boolean codeSent = false;
    /**
     * Null until the first code request; kept so onDestroy can cancel the running countdown.
     */
    public CountDownTimer countDownTimer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        ButterKnife.bind(this);

        btnClose.setOnClickListener(this);
        btnClearPhone.setOnClickListener(this);
        btnClearCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        // Run once at start so the button already reflects the empty fields, which leaves it
        // disabled.
        refreshNextButton();

        et_mobile.setOnFocusChangeListener(new FocusLineListener(this));
        et_mobile.addTextChangedListener(new PhoneInputWatcher(this));
        et_code.setOnFocusChangeListener(new CodeFocusListener(this));
        et_code.addTextChangedListener(new CodeTextWatcher(this));
    }

    /**
     * Enables next only when the trimmed mobile passes AppUtils.isPhoneNumber and the trimmed code
     * is non-empty. Clickability and background change together so the look matches. Example: a
     * valid number with code "   " trims to an empty code, so the button stays disabled. The
     * code's length beyond zero is not checked here.
     */
    public final void refreshNextButton() {
        String mobile = et_mobile.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(mobile)
                || !(code.length()>0)) {
            btnNext.setClickable(false);
            btnNext.setBackground(this.getResources().getDrawable(R.drawable.shape_bigbutton_disable));
        } else {
            btnNext.setBackground(this.getResources().getDrawable(R.drawable.shape_bigbutton));
            btnNext.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ib_clear_phone:
                et_mobile.setText("");
                break;
            case R.id.ib_clear_code:
                et_code.setText("");
                break;
            case R.id.tv_getcode:
                String mobile = NumberEditTextUtils.getTrimmedText(et_mobile);
                // The empty check reads the raw field text, so an empty field gets its own message
                // and a non-empty invalid number gets the format message. Only a valid number
                // sends the request and starts a 60 s countdown ticking every 1 s (60000, 1000).
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    AppUtils.showToastView(this, getString(R.string.error_mobile_empty));
                }
                else if (AppUtils.isPhoneNumber(mobile)) {
                    this.presenter.getSmsCode(NumberEditTextUtils.getTrimmedText(et_mobile), new SmsCodeCallback(FindPwdActivity.this));
                    countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
                    countDownTimer.start();
                } else {
                    AppUtils.showToastView(this, getString(R.string.error_mobile_form));
                }
                // Runs after all three branches, including both error cases.
                et_code.requestFocus();
                break;
            case R.id.btn_next:
                // Checked even when refreshNextButton has enabled the button, since field contents
                // alone do not prove a code was sent.
                if (!codeSent) {
                    AppUtils.showToastView(this, this.getResources().getString(R.string.error_code_not_send));
                    return;
                }
                String mobile_ = NumberEditTextUtils.getTrimmedText(et_mobile);
                String code = NumberEditTextUtils.getTrimmedText(et_code);
                ApiClient client = this.presenter;
                FindPwdCallback callback = new FindPwdCallback(FindPwdActivity.this);
                String url = client.prefs.getUrl("API_SET_UP_PWD_CHECK_CODE");
                // The middle argument is an empty string here; the request body is the bean as
                // JSON, with the bean's map passed alongside.
                ReqPwdBean bean = new ReqPwdBean(mobile_, "", code);
                client.postAsync(url, new Gson().toJson(bean), bean.getMap(), callback);
                break;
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
        // Null when no code was ever requested; cancelling stops further ticks from calling back
        // into the destroyed activity.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("找回密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("找回密码");
    }
}
