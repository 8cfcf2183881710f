/*
 * Handles pull-up loading for the saved experts list. It stops with a no-more-data state once
 * loaded pages cover totalCount; otherwise it requests another page through loadData().
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserExpertFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UserExpertLoadMoreListener implements OnLoadMoreListener {
    public final UserExpertFragment fragment;
    public UserExpertLoadMoreListener(UserExpertFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No further page is requested once pageIndex × pageSize reaches totalCount. For
        // example, 3 × 20 = 60 ≥ 55 stops here.
        if(fragment.pageIndex * fragment.pageSize >= fragment.totalCount){
            fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            // pageIndex advances only when resultCode is 0. Otherwise the same page is requested
            // again, so a failed page 2 is retried as page 2.
            if(fragment.resultCode == 0){
                fragment.pageIndex = fragment.pageIndex + 1;
            }
            fragment.loadData();
        }
    }
}
