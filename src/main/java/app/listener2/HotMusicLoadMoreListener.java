package app.listener2;

import com.dorvovik.douyin_android.fragment.HotMusicFragment;

public class HotMusicLoadMoreListener implements v5.e_2 {
    public final HotMusicFragment fragment;
    public HotMusicLoadMoreListener(HotMusicFragment fragment) { this.fragment = fragment; }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // No further page is requested once pageIndex × timeoutSeconds reaches totalCount. For
        // example, 2 × 20 = 40 ≥ 40 stops here.
        if(fragment.pageIndex * fragment.timeoutSeconds >= fragment.totalCount){
            fragment.refreshLayout.q();
        }else{
            // The page advances only after a result code of 0.
            if(fragment.resultCode == 0){
                fragment.pageIndex = fragment.pageIndex + 1;
            }
            fragment.loadData(true);
        }
    }
}
