/*
 * Pull-to-refresh for UserMusicFragment: resets pageIndex to 1, scrolls mRecyclerView to the top
 * and calls loadData().
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserMusicFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UserMusicRefreshListener implements OnRefreshListener {
  public final UserMusicFragment fragment;

  public UserMusicRefreshListener(UserMusicFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.pageIndex = 1;
    fragment.mRecyclerView.scrollToPosition(0);
    // Refresh and load-more both end in loadData(); only the pageIndex set before it differs.
    fragment.loadData();
  }
}
