/*
 * Handles pull-to-refresh on the ExpertBlueV list by going back to page 1: it resets the index on
 * both the fragment and its request, scrolls the list to the top and runs loadData(true).
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ExpertBlueVRefreshListener implements OnRefreshListener {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueVRefreshListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.loadData(true);
    }
}
