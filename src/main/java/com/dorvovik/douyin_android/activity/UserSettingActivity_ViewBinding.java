/*
 * Binds the thirteen view fields of UserSettingActivity to views under the given root and nulls
 * them on unbind. Two field names differ from their ids: mAvatar comes from iv_avatar and
 * tvAppVersion from tv_app_version, so renaming a layout id means changing the id here, not the
 * field. Each lookup throws if its view is missing or has another type, and names the field in the
 * message.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
    public UserSettingActivity target;

    public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
        // The target is kept so unbind can reach the same activity. The lookups below must cover
        // every field that refreshUserInfo and onClick use, or those calls would meet null.
        this.target = target;

        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
        target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", RelativeLayout.class);
        target.rl_wechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        target.rl_sc = Utils.findRequiredViewAsType(source, R.id.rl_sc, "field 'rl_sc'", RelativeLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_wechat_status = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tv_wechat_status'", TextView.class);
    }

    @Override
    public void unbind() {
        UserSettingActivity target = this.target;
        // unbind works only once: it fails if target was already cleared, then drops the reference
        // before nulling all thirteen fields, so the activity keeps no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.tv_title = null;
        target.mAvatar = null;
        target.et_nickname = null;
        target.tv_logout = null;
        target.rl_about = null;
        target.tvAppVersion = null;
        target.rl_pwd = null;
        target.rl_wechat = null;
        target.rl_sc = null;
        target.rl_share = null;
        target.tv_phone = null;
        target.tv_wechat_status = null;
    }
}
