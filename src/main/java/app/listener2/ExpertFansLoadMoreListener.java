/*
 * Handles load-more for ExpertFansFragment: while rows remain it puts the page index into the
 * request and calls loadList(true); otherwise it tells the refresh layout there is no more data.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ExpertFansLoadMoreListener implements OnLoadMoreListener {
  public final ExpertFansFragment fragment;

  public ExpertFansLoadMoreListener(ExpertFansFragment f) {
    this.fragment = f;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Loads more only while pageIndex times pageSize is below totalCount, e.g. 2 × 20 = 40 <
    // 50.
    if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
      // pageIndex advances only when the last resultCode was 0, so after a failed load the same
      // page is requested again.
      if (fragment.resultCode == 0) {
        fragment.pageIndex = fragment.pageIndex + 1;
      }

      fragment.request.setPageindex(fragment.pageIndex);
      fragment.loadList(true);
    } else {
      fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }
}
