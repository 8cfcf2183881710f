/*
 * A FlexboxLayoutManager with vertical scrolling turned off. The fragment argument is ignored, and
 * only the context reaches the superclass.
 */
package app.listener2;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoFlexLayoutManager extends FlexboxLayoutManager {

    public HotVideoFlexLayoutManager(HotVideoFragment fragment, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
