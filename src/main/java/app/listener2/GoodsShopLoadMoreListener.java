package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsShopFragment;

/**
 * 上拉加载
 */
public class GoodsShopLoadMoreListener implements v5.e_2 {

    public final GoodsShopFragment fragment;

    public GoodsShopLoadMoreListener(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Loads only while pageIndex * 20 is below rankLimit. With rankLimit 50, pages 2 and 3
        // load, then 60 reaches the limit.
        if (fragment.pageIndex * 20 < fragment.rankLimit) {
            // orderByType holds the last response code, so the page advances only after a code 0
            // response. Otherwise the same page is requested again.
            if (fragment.orderByType == 0) {
                fragment.pageIndex++;
            }
            fragment.loadShopRankData(true);
        } else {
            fragment.refreshLayout.q();
        }
    }
}
