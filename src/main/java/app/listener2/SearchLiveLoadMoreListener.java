/*
 * Handles load-more for live search results: it fetches another page with loadData(true) while
 * pages remain, and otherwise ends load-more with no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchLiveFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SearchLiveLoadMoreListener implements OnLoadMoreListener{
    private final SearchLiveFragment fragment;

    public SearchLiveLoadMoreListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging continues while pageIndex times pageSize is below totalCount. pageIndex advances
        // only when totalPage is 0.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            if (fragment.totalPage == 0) {
                fragment.pageIndex += 1;
            }
            // Example: pageIndex 1, pageSize 10 and totalCount 15 give 10, below 15, so with
            // totalPage 0 page 2 loads; the next call gives 20 and stops.
            fragment.loadData(true);
        } else {
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
