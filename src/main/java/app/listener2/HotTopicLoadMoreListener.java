/*
 * Load-more for HotTopicFragment: while rows remain it writes the page number into the request
 * with setIndex and calls loadTopics(true); otherwise it marks the layout as having no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotTopicFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class HotTopicLoadMoreListener implements OnLoadMoreListener {
  public final HotTopicFragment fragment;

  public HotTopicLoadMoreListener(HotTopicFragment f) {
    this.fragment = f;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Loads more only while pageIndex times pageSize is below totalCount, e.g. 2 × 20 = 40 <
    // 50.
    if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
      // A nonzero resultCode leaves pageIndex unchanged, so the failed page is fetched again.
      if (fragment.resultCode == 0) {
        fragment.pageIndex = fragment.pageIndex + 1;
      }
      fragment.request.setIndex(fragment.pageIndex);
      fragment.loadTopics(true);
    } else {
      fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }
}
