/*
 * Looks up every view that VipActivity uses inside a given root view, stores each one in the
 * matching field of the activity, and clears those same fields again on unbind. The constructor
 * keeps the activity as target and fills the fields through Utils.findRequiredViewAsType. That
 * call throws an exception naming the field when the id is not in the layout or the view is not of
 * the requested class. unbind works once after construction: it reads and nulls target, so a
 * second call throws. The constructor and unbind cover the same fields, so a view added to one
 * must be added to the other.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;

/**
 * Implements Unbinder, so whoever holds this binding can release the activity's view references
 * through unbind.
 */
public class VipActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It stays set from construction until unbind, and null
     * afterwards marks the binding as released.
     */
    public VipActivity target;

    /**
     * A missing or mistyped id stops the constructor at that lookup with an exception. The fields
     * assigned before it keep their views and the ones after it stay unassigned.
     */
    public VipActivity_ViewBinding(VipActivity vipActivity, View view) {
        this.target = vipActivity;
        // The quoted third argument only serves as the field description in the exception message
        // when the lookup fails.
        vipActivity.ib_back = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        vipActivity.iv_avatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        vipActivity.tv_username = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tv_username'", TextView.class);
        vipActivity.tv_mobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        vipActivity.iv_vip_logo = Utils.findRequiredViewAsType(view, R.id.iv_vip_logo, "field 'iv_vip_logo'", ImageView.class);
        vipActivity.tv_vip_desc = Utils.findRequiredViewAsType(view, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
        vipActivity.tv_date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        vipActivity.rl_advance_half = Utils.findRequiredViewAsType(view, R.id.rl_advance_half, "field 'rl_advance_half'", RelativeLayout.class);
        vipActivity.rl_vip_half = Utils.findRequiredViewAsType(view, R.id.rl_vip_half, "field 'rl_vip_half'", RelativeLayout.class);
        vipActivity.rl_svip_personal_half = Utils.findRequiredViewAsType(view, R.id.rl_svip_personal_half, "field 'rl_svip_personal_half'", RelativeLayout.class);
        vipActivity.rl_svip_half = Utils.findRequiredViewAsType(view, R.id.rl_svip_half, "field 'rl_svip_half'", RelativeLayout.class);
        vipActivity.rl_plus_half = Utils.findRequiredViewAsType(view, R.id.rl_plus_half, "field 'rl_plus_half'", RelativeLayout.class);
        // This binding only assigns the RecyclerView; nothing here sets its layout manager or
        // adapter.
        vipActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        vipActivity.tv_deadline = Utils.findRequiredViewAsType(view, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
        vipActivity.rl_wechat = Utils.findRequiredViewAsType(view, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        // The class argument must match the widget type declared in the layout for that id, or the
        // lookup throws instead of returning a view.
        vipActivity.cb_wechat = Utils.findRequiredViewAsType(view, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
        vipActivity.rl_alipay = Utils.findRequiredViewAsType(view, R.id.rl_alipay, "field 'rl_alipay'", RelativeLayout.class);
        vipActivity.cb_alipay = Utils.findRequiredViewAsType(view, R.id.cb_alipay, "field 'cb_alipay'", CheckBox.class);
        vipActivity.btn_confirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        vipActivity.rl_sc = Utils.findRequiredViewAsType(view, R.id.rl_sc, "field 'rl_sc'", RelativeLayout.class);
        vipActivity.rl_rights_detail = Utils.findRequiredViewAsType(view, R.id.rl_rights_detail, "field 'rl_rights_detail'", RelativeLayout.class);
        vipActivity.tv_desc_live = Utils.findRequiredViewAsType(view, R.id.tv_desc_live, "field 'tv_desc_live'", TextView.class);
        vipActivity.tv_desc_shortvideo = Utils.findRequiredViewAsType(view, R.id.tv_desc_shortvideo, "field 'tv_desc_shortvideo'", TextView.class);
        vipActivity.tv_desc_goods = Utils.findRequiredViewAsType(view, R.id.tv_desc_goods, "field 'tv_desc_goods'", TextView.class);
        vipActivity.tv_desc_data = Utils.findRequiredViewAsType(view, R.id.tv_desc_data, "field 'tv_desc_data'", TextView.class);
        vipActivity.tv_desc_expert = Utils.findRequiredViewAsType(view, R.id.tv_desc_expert, "field 'tv_desc_expert'", TextView.class);
        vipActivity.tv_desc_analysis = Utils.findRequiredViewAsType(view, R.id.tv_desc_analysis, "field 'tv_desc_analysis'", TextView.class);
        vipActivity.rl_advance = Utils.findRequiredViewAsType(view, R.id.rl_advance, "field 'rl_advance'", RelativeLayout.class);
        vipActivity.rl_vip = Utils.findRequiredViewAsType(view, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
        vipActivity.rl_svip_personal = Utils.findRequiredViewAsType(view, R.id.rl_svip_personal, "field 'rl_svip_personal'", RelativeLayout.class);
        vipActivity.rl_svip = Utils.findRequiredViewAsType(view, R.id.rl_svip, "field 'rl_svip'", RelativeLayout.class);
        vipActivity.rl_plus = Utils.findRequiredViewAsType(view, R.id.rl_plus, "field 'rl_plus'", RelativeLayout.class);
        vipActivity.tv_vip_desc2 = Utils.findRequiredViewAsType(view, R.id.tv_vip_desc2, "field 'tv_vip_desc2'", TextView.class);
        vipActivity.rl_discount_coupon = Utils.findRequiredViewAsType(view, R.id.rl_discount_coupon, "field 'rl_discount_coupon'", RelativeLayout.class);
        // Requested as TextView, so the layout may declare any TextView subclass for this id, a
        // CheckBox included, and the field still receives it.
        vipActivity.cb_discount_coupon = Utils.findRequiredViewAsType(view, R.id.cb_discount_coupon, "field 'cb_discount_coupon'", TextView.class);
        vipActivity.cb_discount_coupon1 = Utils.findRequiredViewAsType(view, R.id.cb_discount_coupon1, "field 'cb_discount_coupon1'", TextView.class);
        vipActivity.cb_discount_coupon3 = Utils.findRequiredViewAsType(view, R.id.cb_discount_coupon3, "field 'cb_discount_coupon3'", TextView.class);
        vipActivity.discount_am_num = Utils.findRequiredViewAsType(view, R.id.discount_am_num, "field 'discount_am_num'", TextView.class);
        vipActivity.discount_enough_num = Utils.findRequiredViewAsType(view, R.id.discount_enough_num, "field 'discount_enough_num'", TextView.class);
        vipActivity.discount_am_num2 = Utils.findRequiredViewAsType(view, R.id.discount_am_num2, "field 'discount_am_num2'", TextView.class);
        vipActivity.discount_enough_num2 = Utils.findRequiredViewAsType(view, R.id.discount_enough_num2, "field 'discount_enough_num2'", TextView.class);
        // give_packing_lin is the only LinearLayout in this set; the layout must declare it as a
        // LinearLayout or a subclass.
        vipActivity.give_packing_lin = Utils.findRequiredViewAsType(view, R.id.give_packing_lin, "field 'give_packing_lin'", LinearLayout.class);
    }

    /**
     * Checks target before touching any field, so a repeated call throws IllegalStateException
     * rather than nulling an activity that was already released.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        VipActivity vipActivity = this.target;
        if (vipActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes the null check above reject a second unbind.
        this.target = null;
        // Dropping each reference lets the views go with their layout. From here on every one of
        // these activity fields is null, so code in the activity must not use them after unbind.
        vipActivity.ib_back = null;
        vipActivity.iv_avatar = null;
        vipActivity.tv_username = null;
        vipActivity.tv_mobile = null;
        vipActivity.iv_vip_logo = null;
        vipActivity.tv_vip_desc = null;
        vipActivity.tv_date = null;
        vipActivity.rl_advance_half = null;
        vipActivity.rl_vip_half = null;
        vipActivity.rl_svip_personal_half = null;
        vipActivity.rl_svip_half = null;
        vipActivity.rl_plus_half = null;
        vipActivity.mRecyclerView = null;
        vipActivity.tv_deadline = null;
        vipActivity.rl_wechat = null;
        vipActivity.cb_wechat = null;
        vipActivity.rl_alipay = null;
        vipActivity.cb_alipay = null;
        vipActivity.btn_confirm = null;
        vipActivity.rl_sc = null;
        vipActivity.rl_rights_detail = null;
        vipActivity.tv_desc_live = null;
        vipActivity.tv_desc_shortvideo = null;
        vipActivity.tv_desc_goods = null;
        vipActivity.tv_desc_data = null;
        vipActivity.tv_desc_expert = null;
        vipActivity.tv_desc_analysis = null;
        vipActivity.rl_advance = null;
        vipActivity.rl_vip = null;
        vipActivity.rl_svip_personal = null;
        vipActivity.rl_svip = null;
        vipActivity.rl_plus = null;
        vipActivity.tv_vip_desc2 = null;
        vipActivity.rl_discount_coupon = null;
        vipActivity.cb_discount_coupon = null;
        vipActivity.cb_discount_coupon1 = null;
        vipActivity.cb_discount_coupon3 = null;
        vipActivity.discount_am_num = null;
        vipActivity.discount_enough_num = null;
        vipActivity.discount_am_num2 = null;
        vipActivity.discount_enough_num2 = null;
        vipActivity.give_packing_lin = null;
    }
}
