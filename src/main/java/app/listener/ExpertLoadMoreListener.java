package app.listener;

import com.dorvovik.douyin_android.activity.AddExpertActivity;

public class ExpertLoadMoreListener implements v5.e_2 {

    public final AddExpertActivity activity;

    public ExpertLoadMoreListener(AddExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // Loads more only while the fetched pages do not yet cover total. For example, page 2 with
        // size 20 and total 45 gives 40 < 45, so page 3 loads. After a failed load the same page
        // is retried.
        if (activity.page * activity.pageSize < activity.total) {
            if (activity.loadFailed == 0) {
                activity.page++;
            }
            activity.loadData(false);
        } else {
            activity.mRefreshLayout.q();
        }
    }
}
