/*
 * Handles pull-to-refresh for UserVideoFragment. It sets pageIndex back to 1 and scrolls to the
 * top before loadData, so the load-more check restarts from the first page.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserVideoFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserVideoRefreshListener implements OnRefreshListener {

    private final UserVideoFragment fragment;

    public UserVideoRefreshListener(UserVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.mRecyclerView.scrollToPosition(0);
        fragment.loadData();
    }
}
