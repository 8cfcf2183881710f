/*
 * Assigns each @BindView field of SetPwdActivity from the inflated layout and clears them again on
 * unbind. ButterKnife.bind finds this class by the target's class name plus _ViewBinding and calls
 * the constructor with the activity's root view. The fields set here must match the @BindView
 * annotations in SetPwdActivity one to one; a field missing here stays null in the activity.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.NumberEditText;

public class SetPwdActivity_ViewBinding implements Unbinder {
  public SetPwdActivity target;

  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class, naming the field from the description string. line_pwd and line_pwd2 use
    // findRequiredView because they are plain View fields and need no cast.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'btnBack'", ImageButton.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'btnClose'", ImageButton.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", NumberEditText.class);
    target.btnClearPwd = Utils.findRequiredViewAsType(source, R.id.ib_clear_pwd, "field 'btnClearPwd'", ImageButton.class);
    target.btnEye = Utils.findRequiredViewAsType(source, R.id.ib_visible, "field 'btnEye'", ImageButton.class);
    target.line_pwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'line_pwd'");
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", NumberEditText.class);
    target.btnClearPwd2 = Utils.findRequiredViewAsType(source, R.id.ib_clear_pwd2, "field 'btnClearPwd2'", ImageButton.class);
    target.line_pwd2 = Utils.findRequiredView(source, R.id.line_pwd2, "field 'line_pwd2'");
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.ll_goto_login = Utils.findRequiredViewAsType(source, R.id.ll_goto_login, "field 'll_goto_login'", LinearLayout.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. target is cleared first, then every view field is nulled so the activity holds no view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnClose = null;
    target.et_pwd = null;
    target.btnClearPwd = null;
    target.btnEye = null;
    target.line_pwd = null;
    target.et_pwd2 = null;
    target.btnClearPwd2 = null;
    target.line_pwd2 = null;
    target.btnLogin = null;
    target.checkBox = null;
    target.ll_goto_login = null;
    target.tv_login = null;
    target.tv_agreement = null;
    target.tv_privacy = null;
  }
}
