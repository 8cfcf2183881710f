/*
 * Load-more for SearchExpertFragment: while rows remain it may advance page and calls
 * search(true); otherwise it finishes load-more with no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchExpertFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SearchExpertLoadMoreListener implements OnLoadMoreListener {
  public final SearchExpertFragment fragment;

  public SearchExpertLoadMoreListener(SearchExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Loads more only while page times pageSize is below totalCount, e.g. 2 × 10 = 20 < 25.
    if (fragment.page * fragment.pageSize < fragment.totalCount) {
      // page advances only when loadedCount is 0; any other value repeats the current page.
      if (fragment.loadedCount == 0) {
        fragment.page = fragment.page + 1;
      }

      fragment.search(true);
    } else {
      fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }
}
