/*
 * Click handler for a view next to the pro checkbox. It flips the box and then writes the new
 * state into the request as is_pro, with 1 for checked and 0 for unchecked.
 */
package app.listener2;

import android.view.View;
import android.widget.CheckBox;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoProClickListener implements View.OnClickListener {
    public final HotVideoFragment fragment;
    public final CheckBox checkBox;

    public HotVideoProClickListener(HotVideoFragment fragment, CheckBox checkBox){
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // The toggle comes first, so the check below reads the new state. If
        // HotVideoProCheckListener is also attached, both write the same value.
        checkBox.setChecked(!checkBox.isChecked());
        if (checkBox.isChecked()) {
            fragment.request.setIs_pro(1);
        } else {
            fragment.request.setIs_pro(0);
        }
    }
}
