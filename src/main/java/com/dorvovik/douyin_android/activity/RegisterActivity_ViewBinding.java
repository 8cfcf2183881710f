/*
 * Copies the fourteen views of the register screen from an inflated layout into the activity's
 * fields, and sets all of them back to null when unbound. Each lookup throws if its view id is
 * missing from the layout, and the typed lookups also fail when the view is not of the expected
 * class, so a layout mismatch surfaces while binding. No listeners are set here, since the
 * activity attaches them itself after binding.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.NumberEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'btnClose'", ImageButton.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", NumberEditText.class);
    target.btnClearPhone = Utils.findRequiredViewAsType(source, R.id.ib_clear_phone, "field 'btnClearPhone'", ImageButton.class);
    // The divider lines are plain View fields, so they use the untyped lookup, which checks only
    // that the id exists.
    target.line_phone = Utils.findRequiredView(source, R.id.line_phone, "field 'line_phone'");
    // The code field is read from the et_checkcode id even though the field is named et_code.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'et_code'", NumberEditText.class);
    target.btnClearCode = Utils.findRequiredViewAsType(source, R.id.ib_clear_code, "field 'btnClearCode'", ImageButton.class);
    target.tv_getcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    target.line_code = Utils.findRequiredView(source, R.id.line_code, "field 'line_code'");
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
  }

  /**
   * Works only once: the stored target is cleared before the fields, so a second call throws
   * IllegalStateException instead of releasing the views again.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.tv_title = null;
    target.et_mobile = null;
    target.btnClearPhone = null;
    target.line_phone = null;
    target.et_code = null;
    target.btnClearCode = null;
    target.tv_getcode = null;
    target.line_code = null;
    target.btnNext = null;
    target.tv_login = null;
    target.checkBox = null;
    target.tv_agreement = null;
    target.tv_privacy = null;
  }
}
