/*
 * Flips the fragment's shop check box on each click and copies the new state into the request, 1
 * when checked and 0 when not; no load starts here.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaShopCheckListener2 implements View.OnClickListener {
    private final ExpertAreaFragment fragment;

    public ExpertAreaShopCheckListener2(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.shopCheckBox.setChecked(!fragment.shopCheckBox.isChecked());
        // The box is read again after the toggle, so the flag follows its new state.
        if (fragment.shopCheckBox.isChecked()) {
            fragment.request.setIsshop(1);
        } else {
            fragment.request.setIsshop(0);
        }
    }
}
