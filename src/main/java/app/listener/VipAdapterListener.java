/*
 * Holds the VipActivity that PopCardAdapter's card clicks are reported to.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.VipActivity;

import app.adapter.PopCardAdapter;

public class VipAdapterListener implements PopCardAdapter.CardClickListener {

    public final VipActivity activity;

    public VipAdapterListener(VipActivity activity) {
        this.activity = activity;
    }
}
