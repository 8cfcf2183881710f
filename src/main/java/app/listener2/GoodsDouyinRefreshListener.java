/*
 * On pull-to-refresh, sets the rank page index back to 1 and requests rank data with true. The
 * list is not scrolled and the category is left as it was.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsDouyinRefreshListener implements OnRefreshListener{
    private final GoodsDouyinFragment fragment;

    public GoodsDouyinRefreshListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.index = 1;
        fragment.requestRankData(true);
    }
}
