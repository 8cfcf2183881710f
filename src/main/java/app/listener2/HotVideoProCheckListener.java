/*
 * Copies the checkbox state into the fragment's request as is_pro: 1 when checked, 0 when
 * unchecked. Nothing is reloaded here.
 */
package app.listener2;

import android.widget.CompoundButton;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoProCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HotVideoFragment fragment;

    public  HotVideoProCheckListener(HotVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.request.setIs_pro(1);
        } else {
            fragment.request.setIs_pro(0);
        }
    }
}
