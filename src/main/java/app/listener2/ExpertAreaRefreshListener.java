/*
 * Pull-to-refresh starts the expert list again from page 1. It scrolls to the top, copies the page
 * into the shared request and reloads with true, so the page number must be on the request before
 * loadExperts runs.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ExpertAreaRefreshListener implements OnRefreshListener {
    public final ExpertAreaFragment fragment;

    public ExpertAreaRefreshListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadExperts(true);
    }
}
