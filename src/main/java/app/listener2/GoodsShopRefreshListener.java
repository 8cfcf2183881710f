/*
 * Handles a pull-to-refresh on the shop ranking. It resets pageIndex to 1 and reloads, so
 * GoodsShopRequestCallback replaces the adapter's data instead of appending to it.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsShopFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新
 */
public class GoodsShopRefreshListener implements OnRefreshListener {

    public final GoodsShopFragment fragment;

    public GoodsShopRefreshListener(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.loadShopRankData(true);
    }
}
