/*
 * Pull-to-refresh for GoodsBrandFragment: resets page to 1 and requests the brand ranking again.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class GoodsBrandRefreshListener implements OnRefreshListener {
  public final GoodsBrandFragment fragment;

  public GoodsBrandRefreshListener(GoodsBrandFragment f) {
    this.fragment = f;
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.page = 1;
    // Unlike the other refresh listeners here, it neither scrolls the list to the top nor sets an
    // index on a request object.
    fragment.requestBrandRank(true);
  }
}
