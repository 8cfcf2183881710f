/*
 * Applies the choice made in VipActivity's coupon popup when its button is clicked, then closes
 * the popup. If useCoupon is set, it takes the amount of the coupon at couponSelected, rounds it
 * to a whole discount, shows it as "-¥N" and calls selectPlan with the current indices. Otherwise
 * it sets the discount to zero, calls selectPlan, and rewrites the three coupon labels from
 * popGiveResult.
 */
package app.listener;

import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;

import java.text.DecimalFormat;

public class CouponClickListener implements View.OnClickListener {

    public final VipActivity activity;

    public CouponClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if( activity.useCoupon ){
            // couponSelected must be a valid index into givePopList, or get throws
            // IndexOutOfBoundsException.
            activity.couponAmount = activity.givePopList.get(  activity.couponSelected ).getAmount();
            // DecimalFormat("0") rounds to a whole number with half-even rounding before parsing,
            // so 9.5 becomes 10 and 8.5 becomes 8.
            activity.discountAmount = Integer.parseInt( new DecimalFormat("0").format( activity.couponAmount ) );

            activity.cb_discount_coupon1.setText( "" );
            activity.cb_discount_coupon3.setText( "" );

            activity.cb_discount_coupon.setText( "-¥"+ activity.discountAmount +"" );
            activity.selectPlan( activity.currentIndex,  activity.selectedIndex);
        }else {
            activity.discountAmount =0;
            activity.selectPlan( activity.currentIndex,  activity.selectedIndex);
            // If data is null or empty, or the count is 0, the labels read "暂无可用优惠券". Otherwise a
            // count of 3 reads "您有", "3张", "可用优惠券" across the three labels.
            if (activity.popGiveResult.getData()!=null){
                if (activity.popGiveResult.getData().size()>0){
                    if (activity.popGiveResult.getCount() == 0){
                        activity.cb_discount_coupon1.setText("暂无可用优惠券" );
                        activity.cb_discount_coupon.setText( "" );
                        activity.cb_discount_coupon3.setText( "" );
                    }else {
                        activity.cb_discount_coupon1.setText("您有" );
                        activity.cb_discount_coupon.setText( activity.popGiveResult.getCount()+"张" );
                        activity.cb_discount_coupon3.setText("可用优惠券" );
                    }
                }else {
                    activity.cb_discount_coupon1.setText("暂无可用优惠券" );
                    activity.cb_discount_coupon.setText( "" );
                    activity.cb_discount_coupon3.setText( "" );
                }
            }else {
                activity.cb_discount_coupon1.setText("暂无可用优惠券" );
                activity.cb_discount_coupon.setText( "" );
                activity.cb_discount_coupon3.setText( "" );
            }

        }

        // The popup is dismissed in both branches, after the labels and the discount have been
        // set.
        activity.popupWindow.dismiss();
    }
}
