package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertBlueVRefreshListener implements v5.f_2 {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueVRefreshListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // The page is reset before it is copied into the request, so the refresh always asks for
        // page 1.
        fragment.pageIndex = 1;
        fragment.recyclerView.e0(0);
        fragment.request.setIndex(fragment.pageIndex);
        fragment.loadData(true);
    }
}
