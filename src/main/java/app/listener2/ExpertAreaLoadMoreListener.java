package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Loads the next expert page or stops when nothing remains.
 */
public class ExpertAreaLoadMoreListener implements OnLoadMoreListener {
    public final ExpertAreaFragment fragment;

    public ExpertAreaLoadMoreListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // load further pages only while items remain
        if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
            // pageIndex advances only when sortIndex is 0; otherwise the same page is requested
            // again. For example, with pageIndex 2, pageSize 20 and totalCount 45, 40 < 45
            // loads page 3.
            if (fragment.sortIndex == 0) {
                fragment.pageIndex++;
            }
            fragment.request.setPageindex(fragment.pageIndex);
            fragment.loadExperts(true);
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
