/*
 * Pages the live goods rank list on load-more. While pages remain, it copies pageIndex into the
 * request's index and calls requestRankList(true); otherwise it ends load-more with no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveGoodsLoadMoreListener implements OnLoadMoreListener{
    private final LiveGoodsFragment fragment;

    public LiveGoodsLoadMoreListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: pageIndex 3, pageSize 10 and totalCount 25 give 30, which is not below
        // 25, so q is called instead.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            // Only a result code of 0 moves pageIndex forward, so a page that failed is fetched
            // again on the next load-more.
            if (fragment.resultCode == 0) {
                fragment.pageIndex += 1;
            }
            fragment.request.setIndex(fragment.pageIndex);
            fragment.requestRankList(true);
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
