/*
 * Runs the phone-and-password login form. Watchers and focus listeners on the two input fields
 * receive this fragment, and updateLoginButton enables the login button only for a valid phone
 * number and a non-empty password. onClick handles the clear, show/hide, login and navigation
 * taps. A login tap requires the privacy checkbox, which lives in the host activity and is looked
 * up in onActivityCreated. The password is trimmed and passed through AppUtils.md5 before
 * passwordLogin sends it, and the reply goes to PwdLoginCallback.
 */
package com.dorvovik.douyin_android.fragment;

import app.listener.NumberEditTextUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.FindPwdActivity;
import com.dorvovik.douyin_android.activity.RegisterActivity;
import com.dorvovik.douyin_android.view.NumberEditText;

import app.listener2.BaseFragment;
import app.listener2.PhoneTextWatcher;
import app.listener2.PwdLoginCallback;
import app.listener2.PwdLoginFocusListener;
import app.listener2.PwdLoginFocusListener2;
import app.listener2.PwdLoginPasswordWatcher;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PwdLoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_mobile)
    public NumberEditText et_mobile;
    @BindView(R.id.ib_clear_phone)
    public ImageButton btnClearPhone;
    @BindView(R.id.line_phone)
    public View line_phone;

    @BindView(R.id.et_pwd)
    public NumberEditText et_pwd;
    @BindView(R.id.ib_clear_pwd)
    public ImageButton btnClearPwd;
    @BindView(R.id.ib_visible)
    public ImageButton btnEye;
    @BindView(R.id.line_pwd)
    public View line_pwd;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    public TextView btnForgetPwd;
    @BindView(R.id.tv_register)
    public TextView btnRegister;
    /**
     * Not bound by ButterKnife, because it belongs to the host activity's layout; it is looked up
     * in onActivityCreated.
     */
    public CheckBox cbPrivacy;

    public static final int FLAG_NONE = 0;
    /**
     * Tracks whether the password field is currently in visible mode; it starts hidden.
     */
    public boolean passwordVisible = false;
    /**
     * Holds the phone field and the password field in that order; it is filled in onCreateView.
     */
    public List<View> inputViews = new ArrayList<View>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against container without attaching, so container's layout params apply and the
        // fragment manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_pwdlogin, container, false);
        ButterKnife.bind(this, view);

        btnClearPhone.setOnClickListener(this);
        btnClearPwd.setOnClickListener(this);
        btnEye.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnForgetPwd.setOnClickListener(this);
        btnRegister.setOnClickListener(this);

        inputViews.add(et_mobile);
        inputViews.add(et_pwd);


        // Sets the login button's state from the fields' starting text before any watcher is
        // attached.
        updateLoginButton();
        et_mobile.setOnFocusChangeListener(new PwdLoginFocusListener(this));
        et_mobile.addTextChangedListener(new PhoneTextWatcher(this));
        et_pwd.setOnFocusChangeListener(new PwdLoginFocusListener2(this));
        et_pwd.addTextChangedListener(new PwdLoginPasswordWatcher(this));


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up on the activity, not on the fragment's view, so the checkbox must be in the
        // activity's layout.
        cbPrivacy = (CheckBox) activity.findViewById(R.id.checkbox);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("密码登录");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("密码登录");
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_clear_phone:
                et_mobile.setText("");
                break;
            case R.id.ib_clear_pwd:
                et_pwd.setText("");
                break;
            case R.id.ib_close:
                activity.finish();
                break;
            case R.id.btn_login:
                // Nothing is sent until the privacy box is checked; the toast text comes from
                // error_privacy_not_checked.
                if (!cbPrivacy.isChecked()) {
                    AppUtils.showToastView(activity, getResources().getString(R.string.error_privacy_not_checked));
                    return ;
                }
                // The phone number is read through NumberEditTextUtils.getTrimmedText, while the
                // password is trimmed and then passed through AppUtils.md5, so the raw password
                // text is never handed to the requester.
                String loginName = NumberEditTextUtils.getTrimmedText(et_mobile);
                String loginPass = AppUtils.md5(et_pwd.getText().toString().trim());
                requester.passwordLogin(loginName, loginPass, new PwdLoginCallback(this));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(activity, FindPwdActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
            case R.id.ib_visible:
                // The icon, the input type and passwordVisible are switched together, so the next
                // tap reverses all three.
                if (!passwordVisible) {
                    // 显示
                    btnEye.setImageResource(R.mipmap.ic_pwd_eye_open);
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = true;
                } else {
                    // 隐藏
                    btnEye.setImageResource(R.mipmap.ic_pwd_eye_close);
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = false;
                }
                // Puts the cursor back at the end of the password after the input type change.
                et_pwd.setSelection(et_pwd.getText().length());

                break;
            default:
                break;
        }

    }

    /**
     * Runs at creation and again through the watchers as the text changes. Example: a password of
     * only spaces trims to length 0 and disables the button, whatever the phone number is.
     */
    public final void updateLoginButton() {
        String mobile = et_mobile.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        if (!AppUtils.isPhoneNumber(mobile) || pwd.length() <= 0) {
            btnLogin.setClickable(false);
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bigbutton_disable));
        } else {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_bigbutton));
            btnLogin.setClickable(true);
        }
    }


    @Override
    public void onTimeLimitReached() {

    }
}
