package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Loads the next live-goods page or stops when nothing remains.
 */
public class GoodsLiveLoadMoreListener implements OnLoadMoreListener {
    public final GoodsLiveFragment fragment;

    public GoodsLiveLoadMoreListener(GoodsLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pages hold 20 items; load further pages only while items remain
        if (fragment.pageIndex * 20 < fragment.totalCount) {
            // The page advances only when resultCode is 0. For example, pageIndex 3 and
            // totalCount 70 gives 60 < 70, so page 4 loads; at page 4, 80 ≥ 70 stops.
            if (fragment.resultCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadRankData(true);
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
