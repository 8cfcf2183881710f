/*
 * Handles pull-to-refresh on AddExpertActivity by resetting the shared page counter and reloading
 * the search results.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ExpertRefreshListener implements OnRefreshListener {

    public final AddExpertActivity activity;

    public ExpertRefreshListener(AddExpertActivity activity) {
        this.activity = activity;
    }

    /**
     * A refresh restarts paging from page 1 and then calls loadSearchResults(true).
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is shared with ExpertLoadMoreListener, which advances it, so the next load-more
        // after a refresh asks for page 2.
        activity.page = 1;
        activity.loadSearchResults(true);
    }
}
