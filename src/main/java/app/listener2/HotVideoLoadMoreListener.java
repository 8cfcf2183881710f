/*
 * On load-more, decides from pageIndex, pageSize and totalCount whether another page of hot videos
 * exists. It then either sets the request's page and calls loadData(true), or tells the refresh
 * layout there is no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HotVideoLoadMoreListener implements OnLoadMoreListener {
    private final HotVideoFragment fragment;

    public HotVideoLoadMoreListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: pageIndex 2, pageSize 20 and totalCount 50 give 40 < 50, so another page
        // loads.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            // The page number moves on only when the last result code was 0, so after a failed
            // load the same page is requested again.
            if (fragment.resultCode == 0) {
                fragment.pageIndex += 1;
            }
            fragment.request.setPage(fragment.pageIndex);
            fragment.loadData(true);
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
