/*
 * Flips the blue-V shop checkbox on click and copies its new state into the request as isShop 1 or
 * 0. It does not reload, so the change applies on the next load. Clicks within 1000 ms are
 * ignored.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

import app.util.AppUtils;

public class ExpertBlueVShopCheckListener implements View.OnClickListener {

    private final ExpertBlueVFragment fragment;

    public ExpertBlueVShopCheckListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.shopCheckBox.setChecked(!fragment.shopCheckBox.isChecked());
        // The box is read again after the flip, so the request follows the new state.
        if(fragment.shopCheckBox.isChecked()){
            fragment.request.setIsShop(1);
        }else{
            fragment.request.setIsShop(0);
        }
    }
}
