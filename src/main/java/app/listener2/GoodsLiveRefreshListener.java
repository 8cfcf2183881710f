/*
 * Pull-to-refresh sets the page back to 1 and reloads the rank data with true. Unlike load-more,
 * it checks neither resultCode nor totalCount.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GoodsLiveRefreshListener implements OnRefreshListener {
    public final GoodsLiveFragment fragment;

    public GoodsLiveRefreshListener(GoodsLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.pageIndex = 1;
        fragment.loadRankData(true);
    }
}
