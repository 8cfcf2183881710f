package app.listener2;

import com.dorvovik.douyin_android.fragment.UserProductFragment;

public class UserProductRefreshListener implements v5.f_2 {
    private final UserProductFragment fragment;

    public UserProductRefreshListener(UserProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 rl) {
        // Pull-to-refresh always restarts from page 1 before loading.
        fragment.pageIndex = 1;
        fragment.mRecyclerView.e0(0);
        fragment.loadData();
    }
}
