package app.listener2;

import com.dorvovik.douyin_android.fragment.UserVideoFragment;

/**
 * Pull-to-refresh resets the user video list.
 */
public class UserVideoRefreshListener implements v5.f_2 {

    private final UserVideoFragment fragment;

    public UserVideoRefreshListener(UserVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // Page 1 and scroll to top come before the reload.
        fragment.pageIndex = 1;
        fragment.mRecyclerView.e0(0);
        fragment.loadData();
    }
}
