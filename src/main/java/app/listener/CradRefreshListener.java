package app.listener;

import com.dorvovik.douyin_android.activity.CradActivity;

public class CradRefreshListener implements v5.f_2, v5.e_2 {
    private final CradActivity activity;

    public CradRefreshListener(CradActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(s5.f_2 refreshLayout) {
        // A refresh restarts at page 1; each page asks for 30 cards.
        activity.page = 1;
        activity.refreshLayout.r();
        activity.loadCards(0, activity.page, 30, "refresh");

    }

    @Override
    public void b(s5.f_2 refreshLayout) {
        // The page is bumped before loading, so after page 2 the request asks for page 3.
        activity.page += 1;
        activity.refreshLayout.l();
        activity.loadCards(0, activity.page, 30, "more");
    }
}
