package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsDouyinLoadMoreListener implements OnLoadMoreListener {
    public final GoodsDouyinFragment fragment;

    public GoodsDouyinLoadMoreListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: index 2 and pageSize 20 give 40, which is below a totalCount of 45, so
        // another page loads.
        if (fragment.index * fragment.pageSize < fragment.totalCount) {
            // resultCode holds the last response code, so the page only advances after a code 0
            // response. Otherwise the same page is requested again.
            if (fragment.resultCode == 0) {
                fragment.index = fragment.index + 1;
            }
            fragment.requestRankData(true);
        } else {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
