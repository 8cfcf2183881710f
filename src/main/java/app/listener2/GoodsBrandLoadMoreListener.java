package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class GoodsBrandLoadMoreListener implements OnLoadMoreListener {
  public final GoodsBrandFragment fragment;

  public GoodsBrandLoadMoreListener(GoodsBrandFragment f) {
    this.fragment = f;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Pages count a fixed 20 here, so page 3 loads more only while totalCount exceeds 60.
    if (fragment.page * 20 < fragment.totalCount) {
      // A nonzero resultCode keeps page, so the same page is requested again.
      if (fragment.resultCode == 0) {
        fragment.page = fragment.page + 1;
      }

      fragment.requestBrandRank(true);
    } else {
      fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }
}
