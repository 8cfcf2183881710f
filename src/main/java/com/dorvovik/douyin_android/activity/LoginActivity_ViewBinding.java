/*
 * Looks up the seven views of the login screen in a source view and stores them on the activity.
 * Each one, including the tab layout and StableViewPager, is checked against its widget type.
 * unbind clears all seven fields and the activity reference, and throws if the bindings were
 * already cleared.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.StableViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // field name goes into the message.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'btnClose'", ImageButton.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.mTabs, "field 'mTabs'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", StableViewPager.class);
    target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'wechatLogin'", ImageView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.wechatLogin = null;
    target.mCheckbox = null;
    target.tv_agreement = null;
    target.tv_privacy = null;
  }
}
