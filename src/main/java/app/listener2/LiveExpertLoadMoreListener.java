/*
 * Load-more for LiveExpertFragment: while rows remain it sets the page index on rankRequest and
 * calls loadRankList(true); otherwise it tells the layout that no more data exists.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class LiveExpertLoadMoreListener implements OnLoadMoreListener {
  public final LiveExpertFragment fragment;

  public LiveExpertLoadMoreListener(LiveExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Loads more only while pageIndex times pageSize is below totalCount, e.g. 2 × 20 = 40 <
    // 50.
    if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
      // lastResultCode gates the increment: after a nonzero result the same pageIndex is requested
      // again.
      if (fragment.lastResultCode == 0) {
        fragment.pageIndex = fragment.pageIndex + 1;
      }

      fragment.rankRequest.setIndex(fragment.pageIndex);
      fragment.loadRankList(true);
    } else {
      fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }
}
