/*
 * A GridLayoutManager with spanCount columns and vertical scrolling turned off. The fragment
 * argument is ignored and never stored.
 */
package app.listener2;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoGridLayoutManager extends GridLayoutManager {

    public HotVideoGridLayoutManager(HotVideoFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
