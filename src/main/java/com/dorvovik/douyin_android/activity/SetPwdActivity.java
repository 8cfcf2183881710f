/*
 * Lets the user enter and confirm a new password, then posts it to one of two endpoints chosen by
 * the "key" intent extra. Text watchers and focus listeners are attached to both fields, and
 * updateButtonState enables the submit button only when both fields are non-empty. On submit,
 * three checks run in order: the agreement checkbox, a format rule, then a match between the two
 * fields. Only when all three pass is the md5 result of the password sent, with
 * LoginRequestCallback or SetPwdRequestCallback handling the reply. The eye button switches both
 * fields between visible and masked input together.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.NumberEditTextUtils;
import app.listener.LoginRequestCallback;
import app.listener.PwdInputWatcher;
import app.listener.SetPwdConfirmFocusListener;
import app.listener.SetPwdFocusListener;
import app.listener.SetPwdRequestCallback;
import app.listener.SetPwdTextWatcher;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqPwdBean;
import com.dorvovik.douyin_android.view.NumberEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Length threshold in updateButtonState: a field counts as filled when its length is greater
     * than this, so 0 means at least one character.
     */
    public static final int DEFAULT_FLAG = 0;
    @BindView(R.id.ib_back)
    public ImageButton btnBack;
    @BindView(R.id.ib_clear_pwd)
    public ImageButton btnClearPwd;
    @BindView(R.id.ib_clear_pwd2)
    public ImageButton btnClearPwd2;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.ib_close)
    public ImageButton btnClose;
    @BindView(R.id.checkbox)
    public CheckBox checkBox;
    @BindView(R.id.et_pwd)
    public NumberEditText et_pwd;
    @BindView(R.id.line_pwd)
    public View line_pwd;
    @BindView(R.id.et_pwd2)
    public NumberEditText et_pwd2;
    @BindView(R.id.line_pwd2)
    public View line_pwd2;
    @BindView(R.id.ib_visible)
    public ImageButton btnEye;
    @BindView(R.id.ll_goto_login)
    public LinearLayout ll_goto_login;
    @BindView(R.id.tv_login)
    public TextView tv_login;
    @BindView(R.id.tv_agreement)
    public TextView tv_agreement;
    @BindView(R.id.tv_privacy)
    public TextView tv_privacy;
    /**
     * Records which input type both password fields use now; ib_visible flips it, and both fields
     * always change together.
     */
    public boolean passwordVisible = false;
    /**
     * Holds the "key" intent extra. "first_set" selects API_FIRST_SET_PWD; any other value selects
     * API_SET_UP_PWD with the mobile and code extras.
     */
    public String mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        // Must follow setContentView, because every @BindView field is null until binding, and the
        // listener setup below dereferences them.
        ButterKnife.bind(this);
        mode = getIntent().getStringExtra("key");
        if (mode.equals("first_set")){
            ll_goto_login.setVisibility(View.GONE);
        }else {
            ll_goto_login.setVisibility(View.GONE);
        }
        btnBack.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnEye.setOnClickListener(this);
        btnClearPwd.setOnClickListener(this);
        btnClearPwd2.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        // Runs once before the watchers are attached, so the button starts in the disabled look
        // while both fields are empty.
        updateButtonState();
        et_pwd.setOnFocusChangeListener(new SetPwdFocusListener(this));
        et_pwd.addTextChangedListener(new SetPwdTextWatcher(this));
        et_pwd2.setOnFocusChangeListener(new SetPwdConfirmFocusListener(this));
        et_pwd2.addTextChangedListener(new PwdInputWatcher(this));
    }

    /**
     * Example: password "abc" with an empty confirmation gives lengths 3 and 0, so the button gets
     * shape_bigbutton_disable and is not clickable. One character in the confirmation switches it
     * to shape_bigbutton and makes it clickable. Either way, each field's cursor is then moved to
     * the end of its text.
     */
    public final void updateButtonState() {
        if (et_pwd.getText().toString().length() > DEFAULT_FLAG && et_pwd2.getText().toString().length() > DEFAULT_FLAG) {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bigbutton));
            btnLogin.setClickable(true);
        } else {
            btnLogin.setClickable(false);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bigbutton_disable));
        }
        et_pwd.setSelection(et_pwd.getText().length());
        et_pwd2.setSelection(et_pwd2.getText().length());
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id for every view registered in onCreate. ib_back only finishes,
        // while ib_close starts MainActivity before finishing.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_close:
                startActivity(new Intent(SetPwdActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.ib_visible:
                // Visible mode uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and masked mode uses
                // TYPE_TEXT_VARIATION_PASSWORD. Each is OR-ed with TYPE_CLASS_TEXT because a
                // variation flag needs a class to take effect.
                if (!passwordVisible) {
                    btnEye.setImageResource(R.mipmap.ic_pwd_eye_open);
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    et_pwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                } else {
                    btnEye.setImageResource(R.mipmap.ic_pwd_eye_close);
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    et_pwd2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordVisible = false;
                }
                break;
            case R.id.btn_login:
                // An unchecked agreement box stops the submit with a toast before any password
                // check runs.
                if (!checkBox.isChecked()) {
                    AppUtils.showToastView(SetPwdActivity.this, getResources().getString(R.string.error_privacy_not_checked));
                } else {
                    String pwdStr = NumberEditTextUtils.getTrimmedText(et_pwd);
                    //8-16位密码，不能全是字母或者数字或者特殊字符
                    Pattern passwdReg = Pattern.compile("(?!^(\\d+|[a-zA-Z]+|[~!@#$%^&*?]+)$)^[\\w~!@#$%^&*?]{8,16}$");
                    // Examples: "abcd1234" matches (8 characters, letters plus digits). "12345678"
                    // fails the lookahead as all digits, and "abc12" fails the 8 to 16 length.
                    // "abcdefg_" matches because \w admits the underscore, so the text is not
                    // letters only. Spaces are never allowed.
                    Matcher matcher = passwdReg.matcher(pwdStr);
                    if (!matcher.matches()) {
                        AppUtils.showToastView(SetPwdActivity.this, getResources().getString(R.string.error_password_form));
                    } else {
                        // The confirmation is passed through String.trim() before the comparison,
                        // so spaces around it alone do not cause a mismatch.
                        if (!NumberEditTextUtils.getTrimmedText(et_pwd).equals(et_pwd2.getText().toString().trim())) {
                            AppUtils.showToastView(this, "两次密码不一致,请重新输入");
                        } else {
                            if(mode.equals("first_set")){
                                // The md5 result is sent, not the typed text. The first-set
                                // request carries empty mobile and code. ReqPwdBean goes out both
                                // as a Gson JSON body and as getMap().
                                String pwd = AppUtils.md5(et_pwd.getText().toString().trim());
                                showLoading();
                                ReqPwdBean reqPwdBean = new ReqPwdBean("", pwd, "");
                                presenter.postAsync(
                                        presenter.prefs.getUrl("API_FIRST_SET_PWD"),
                                        new Gson().toJson(reqPwdBean),
                                        reqPwdBean.getMap(),
                                        new LoginRequestCallback(this)
                                );
                            }else {
                                showLoading();
                                // The reset path reads mobile and code from the intent extras.
                                // SetPwdRequestCallback also receives mobile and the md5 result,
                                // beyond the request body.
                                String mobile = getIntent().getStringExtra("mobile");
                                String code = getIntent().getStringExtra("code");
                                String pwd = AppUtils.md5(et_pwd.getText().toString().trim());
                                ReqPwdBean reqPwdBean = new ReqPwdBean(mobile, pwd, code);
                                presenter.postAsync(
                                        presenter.prefs.getUrl("API_SET_UP_PWD"),
                                        new Gson().toJson(reqPwdBean),
                                        reqPwdBean.getMap(),
                                        new SetPwdRequestCallback(this, mobile, pwd)
                                );
                            }

                        }
                    }
                }
                break;
            case R.id.tv_login:
                OneKeyLogin.showOneKeyLogin(this, -1);
                break;
            case R.id.tv_agreement:
                // Both text links open X5WebActivity, and the "agreement" extra picks the page:
                // key_user_agreement here, key_user_privacy below.
                Intent intent = new Intent(this,X5WebActivity.class);
                intent.putExtra("agreement","key_user_agreement");
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                Intent intent1 = new Intent(this,X5WebActivity.class);
                intent1.putExtra("agreement","key_user_privacy");
                startActivity(intent1);
                break;
            case R.id.ib_clear_pwd:
                // setText fires the field's text watchers, so the listeners attached in onCreate
                // see the empty text just as they would after typing.
                et_pwd.setText("");
                break;
            case R.id.ib_clear_pwd2:
                et_pwd2.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to MobclickAgent under the same name in onResume and
        // onPause, so each visit is paired.
        MobclickAgent.onPageStart("设置密码");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置密码");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
