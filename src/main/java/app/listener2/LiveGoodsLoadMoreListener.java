package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

public class LiveGoodsLoadMoreListener implements v5.e_2{
    private final LiveGoodsFragment fragment;

    public LiveGoodsLoadMoreListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Example: pageIndex 3, timeoutSeconds 10 and totalCount 25 give 30, which is not below
        // 25, so q is called instead.
        if (fragment.pageIndex * fragment.timeoutSeconds < fragment.totalCount) {
            // pageIndex advances only when resultCode is 0, so a failed page is requested again.
            if (fragment.resultCode == 0) {
                fragment.pageIndex += 1;
            }
            fragment.request.setIndex(fragment.pageIndex);
            fragment.requestRankList(true);
        } else {
            fragment.refreshLayout.q();
        }
    }
}
