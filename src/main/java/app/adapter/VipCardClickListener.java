/*
 * Handles a tap on a coupon card in PopCardAdapter. For a card whose status is 0, it copies the
 * switch's checked flag and the coupon choice into the VipActivity reached through the adapter's
 * click listener. On every tap it records checkState on the adapter.
 */
package app.adapter;

import android.view.View;

import app.listener.VipAdapterListener;

import com.dorvovik.douyin_android.activity.VipActivity;

public class VipCardClickListener implements View.OnClickListener {
    public final PopCardAdapter owner;
    public final int position;

    public VipCardClickListener(PopCardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.cards.get(position).getStatus() == 0) {
            PopCardAdapter adapter = owner;
            PopCardAdapter.CardClickListener listener = adapter.clickListener;
            int pos = position;
            boolean useCoupon = adapter.checkedFlag;
            Integer couponId = adapter.cards.get(pos).getId();

            // Throws unless clickListener is a VipAdapterListener.
            VipAdapterListener vipListener = (VipAdapterListener) listener;
            VipActivity activity = vipListener.activity;
            activity.useCoupon = useCoupon;
            if (useCoupon) {
                activity.couponSelected = pos;   //选中当前选项
                activity.couponId = couponId;
            } else {
                activity.couponSelected = -2;    //没有选中任何选项
                activity.couponId = 0;
            }
            // Marks the tapped row as selected in the activity's discount adapter and redraws all
            // rows.
            activity.discountAdapter.selectedPosition = pos;
            activity.discountAdapter.notifyDataSetChanged();
        }

        PopCardAdapter adapter = owner;
        // Runs for any status: checkState becomes 1 when the switch is on and 2 when it is off.
        if (adapter.checkedFlag) {
            adapter.checkState = 1;
        } else {
            adapter.checkState = 2;
        }
    }
}
