/*
 * On pull-to-refresh, sets the collected products back to page 1, scrolls the recycler view to the
 * top and calls loadData again.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserProductFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserProductRefreshListener implements OnRefreshListener {
    private final UserProductFragment fragment;

    public UserProductRefreshListener(UserProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout rl) {
        fragment.pageIndex = 1;
        fragment.mRecyclerView.scrollToPosition(0);
        fragment.loadData();
    }
}
