/*
 * Pull-to-refresh resets pageIndex to 1, scrolls to the top, copies the page into the request's
 * index field and reloads topics with true.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotTopicFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HotTopicRefreshListener implements OnRefreshListener {
    public final HotTopicFragment fragment;

    public HotTopicRefreshListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);

        fragment.request.setIndex(fragment.pageIndex);
        fragment.loadTopics(true);
    }
}
