package app.listener;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ExpertLoadMoreListener implements OnLoadMoreListener {

    public final AddExpertActivity activity;

    public ExpertLoadMoreListener(AddExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loads more only while the fetched pages do not yet cover maxCount. For example, page 2
        // with size 20 and maxCount 45 gives 40 < 45, so page 3 loads. After a failed load the
        // same page is retried.
        if (activity.page * activity.pageSize < activity.maxCount) {
            if (activity.lastCode == 0) {
                activity.page++;
            }
            activity.loadSearchResults(false);
        } else {
            activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
