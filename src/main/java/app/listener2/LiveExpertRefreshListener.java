package app.listener2;

import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

import s5.RefreshLayout;
import v5.OnRefreshListener;

public class LiveExpertRefreshListener implements OnRefreshListener {
  public final LiveExpertFragment fragment;

  public LiveExpertRefreshListener(LiveExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Reset to page 1 before the request index is set, so the reload starts from the first page.
    fragment.pageIndex = 1;
    fragment.recyclerView.e0(0);
    fragment.rankRequest.setIndex(fragment.pageIndex);
    fragment.loadRankList(true);
  }
}
