/*
 * Copies the shop check box into the fragment's request each time its checked state changes, 1 for
 * checked and 0 for unchecked. No request is sent here, so only later loads carry the value.
 */
package app.listener2;

import android.widget.CompoundButton;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansShopCheckListener implements CompoundButton.OnCheckedChangeListener{
    private final ExpertFansFragment fragment;

    public ExpertFansShopCheckListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            fragment.request.setIsshop(1);
        } else {
            fragment.request.setIsshop(0);
        }
    }
}
