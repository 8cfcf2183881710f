/*
 * Binds the login form's views from the inflated layout to PwdLoginFragment's public fields, and
 * unbinds them by setting each to null. The two divider lines are plain View fields, so they are
 * looked up without a type check, while every other field is checked against its class. The
 * privacy checkbox is not bound here because it sits in the activity's layout.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.NumberEditText;

public class PwdLoginFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already gone.
     */
    public PwdLoginFragment target;

    public PwdLoginFragment_ViewBinding(PwdLoginFragment target, View source) {
        this.target = target;

        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", NumberEditText.class);
        target.btnClearPhone = Utils.findRequiredViewAsType(source, R.id.ib_clear_phone, "field 'btnClearPhone'", ImageButton.class);
        // A plain View needs no cast, so only the presence of the id is required.
        target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", NumberEditText.class);
        target.btnClearPwd = Utils.findRequiredViewAsType(source, R.id.ib_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
        target.btnEye = Utils.findRequiredViewAsType(source, R.id.ib_visible, "field 'btnEye'", ImageButton.class);
        target.line_pwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'line_pwd'");
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.btnForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'btnForgetPwd'", TextView.class);
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'btnRegister'", TextView.class);
    }

    @Override
    public void unbind() {
        PwdLoginFragment target = this.target;
        if (target == null) {
            // Guards against unbinding twice by failing on the second call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields bound in the constructor are cleared; cbPrivacy, which is set in
        // onActivityCreated, keeps its value.
        target.et_mobile = null;
        target.btnClearPhone = null;
        target.line_phone = null;
        target.et_pwd = null;
        target.btnClearPwd = null;
        target.btnEye = null;
        target.line_pwd = null;
        target.btnLogin = null;
        target.btnForgetPwd = null;
        target.btnRegister = null;

    }
}
