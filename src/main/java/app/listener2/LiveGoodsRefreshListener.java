package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

public class LiveGoodsRefreshListener implements v5.f_2{
    private final LiveGoodsFragment fragment;

    public LiveGoodsRefreshListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // Refresh resets both pageIndex and the request's index to 1, then passes true to
        // requestRankList.
        fragment.pageIndex = 1;
        fragment.recyclerView.e0(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.requestRankList(true);
    }
}
