/*
 * Loads the next page of the ExpertBlueV list when the user pulls up. Once the loaded rows cover
 * totalCount, it puts the footer into its no-more-data state instead.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ExpertBlueVLoadMoreListener implements OnLoadMoreListener {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueVLoadMoreListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: pageIndex 4 and pageSize 20 give 80, below a totalCount of 90, so more
        // loads.
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            // A nonzero resultCode leaves pageIndex unchanged, so the same page is asked for
            // again.
            if (fragment.resultCode == 0) {
                fragment.pageIndex = fragment.pageIndex + 1;
            }
            fragment.request.setIndex(fragment.pageIndex);
            fragment.loadData(true);
        } else {
            // finishLoadMoreWithNoMoreData ends the pull-up and keeps the footer from loading
            // again.
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
