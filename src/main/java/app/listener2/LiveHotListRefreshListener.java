/*
 * On pull-to-refresh, reloads the LiveHotListFragment's ranks with its current keyword.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveHotListFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LiveHotListRefreshListener implements OnRefreshListener {

    public final LiveHotListFragment fragment;

    public LiveHotListRefreshListener(LiveHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The keyword is read at refresh time, so a changed search term is used by the reload.
        fragment.loadRanks(fragment.keyword, true);//刷新
    }
}
