package app.listener2;

import com.dorvovik.douyin_android.fragment.UserProductFragment;

public class UserProductLoadMoreListener implements v5.e_2 {
    private final UserProductFragment fragment;

    public UserProductLoadMoreListener(UserProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 rl) {
        // More pages load while pageIndex times timeoutSeconds is below totalCount. The index
        // advances only after a result code of 0.
        if (fragment.pageIndex * fragment.timeoutSeconds < fragment.totalCount) {
            if (fragment.responseCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData();
        } else {
            fragment.mRefreshLayout.q();
        }
    }
}
