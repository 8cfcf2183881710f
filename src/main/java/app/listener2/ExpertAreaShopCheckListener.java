/*
 * Mirrors a check box into the fragment's request as an isshop flag: 1 when checked and 0 when
 * unchecked. No request is sent from here.
 */
package app.listener2;

import android.widget.CompoundButton;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

/**
 * 橱窗粉丝
 */
public class ExpertAreaShopCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ExpertAreaFragment fragment;

    public ExpertAreaShopCheckListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.request.setIsshop(1);
        } else {
            fragment.request.setIsshop(0);
        }
    }

}
