/*
 * On each load-more for a UserTopicFragment, checks whether rows remain and loads the next page,
 * or marks the layout as having no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserTopicFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserTopicLoadMoreListener implements OnLoadMoreListener {

    public final UserTopicFragment fragment;

    public UserTopicLoadMoreListener(UserTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, pageIndex 2, pageSize 20 and totalCount 45 give 40 < 45, so another
        // page loads.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            // pageIndex advances only when the last result code was 0, so after a failed request
            // the same page is asked for again.
            if (fragment.resultCode == 0) {
                fragment.pageIndex++;
            }
            fragment.loadData();
        } else {
            // With a totalCount of 0 and non-negative paging values, this branch is always taken.
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
