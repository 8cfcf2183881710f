/*
 * Same behavior as HomeLinearLayoutManager: a LinearLayoutManager whose canScrollVertically
 * returns false, so its RecyclerView never scrolls its rows vertically itself.
 */
package app.listener2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeLinearLayoutManagerAlt extends LinearLayoutManager {

    public HomeLinearLayoutManagerAlt(HomeFragment fragment, Context context) {
        // Vertical and not reversed. The fragment is not used.
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
