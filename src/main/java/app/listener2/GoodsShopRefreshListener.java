package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsShopFragment;

/**
 * 下拉刷新
 */
public class GoodsShopRefreshListener implements v5.f_2 {

    public final GoodsShopFragment fragment;

    public GoodsShopRefreshListener(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // The page goes back to 1 first, so the response callback replaces the list instead of
        // appending to it.
        fragment.pageIndex = 1;
        fragment.loadShopRankData(true);
    }
}
