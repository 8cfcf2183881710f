/*
 * Binds the six views that VipRightsActivity marks with @BindView, finding each by id in the given
 * root view and casting it to the field's class, and clears them on unbind. A missing id or a
 * mismatched class makes the constructor throw an exception naming the field. unbind works once:
 * it nulls target before the fields, so a second call throws IllegalStateException.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvovik.douyin_android.R;

public class VipRightsActivity_ViewBinding implements Unbinder {
    public VipRightsActivity target;

    public VipRightsActivity_ViewBinding(VipRightsActivity vipRightsActivity, View view) {
        this.target = vipRightsActivity;
        vipRightsActivity.ib_back = Utils.findRequiredViewAsType(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
        vipRightsActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        vipRightsActivity.mTabs = Utils.findRequiredViewAsType(view, R.id.mTabs, "field 'mTabs'", CommonTabLayout.class);
        vipRightsActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        vipRightsActivity.btn_tip = Utils.findRequiredViewAsType(view, R.id.btn_tip, "field 'btn_tip'", Button.class);
        vipRightsActivity.ll_nodata = Utils.findRequiredViewAsType(view, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VipRightsActivity vipRightsActivity = this.target;
        if (vipRightsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this the activity's view fields are null, so its listeners and selectTab must not
        // run against them.
        this.target = null;
        vipRightsActivity.ib_back = null;
        vipRightsActivity.tv_title = null;
        vipRightsActivity.mTabs = null;
        vipRightsActivity.mRecyclerView = null;
        vipRightsActivity.btn_tip = null;
        vipRightsActivity.ll_nodata = null;
    }
}
