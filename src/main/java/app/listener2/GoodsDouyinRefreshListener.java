package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

public class GoodsDouyinRefreshListener implements v5.f_2{
    private final GoodsDouyinFragment fragment;

    public GoodsDouyinRefreshListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // Refresh sets index back to 1 before requestRankData is called with true.
        fragment.index = 1;
        fragment.requestRankData(true);
    }
}
