package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;

/**
 * 下拉刷新
 */
public class SearchGoodsRefreshListener implements v5.f_2 {

    public final SearchGoodsFragment fragment;

    public SearchGoodsRefreshListener(SearchGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // The page is reset to 1 before loadData is called, so the request is built after the
        // reset.
        fragment.pageIndex = 1;
        fragment.rvGoods.e0(0);
        fragment.loadData(true);
    }

}
