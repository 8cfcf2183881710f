package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveHotListFragment;

public class LiveHotListRefreshListener implements v5.f_2 {

    public final LiveHotListFragment fragment;

    public LiveHotListRefreshListener(LiveHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // The current keyword is kept, so a pull to refresh reloads the same filtered ranking.
        fragment.loadRanks(fragment.keyword, true);//刷新
    }
}
