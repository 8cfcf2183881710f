/*
 * Pull-to-refresh for LiveExpertFragment: resets to page 1, scrolls the list to the top and
 * reloads the ranking.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LiveExpertRefreshListener implements OnRefreshListener {
  public final LiveExpertFragment fragment;

  public LiveExpertRefreshListener(LiveExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.pageIndex = 1;
    fragment.recyclerView.scrollToPosition(0);
    // rankRequest receives the reset index before loadRankList runs, matching how load-more sets
    // the index.
    fragment.rankRequest.setIndex(fragment.pageIndex);
    fragment.loadRankList(true);
  }
}
