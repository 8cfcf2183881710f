/*
 * Binds the nine view fields of SmsLoginFragment from a root view and later clears them. The
 * constructor looks up each id under source. Typed fields are cast with findRequiredViewAsType,
 * and both divider lines are taken as plain Views with findRequiredView. Either call throws if an
 * id is missing, naming the quoted field. The input fields bind to the NumberEditText type, so the
 * ids et_mobile and et_checkcode must refer to that view type in the layout. unbind nulls the
 * stored target and every bound field, and it may run only once.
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

public class SmsLoginFragment_ViewBinding implements Unbinder {
  public SmsLoginFragment target;

  public SmsLoginFragment_ViewBinding(SmsLoginFragment target, View source) {
    this.target = target;

    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", NumberEditText.class);
    target.btnClearPhone = Utils.findRequiredViewAsType(source, R.id.ib_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
    // The field is named et_code, but the layout id it binds is et_checkcode.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'et_code'", NumberEditText.class);
    target.btnClearCode = Utils.findRequiredViewAsType(source, R.id.ib_clear_code, "field 'btnClearCode'", ImageButton.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.line_code = Utils.findRequiredView(source, R.id.line_code, "field 'line_code'");
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'btnRegister'", TextView.class);
  }

  @Override
  public void unbind() {
    SmsLoginFragment target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.btnClearPhone = null;
    target.line_phone = null;
    target.et_code = null;
    target.btnClearCode = null;
    target.tv_getcode = null;
    target.line_code = null;
    target.btnLogin = null;
    target.btnRegister = null;
  }
}
