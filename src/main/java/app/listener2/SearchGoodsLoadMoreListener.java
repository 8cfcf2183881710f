package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 上拉加载
 */
public class SearchGoodsLoadMoreListener implements OnLoadMoreListener {

    public final SearchGoodsFragment fragment;

    public SearchGoodsLoadMoreListener(SearchGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads while pageIndex * pageSize is below totalCount. pageIndex advances only while
        // totalPage is 0; otherwise the same page is requested again.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            if (fragment.totalPage == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData(true);
        } else {
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

}
