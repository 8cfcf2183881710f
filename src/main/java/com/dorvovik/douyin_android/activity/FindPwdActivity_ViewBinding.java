/*
 * Fills the nine view fields of the password-recovery screen from a source view, finding each one
 * by id. All but the two divider lines are also checked against their widget type. unbind nulls
 * all nine fields and drops the activity reference, so each binding supports a single unbind.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  public FindPwdActivity target;

  public FindPwdActivity_ViewBinding(FindPwdActivity target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'btnClose'", ImageButton.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", NumberEditText.class);
    target.btnClearPhone = Utils.findRequiredViewAsType(source, R.id.ib_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    // The divider lines are plain Views, so they are found without a type check.
    target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
    // The field et_code is bound to the id et_checkcode; the error text names the field, not the
    // id.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'et_code'", NumberEditText.class);
    target.btnClearCode = Utils.findRequiredViewAsType(source, R.id.ib_clear_code, "field 'btnClearCode'", ImageButton.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.line_code = Utils.findRequiredView(source, R.id.line_code, "field 'line_code'");
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.et_mobile = null;
    target.btnClearPhone = null;
    target.line_phone = null;
    target.et_code = null;
    target.btnClearCode = null;
    target.tv_getcode = null;
    target.line_code = null;
    target.btnNext = null;
  }
}
