/*
 * On pull-to-refresh, sets the live goods list back to page 1 on both the fragment and the
 * request, scrolls to the top and calls requestRankList(true). The index is set before that
 * request goes out.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveGoodsRefreshListener implements OnRefreshListener{
    private final LiveGoodsFragment fragment;

    public LiveGoodsRefreshListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.requestRankList(true);
    }
}
