/*
 * Lets a logged-in user change the account password on a three-field form: current, new and
 * confirmation. Focus and text listeners, each given this activity, watch the fields, and the
 * static refreshConfirmButton enables the confirm button only when all three are non-empty. On
 * confirm the code requires a login, checks the new password's format and that both new entries
 * match, then posts the MD5 hashes of the current and new passwords to the change-password
 * endpoint and hands the reply to ChangePwdCallback. Eye buttons switch the new and confirmation
 * fields between masked and visible text.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.ChangePwdCallback;
import app.listener.ConfirmPwdTextWatcher;
import app.listener.NewPwdFocusListener;
import app.listener.NewPwdFocusListener2;
import app.listener.NewPwdTextWatcher;
import app.listener.NumberEditTextUtils;
import app.listener.PwdFocusListener;
import app.listener.PwdTextWatcher;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.ReqChangePwd;
import com.dorvovik.douyin_android.view.NumberEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Track which of the two new-password fields currently shows plain text; both start masked.
     */
    public boolean newPwdVisible = false, confirmPwdVisible = false;

    @BindView(R.id.ib_back)
    public ImageButton ib_back;

    @BindView(R.id.et_pwd)
    public NumberEditText et_pwd;

    @BindView(R.id.ib_clear_pwd)
    public ImageButton ib_clear_pwd;

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @BindView(R.id.et_newpwd)
    public NumberEditText et_newpwd;

    @BindView(R.id.ib_clear_newpwd)
    public ImageButton ib_clear_newpwd;

    @BindView(R.id.ib_pwd_visible)
    public ImageButton ib_pwd_visible;

    @BindView(R.id.et_newpwd2)
    public NumberEditText et_newpwd2;

    @BindView(R.id.ib_clear_newpwd2)
    public ImageButton ib_clear_newpwd2;

    @BindView(R.id.ib_pwd2_visible)
    public ImageButton ib_pwd2_visible;

    @BindView(R.id.btn_confirm)
    public Button btn_confirm;

    @BindView(R.id.line_pwd)
    public View line_pwd;

    @BindView(R.id.line_newpwd)
    public View line_newpwd;

    @BindView(R.id.line_newpwd2)
    public View line_newpwd2;

    @BindView(R.id.tv_forget_pwd)
    public TextView tv_forget_pwd;

    /**
     * Static helper taking the activity, so listener classes can call it after each edit.
     */
    public static void refreshConfirmButton(ChangePwdActivity activity) {
        if (activity.et_pwd.getText().toString().length() > 0 && activity.et_newpwd.getText().toString().length() > 0
                && activity.et_newpwd2.getText().toString().length() > 0) {
            // Enabling needs text in all three fields; clearing any one of them greys the button
            // out and stops clicks again.
            activity.btn_confirm.setBackground(activity.getResources().getDrawable(R.drawable.shape_bigbutton));
            activity.btn_confirm.setClickable(true);
        } else {
            activity.btn_confirm.setClickable(false);
            activity.btn_confirm.setBackground(activity.getResources().getDrawable(R.drawable.shape_bigbutton_disable));
        }
        // keep the cursor at the end of every field
        NumberEditText pwdEdit = activity.et_pwd;
        // Moving each cursor to the end matters after setInputType or setText, which can move it
        // back to the start.
        pwdEdit.setSelection(pwdEdit.getText().length());
        NumberEditText newPwdEdit = activity.et_newpwd;
        newPwdEdit.setSelection(newPwdEdit.getText().length());
        NumberEditText confirmPwdEdit = activity.et_newpwd2;
        confirmPwdEdit.setSelection(confirmPwdEdit.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_clear_pwd:
                et_pwd.setText("");
                break;
            case R.id.ib_clear_newpwd:
                et_newpwd.setText("");
                break;
            case R.id.ib_clear_newpwd2:
                et_newpwd2.setText("");
                break;
            case R.id.ib_pwd_visible:
                if (!newPwdVisible) {
                    ib_pwd_visible.setImageResource(R.mipmap.ic_pwd_eye_open);
                    // Switching the input type keeps the field's text and only changes whether it
                    // is masked.
                    int maskInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                    et_newpwd.setInputType(maskInputType);
                    newPwdVisible = true;
                } else {
                    ib_pwd_visible.setImageResource(R.mipmap.ic_pwd_eye_close);
                    int maskInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    et_newpwd.setInputType(maskInputType);
                    newPwdVisible = false;
                }
                break;
            case R.id.ib_pwd2_visible:
                if (!confirmPwdVisible) {
                    ib_pwd2_visible.setImageResource(R.mipmap.ic_pwd_eye_open);
                    int maskInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                    et_newpwd2.setInputType(maskInputType);
                    confirmPwdVisible = true;
                } else {
                    ib_pwd2_visible.setImageResource(R.mipmap.ic_pwd_eye_close);
                    int maskInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    et_newpwd2.setInputType(maskInputType);
                    confirmPwdVisible = false;
                }
                break;
            case R.id.btn_confirm:
                boolean isLogin = AppUtils.isLoggedIn(this);
                // A user who is not logged in gets the one-key login prompt and nothing is sent;
                // -1 is the code passed in this case.
                if (!isLogin) {
                    OneKeyLogin.showOneKeyLogin(ChangePwdActivity.this,-1);
                }
                if (!isLogin) {
                    return;
                }
                String pwd = NumberEditTextUtils.getTrimmedText(et_newpwd);
                // Allows 8 to 16 characters from word characters and ~!@#$%^&*?, while the
                // lookahead rejects strings made only of digits, only of letters or only of those
                // symbols: "12345678" fails, "abc12345" passes.
                String pwdRegex = "(?!^(\\d+|[a-zA-Z]+|[~!@#$%^&*?]+)$)^[\\w~!@#$%^&*?]{8,16}$";
                Matcher m = Pattern.compile(pwdRegex).matcher(pwd);
                boolean isPwdMatches = m.matches();
                if (!isPwdMatches) {
                    AppUtils.showToast(this, getResources().getString(R.string.error_password_form));
                    return;
                }

                // Both sides are trimmed before comparing, so "abc12345 " and "abc12345" count as
                // equal.
                if (!NumberEditTextUtils.getTrimmedText(et_newpwd).equals(et_newpwd2.getText().toString().trim())) {
                    AppUtils.showToast(ChangePwdActivity.this, "两次密码不一致,请重新输入");
                    return;
                }

                // Only MD5 hashes of the trimmed passwords go into the request, never the plain
                // text.
                String passWord1 = AppUtils.md5(et_pwd.getText().toString().trim());

                String passWord2 = AppUtils.md5(et_newpwd.getText().toString().trim());

                ReqChangePwd req = new ReqChangePwd(passWord1,passWord2);

                ChangePwdCallback callback = new ChangePwdCallback(ChangePwdActivity.this);
                // The endpoint is looked up by key in the client's prefs; the same request object
                // supplies both the JSON body and the parameter map.
                presenter.postAsync(presenter.prefs.getUrl("API_CHANGE_PWD"),new Gson().toJson(req),req.getMap(), callback);

                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Binds the @BindView fields, so every listener setup below must come after this call.
        ButterKnife.bind(this);

        ib_back.setOnClickListener(this);
        ib_clear_pwd.setOnClickListener(this);
        ib_clear_newpwd.setOnClickListener(this);
        ib_clear_newpwd2.setOnClickListener(this);
        ib_pwd_visible.setOnClickListener(this);
        ib_pwd2_visible.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);

        et_pwd.setOnFocusChangeListener(new PwdFocusListener(this));
        et_pwd.addTextChangedListener(new PwdTextWatcher(this));
        et_newpwd.setOnFocusChangeListener(new NewPwdFocusListener(this));
        et_newpwd.addTextChangedListener(new NewPwdTextWatcher(this));
        et_newpwd2.setOnFocusChangeListener(new NewPwdFocusListener2(this));
        et_newpwd2.addTextChangedListener(new ConfirmPwdTextWatcher(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so the analytics time this screen while it is
        // visible.
        MobclickAgent.onPageEnd("修改密码");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("修改密码");
    }

}
