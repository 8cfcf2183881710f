/*
 * When a plan is tapped, records it as selected and resets every coupon field before selectPlan
 * runs, so a discount from the previous plan is not carried over. The gift-packing row is shown
 * only for tab 5 with a selectedDuration of 12.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;

import app.base.BaseListAdapter;

public class VipItemClickListener implements BaseListAdapter.ItemClickCallback {

    private final VipActivity activity;

    public VipItemClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.selectedIndex = position;
        activity.discountAmount = 0;
        activity.couponSelected = -2;
        activity.useCoupon = false;
        activity.couponId = 0;
        activity.selectPlan(activity.currentIndex, position);
        // selectedDuration must parse as an int, or parseInt throws NumberFormatException. For
        // example, currentIndex 5 with "12" shows the row, while currentIndex 5 with "6" hides it.
        if (activity.currentIndex == 5 && Integer.parseInt(activity.selectedDuration) == 12) {
            activity.give_packing_lin.setVisibility(View.VISIBLE);
        } else {
            activity.give_packing_lin.setVisibility(View.GONE);
        }
    }
}
