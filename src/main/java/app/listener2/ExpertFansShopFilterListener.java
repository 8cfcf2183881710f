/*
 * Toggles the shop checkbox on each click and writes the new state into the request as isshop 1 or
 * 0. No reload is started here.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansShopFilterListener implements View.OnClickListener {
    public final ExpertFansFragment fragment;

    public ExpertFansShopFilterListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.isShopCheckBox.setChecked(!fragment.isShopCheckBox.isChecked());
        if (fragment.isShopCheckBox.isChecked()) {
            fragment.request.setIsshop(1);
        } else {
            fragment.request.setIsshop(0);
        }
    }
}
