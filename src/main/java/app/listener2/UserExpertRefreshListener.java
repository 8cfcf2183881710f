/*
 * Handles pull-to-refresh for UserExpertFragment. It resets pageIndex to 1 and scrolls the list to
 * the top before calling loadData.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserExpertFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserExpertRefreshListener implements OnRefreshListener {

    private final UserExpertFragment fragment;

    public UserExpertRefreshListener(UserExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.mRecyclerView.scrollToPosition(0);
        fragment.loadData();
    }
}
