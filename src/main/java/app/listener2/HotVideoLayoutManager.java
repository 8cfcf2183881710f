/*
 * A FlexboxLayoutManager that reports it cannot scroll vertically; the fragment passed to the
 * constructor is neither stored nor used.
 */
package app.listener2;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoLayoutManager extends FlexboxLayoutManager {

    public HotVideoLayoutManager(HotVideoFragment fragment, Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
