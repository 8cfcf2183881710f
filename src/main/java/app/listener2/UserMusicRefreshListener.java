package app.listener2;

import com.dorvovik.douyin_android.fragment.UserMusicFragment;

import s5.RefreshLayout;
import v5.OnRefreshListener;

public class UserMusicRefreshListener implements OnRefreshListener {
  public final UserMusicFragment fragment;

  public UserMusicRefreshListener(UserMusicFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Reset to page 1 before loadData, which gets no explicit index from this listener.
    fragment.pageIndex = 1;
    fragment.mRecyclerView.e0(0);
    fragment.loadData();
  }
}
