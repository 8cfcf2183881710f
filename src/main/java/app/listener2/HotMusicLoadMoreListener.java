/*
 * Handles pull-up loading for the hot music list. When the pages already loaded cover totalCount,
 * loading ends in a no-more-data state. Otherwise the next page is requested through
 * loadData(true).
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HotMusicFragment;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HotMusicLoadMoreListener implements OnLoadMoreListener {
    public final HotMusicFragment fragment;
    public HotMusicLoadMoreListener(HotMusicFragment fragment) { this.fragment = fragment; }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No further page is requested once pageIndex × pageSize reaches totalCount. For
        // example, 2 × 20 = 40 ≥ 40 stops here.
        if(fragment.pageIndex * fragment.pageSize >= fragment.totalCount){
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            // The page only advances when resultCode is 0. With any other resultCode the same
            // pageIndex is requested again, so pageIndex 2 with a failed result reloads page 2.
            if(fragment.resultCode == 0){
                fragment.pageIndex = fragment.pageIndex + 1;
            }
            fragment.loadData(true);
        }
    }
}
