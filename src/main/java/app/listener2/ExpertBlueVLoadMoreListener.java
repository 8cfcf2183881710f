package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertBlueVLoadMoreListener implements v5.e_2 {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueVLoadMoreListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Example: pageIndex 4 and timeoutSeconds 20 give 80, below a totalCount of 90, so more
        // loads.
        if (fragment.pageIndex * fragment.timeoutSeconds < fragment.totalCount) {
            // The page advances only when resultCode is 0; otherwise the same page is retried.
            if (fragment.resultCode == 0) {
                fragment.pageIndex = fragment.pageIndex + 1;
            }
            fragment.request.setIndex(fragment.pageIndex);
            fragment.loadData(true);
        } else {
            fragment.refreshLayout.q();
        }
    }
}
