/*
 * Handles pull-down refresh of the hot music list by setting pageIndex back to 1, scrolling to the
 * top and reloading through loadData(true), the same flag the load-more path uses.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotMusicFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HotMusicRefreshListener implements OnRefreshListener {
    public final HotMusicFragment fragment;
    public HotMusicRefreshListener(HotMusicFragment fragment) { this.fragment = fragment; }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.loadData(true);
    }
}
