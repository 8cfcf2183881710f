package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchLiveFragment;

public class SearchLiveRefreshListener implements v5.f_2{
    private final SearchLiveFragment fragment;

    public SearchLiveRefreshListener(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // Refresh restarts from page 1 and calls loadData with true.
        fragment.pageIndex = 1;
        fragment.rvLive.e0(0);
        fragment.loadData(true);
    }
}
