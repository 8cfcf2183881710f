/*
 * Wires eight views of a UnRegisterActivity layout into that activity's fields and clears them
 * again later. The constructor looks up each view by id under the given root and casts it to the
 * field's type. unbind drops the activity reference and nulls every field the constructor set, so
 * the activity no longer holds the views after teardown.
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

public class UnRegisterActivity_ViewBinding implements Unbinder {
    public UnRegisterActivity target;

    public UnRegisterActivity_ViewBinding(UnRegisterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, and the quoted
        // field name goes into that error message.
        target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_limit_time = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tv_limit_time'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    }

    @Override
    public void unbind() {
        UnRegisterActivity target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_back = null;
        target.tv_phone = null;
        target.tv_account = null;
        target.tv_limit_time = null;
        target.tv_desc = null;
        target.btn_confirm = null;
        target.checkbox = null;
        target.tv_agreement = null;
    }
}
