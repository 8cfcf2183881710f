package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsShopFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 上拉加载
 */
public class GoodsShopLoadMoreListener implements OnLoadMoreListener {

    public final GoodsShopFragment fragment;

    public GoodsShopLoadMoreListener(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads only while pageIndex * 20 is below totalCount. With totalCount 50, pages 2 and 3
        // load, then 60 reaches the limit.
        if (fragment.pageIndex * 20 < fragment.totalCount) {
            // resultCode holds the last response code, so the page advances only after a code 0
            // response. Otherwise the same page is requested again.
            if (fragment.resultCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadShopRankData(true);
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
