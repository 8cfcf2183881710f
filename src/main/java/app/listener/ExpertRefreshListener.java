package app.listener;

import com.dorvovik.douyin_android.activity.AddExpertActivity;

public class ExpertRefreshListener implements v5.f_2 {

    public final AddExpertActivity activity;

    public ExpertRefreshListener(AddExpertActivity activity) {
        this.activity = activity;
    }

    /**
     * A refresh restarts paging from page 1 and then calls loadData(true).
     */
    @Override
    public void a(s5.f_2 refreshLayout) {
        activity.page = 1;
        activity.loadData(true);
    }
}
