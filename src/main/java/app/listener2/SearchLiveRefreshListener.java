/*
 * On pull-to-refresh, sets the live search results back to page 1, scrolls the live list to the
 * top and reloads with loadData(true).
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchLiveFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchLiveRefreshListener implements OnRefreshListener{
    private final SearchLiveFragment fragment;

    public SearchLiveRefreshListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.rvLive.scrollToPosition(0);
        fragment.loadData(true);
    }
}
