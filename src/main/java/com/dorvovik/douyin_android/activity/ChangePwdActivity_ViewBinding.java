/*
 * Wires the @BindView fields of ChangePwdActivity to views in a layout and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type, and unbind
 * nulls every one of those fields. A binding can be undone once; a second unbind throws.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.NumberEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  public ChangePwdActivity target;

  /**
   * findRequiredView throws if an id is missing from the layout, and the quoted field name appears
   * in that error.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", NumberEditText.class);
    target.ib_clear_pwd = Utils.findRequiredViewAsType(source, R.id.ib_clear_pwd, "field 'ib_clear_pwd'", ImageButton.class);
    target.et_newpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'et_newpwd'", NumberEditText.class);
    target.ib_clear_newpwd = Utils.findRequiredViewAsType(source, R.id.ib_clear_newpwd, "field 'ib_clear_newpwd'", ImageButton.class);
    target.ib_pwd_visible = Utils.findRequiredViewAsType(source, R.id.ib_pwd_visible, "field 'ib_pwd_visible'", ImageButton.class);
    target.et_newpwd2 = Utils.findRequiredViewAsType(source, R.id.et_newpwd2, "field 'et_newpwd2'", NumberEditText.class);
    target.ib_clear_newpwd2 = Utils.findRequiredViewAsType(source, R.id.ib_clear_newpwd2, "field 'ib_clear_newpwd2'", ImageButton.class);
    target.ib_pwd2_visible = Utils.findRequiredViewAsType(source, R.id.ib_pwd2_visible, "field 'ib_pwd2_visible'", ImageButton.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    // The three divider lines are bound as plain Views, so no type cast is done for them.
    target.line_pwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'line_pwd'");
    target.line_newpwd = Utils.findRequiredView(source, R.id.line_newpwd, "field 'line_newpwd'");
    target.line_newpwd2 = Utils.findRequiredView(source, R.id.line_newpwd2, "field 'line_newpwd2'");
    target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Clearing target first makes any later unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.et_pwd = null;
    target.ib_clear_pwd = null;
    target.et_newpwd = null;
    target.ib_clear_newpwd = null;
    target.ib_pwd_visible = null;
    target.et_newpwd2 = null;
    target.ib_clear_newpwd2 = null;
    target.ib_pwd2_visible = null;
    target.btn_confirm = null;
    target.line_pwd = null;
    target.line_newpwd = null;
    target.line_newpwd2 = null;
    target.tv_forget_pwd = null;
  }
}
