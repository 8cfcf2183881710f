package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchLiveFragment;

public class SearchLiveLoadMoreListener implements v5.e_2{
    private final SearchLiveFragment fragment;

    public SearchLiveLoadMoreListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Paging continues while pageIndex times pageSize is below unusedIndex. pageIndex advances
        // only when unusedCount is 0.
        if (fragment.pageIndex * fragment.pageSize < fragment.unusedIndex) {
            if (fragment.unusedCount == 0) {
                fragment.pageIndex += 1;
            }
            fragment.loadData(true);
        } else {
            fragment.mRefreshLayout.q();
        }
    }
}
