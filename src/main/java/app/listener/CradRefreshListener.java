/*
 * Drives paged card loading for the pull-to-refresh layout. Refresh resets the page to 1 and
 * load-more moves it forward, each requesting 30 cards with a mode tag. The page counter lives on
 * the activity, so both callbacks share it.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.CradActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class CradRefreshListener implements OnRefreshLoadMoreListener {
    private final CradActivity activity;

    public CradRefreshListener(CradActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        // The indicator stops before the load is issued, so it does not wait for the result.
        activity.refreshLayout.finishRefresh();
        activity.loadCards(0, activity.page, 30, "refresh");

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after a refresh sets page 1, two load-mores request pages 2 and then 3.
        activity.page += 1;
        activity.refreshLayout.finishLoadMore();
        activity.loadCards(0, activity.page, 30, "more");
    }
}
