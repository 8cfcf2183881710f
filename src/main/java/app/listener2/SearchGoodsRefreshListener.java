/*
 * Handles a pull-to-refresh on the goods search results. It resets pageIndex to 1 and scrolls
 * rvGoods to the top before calling loadData(true).
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新
 */
public class SearchGoodsRefreshListener implements OnRefreshListener {

    public final SearchGoodsFragment fragment;

    public SearchGoodsRefreshListener(SearchGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.rvGoods.scrollToPosition(0);
        fragment.loadData(true);
    }

}
