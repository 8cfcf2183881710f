/*
 * Binds each of UserFragment's annotated view fields by looking up its id in the inflated root
 * view, and clears those fields on unbind. The constructor fills all seventeen fields in one pass,
 * and findRequiredViewAsType raises an error naming the field if a view is absent or of the wrong
 * type. unbind works once: it clears the target reference first, so a second call throws
 * IllegalStateException. The fragment's two String fields are never touched.
 */
package com.dorvovik.douyin_android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.GradientColorTextView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. It also serves as the already-unbound flag.
   */
  public UserFragment target;

  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing or the view
    // cannot be cast.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    target.iv_vip_logo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'iv_vip_logo'", ImageView.class);
    target.rl_collect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    target.rl_buy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rl_buy'", RelativeLayout.class);
    target.rl_setting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    target.rl_vip_level = Utils.findRequiredViewAsType(source, R.id.rl_vip_level, "field 'rl_vip_level'", RelativeLayout.class);
    target.gctv_level = Utils.findRequiredViewAsType(source, R.id.gctv_level, "field 'gctv_level'", GradientColorTextView.class);
    target.gctv_time = Utils.findRequiredViewAsType(source, R.id.gctv_time, "field 'gctv_time'", GradientColorTextView.class);
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.give_message = Utils.findRequiredViewAsType(source, R.id.give_message, "field 'give_message'", TextView.class);
    target.give_messageliner = Utils.findRequiredViewAsType(source, R.id.give_messageliner, "field 'give_messageliner'", LinearLayout.class);
    target.rl_freads = Utils.findRequiredViewAsType(source, R.id.rl_freads, "field 'rl_freads'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects repeat calls. Nulling the
    // fields then drops the fragment's references to the views.
    this.target = null;

    target.mAvatar = null;
    target.tv_username = null;
    target.tv_userid = null;
    target.tv_vip_desc = null;
    target.iv_vip_logo = null;
    target.rl_collect = null;
    target.rl_buy = null;
    target.rl_setting = null;
    target.ll_login = null;
    target.rl_vip_level = null;
    target.gctv_level = null;
    target.gctv_time = null;
    target.rl_card = null;
    target.iv_card = null;
    target.give_message = null;
    target.give_messageliner = null;
    target.rl_freads = null;
  }
}
