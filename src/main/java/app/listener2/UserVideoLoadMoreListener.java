/*
 * Handles load-more for UserVideoFragment. While the items already covered (pageIndex times
 * pageSize) fall short of totalCount it asks for more, and otherwise it tells the refresh layout
 * there is no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserVideoFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserVideoLoadMoreListener implements OnLoadMoreListener{

    private final UserVideoFragment fragment;

    public UserVideoLoadMoreListener(UserVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, page 2 with pageSize 20 and totalCount 50 gives 40 < 50, so loading
        // continues.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            // pageIndex moves forward only when the last resultCode was 0. Otherwise the same page
            // is requested again.
            if (fragment.resultCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData();
        } else {
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
