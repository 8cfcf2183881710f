package app.listener;

import com.google.android.material.tabs.TabLayout;
import com.dorvovik.douyin_android.activity.SearchActivity;

public class SearchTabListener implements TabLayout.d_2 {

    public final SearchActivity activity;

    public SearchTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    /**
     * The tab is matched by its tab.b string, so a renamed label stops matching and does nothing.
     * "全部" also reloads the search log.
     */
    @Override
    public void c(TabLayout.Tab tab) {
        if ("全部".equals(tab.b.toString())) {
            activity.loadSearchLog();
            activity.showResultTab(0);
        } else if ("达人".equals(tab.b.toString())) {
            activity.showResultTab(1);
        } else if ("商品".equals(tab.b.toString())) {
            activity.showResultTab(2);
        } else if ("直播".equals(tab.b.toString())) {
            activity.showResultTab(3);
        }
    }
}
