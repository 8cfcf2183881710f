package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;

/**
 * 上拉加载
 */
public class SearchGoodsLoadMoreListener implements v5.e_2 {

    public final SearchGoodsFragment fragment;

    public SearchGoodsLoadMoreListener(SearchGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Loads while pageIndex * pageSize is below unusedIndex. pageIndex advances only while
        // unusedCount is 0; otherwise the same page is requested again.
        if (fragment.pageIndex * fragment.pageSize < fragment.unusedIndex) {
            if (fragment.unusedCount == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData(true);
        } else {
            fragment.mRefreshLayout.q();
        }
    }

}
