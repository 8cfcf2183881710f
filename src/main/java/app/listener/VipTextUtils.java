/*
 * Looks up a string resource and sets it as a TextView's text.
 */
package app.listener;

import android.widget.TextView;

import com.dorvovik.douyin_android.activity.VipActivity;

public final class VipTextUtils {

    public static void setTextById(VipActivity activity, int resId, TextView textView) {
        // resId must name a string resource, or getString throws Resources.NotFoundException.
        String text = activity.getResources().getString(resId);
        textView.setText(text);
    }
}
