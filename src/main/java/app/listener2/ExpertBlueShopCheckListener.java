/*
 * Copies a checkbox state into the fragment's request as an isShop flag: 1 when checked, 0 when
 * unchecked. No load is started here.
 */
package app.listener2;

import android.widget.CompoundButton;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertBlueShopCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueShopCheckListener(ExpertBlueVFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.request.setIsShop(1);
        } else {
            fragment.request.setIsShop(0);
        }
    }

}
