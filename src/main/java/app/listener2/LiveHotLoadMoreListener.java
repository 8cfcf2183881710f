/*
 * Ends every load-more gesture on a LiveHotListFragment's refresh layout in the no-more-data
 * state, so rows arrive only through refresh.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveHotListFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveHotLoadMoreListener implements OnLoadMoreListener {

    public final LiveHotListFragment fragment;

    public LiveHotLoadMoreListener(LiveHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Never loads another page. Every load-more goes straight to mRefreshLayout.finishLoadMoreWithNoMoreData().
        fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
