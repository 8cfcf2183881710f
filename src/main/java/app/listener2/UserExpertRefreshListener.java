package app.listener2;

import com.dorvovik.douyin_android.fragment.UserExpertFragment;

/**
 * Pull-to-refresh for the expert list resets it to page 1 at the top and reloads.
 */
public class UserExpertRefreshListener implements v5.f_2 {

    private final UserExpertFragment fragment;

    public UserExpertRefreshListener(UserExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        fragment.pageIndex = 1;
        fragment.mRecyclerView.e0(0);
        fragment.loadData();
    }
}
