/*
 * Pull-to-refresh for ExpertFansFragment: restarts paging at page 1, scrolls the list to the top
 * and reloads it.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ExpertFansRefreshListener implements OnRefreshListener {
  public final ExpertFansFragment fragment;

  public ExpertFansRefreshListener(ExpertFansFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.pageIndex = 1;
    fragment.recyclerView.scrollToPosition(0);
    // The reset index is copied into the request before loadList is called, as load-more does with
    // the advanced index.
    fragment.request.setPageindex(fragment.pageIndex);
    fragment.loadList(true);
  }
}
