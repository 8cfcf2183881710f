/*
 * Pull-to-refresh handler for HomeFragment. It calls loadNavigation and then loadHomeData, both on
 * the fragment.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HomeFragment;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 *
 * 首页刷新事件
 *
 */
public class HomeRefreshListener implements OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        // Navigation is requested first, then the home data, each through its own call on the
        // fragment.
        fragment.loadNavigation();

        fragment.loadHomeData();
    }
}
