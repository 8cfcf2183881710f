package app.listener2;

import com.dorvovik.douyin_android.fragment.UserTopicFragment;

public class UserTopicRefreshListener implements v5.f_2 {

    public final UserTopicFragment fragment;

    public UserTopicRefreshListener(UserTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // A refresh always restarts at page 1, and loadData reads pageIndex after this reset.
        fragment.pageIndex = 1;
        fragment.mRecyclerView.e0(0);
        fragment.loadData();
    }
}
