/*
 * Handles a pull-to-refresh on the hot-video list. It resets the page to 1, scrolls to the top and
 * reloads with loadData(true).
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新
 */
public class HotVideoRefreshListener implements OnRefreshListener {

    public final HotVideoFragment fragment;

    public HotVideoRefreshListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重置页码
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        // The page number is copied into the request here, because setting pageIndex alone does
        // not change what the request sends.
        fragment.request.setPage(fragment.pageIndex);
        fragment.loadData(true);
    }

}
