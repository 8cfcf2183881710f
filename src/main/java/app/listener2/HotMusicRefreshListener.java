package app.listener2;

import com.dorvovik.douyin_android.fragment.HotMusicFragment;

/**
 * Sets pageIndex to 1 before calling loadData(true), so loading starts again from the first page.
 */
public class HotMusicRefreshListener implements v5.f_2 {
    public final HotMusicFragment fragment;
    public HotMusicRefreshListener(HotMusicFragment fragment) { this.fragment = fragment; }

    @Override
    public void a(s5.f_2 refreshLayout) {
        fragment.pageIndex = 1;
        fragment.recyclerView.e0(0);
        fragment.loadData(true);
    }
}
