/*
 * Load-more for UserMusicFragment: while rows remain it may advance pageIndex and calls
 * loadData(); otherwise it tells mRefreshLayout that no more data exists.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserMusicFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class UserMusicLoadMoreListener implements OnLoadMoreListener {
  public final UserMusicFragment fragment;

  public UserMusicLoadMoreListener(UserMusicFragment f) {
    this.fragment = f;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Loads more only while pageIndex times pageSize is below totalCount, e.g. 2 × 20 = 40 <
    // 50.
    if (fragment.pageIndex * fragment.pageSize < fragment.totalCount) {
      // pageIndex grows only after a responseCode of 0, so a failed page is retried on the next
      // pull.
      if (fragment.responseCode == 0) {
        fragment.pageIndex = fragment.pageIndex + 1;
      }

      fragment.loadData();
    } else {
      fragment.mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }
}
