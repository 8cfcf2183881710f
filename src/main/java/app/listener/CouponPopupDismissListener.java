/*
 * Handles the dismissal of VipActivity popups, with type choosing what happens. Type 0 only
 * restores the window alpha to 1.0. Any other type first applies the coupon choice the same way
 * CouponClickListener does, then restores the alpha. That means a rounded discount from the
 * selected coupon, or a zero discount with coupon-count labels taken from popGiveResult.
 */
package app.listener;

import android.widget.PopupWindow;

import com.dorvovik.douyin_android.activity.VipActivity;

import java.text.DecimalFormat;

public final class CouponPopupDismissListener implements PopupWindow.OnDismissListener{
public final int type;
public final VipActivity activity;
    @Override
    public final void onDismiss() {
        // Only 0 has its own case, so every other value of type takes the coupon branch.
        switch (type) {
            case 0:
                VipActivity.setWindowAlpha(activity,1.0f);
                break;
            default:
                if( activity.useCoupon ){
                    // couponSelected must be a valid index into givePopList here too.
                    activity.couponAmount = activity.givePopList.get(  activity.couponSelected ).getAmount();
                    // Rounding is half-even, so an amount of 12.5 gives 12 and 13.5 gives 14.
                    activity.discountAmount = Integer.parseInt( new DecimalFormat("0").format( activity.couponAmount ) );

                    activity.cb_discount_coupon1.setText( "" );
                    activity.cb_discount_coupon3.setText( "" );
                    activity.cb_discount_coupon.setText( "-¥"+  activity.discountAmount );
                    activity.selectPlan( activity.currentIndex,   activity.selectedIndex);
                }else {
                    activity.discountAmount =0;
                    activity.selectPlan( activity.currentIndex,   activity.selectedIndex);
                    // With no coupon in use, the labels show "暂无可用优惠券" when data is null or empty
                    // or the count is 0. Otherwise they show "您有", the count followed by "张" (for
                    // example "2张"), and "可用优惠券".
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

                // For every non-zero type, the alpha is reset only after the labels and the
                // discount are updated.
                VipActivity.setWindowAlpha(activity,1.0f);
                break;
        }
    }

    /**
     * type is fixed when the listener is built; pass 0 for a popup that only needs the dimming
     * undone.
     */
    public CouponPopupDismissListener(VipActivity activity, int type) {
        this.type = type;
        this.activity=activity;
    }
}
