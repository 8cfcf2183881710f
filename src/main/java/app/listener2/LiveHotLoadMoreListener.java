package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveHotListFragment;

public class LiveHotLoadMoreListener implements v5.e_2 {

    public final LiveHotListFragment fragment;

    public LiveHotLoadMoreListener(LiveHotListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Never loads another page. Every load-more goes straight to mRefreshLayout.q().
        fragment.mRefreshLayout.q();
    }
}
