/*
 * On pull-to-refresh, restarts a UserTopicFragment at page 1, scrolls its list to the top and
 * reloads.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserTopicFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserTopicRefreshListener implements OnRefreshListener {

    public final UserTopicFragment fragment;

    public UserTopicRefreshListener(UserTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting pageIndex before loadData makes the request fetch the first page and restarts
        // the load-more arithmetic.
        fragment.pageIndex = 1;
        fragment.mRecyclerView.scrollToPosition(0);
        fragment.loadData();
    }
}
