/*
 * Pull-to-refresh for SearchExpertFragment: resets page to 1, scrolls rvExpert to the top and
 * searches again.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchExpertFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SearchExpertRefreshListener implements OnRefreshListener {
  public final SearchExpertFragment fragment;

  public SearchExpertRefreshListener(SearchExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout r) {
    fragment.page = 1;
    fragment.rvExpert.scrollToPosition(0);
    // page is reset before search(true), the same call load-more makes after advancing page.
    fragment.search(true);
  }
}
