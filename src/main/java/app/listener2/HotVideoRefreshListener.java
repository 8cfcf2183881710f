package app.listener2;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

/**
 * 下拉刷新
 */
public class HotVideoRefreshListener implements v5.f_2 {

    public final HotVideoFragment fragment;

    public HotVideoRefreshListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        //重置页码
        fragment.pageIndex = 1;
        fragment.recyclerView.e0(0);
        fragment.request.setPage(fragment.pageIndex);
        fragment.loadData(true);
    }

}
