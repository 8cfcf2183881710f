package app.listener2;

import com.dorvovik.douyin_android.fragment.UserTopicFragment;

public class UserTopicLoadMoreListener implements v5.e_2 {

    public final UserTopicFragment fragment;

    public UserTopicLoadMoreListener(UserTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // For example, pageIndex 2, timeoutSeconds 20 and totalCount 45 give 40 < 45, so another
        // page loads.
        if (fragment.pageIndex * fragment.timeoutSeconds < fragment.totalCount) {
            // After a nonzero resultCode the same page is requested again instead of advancing.
            if (fragment.resultCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData();
        } else {
            fragment.mRefreshLayout.q();
        }
    }
}
