package app.listener2;

import com.dorvovik.douyin_android.fragment.SearchExpertFragment;

import s5.RefreshLayout;
import v5.OnRefreshListener;

public class SearchExpertRefreshListener implements OnRefreshListener {
  public final SearchExpertFragment fragment;

  public SearchExpertRefreshListener(SearchExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout r) {
    // page returns to 1 before search runs, so a refresh always starts from the first page.
    fragment.page = 1;
    fragment.rvExpert.e0(0);
    fragment.search(true);
  }
}
