package app.listener2;

import com.dorvovik.douyin_android.fragment.UserProductFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserProductLoadMoreListener implements OnLoadMoreListener {
    private final UserProductFragment fragment;

    public UserProductLoadMoreListener(UserProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout rl) {
        // More pages load while pageIndex times pageSize is below totalCount. The index
        // advances only after a result code of 0.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            if (fragment.responseCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData();
        } else {
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
