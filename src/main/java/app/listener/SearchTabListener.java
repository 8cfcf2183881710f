package app.listener;

import com.google.android.material.tabs.TabLayout;
import com.dorvovik.douyin_android.activity.SearchActivity;

public class SearchTabListener implements TabLayout.OnTabSelectedListener {

    public final SearchActivity activity;

    public SearchTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The tab is matched by its text, so a renamed label stops matching and does nothing.
     * "全部" also reloads the search log.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if ("全部".equals(tab.getText().toString())) {
            activity.loadSearchLog();
            activity.showResultTab(0);
        } else if ("达人".equals(tab.getText().toString())) {
            activity.showResultTab(1);
        } else if ("商品".equals(tab.getText().toString())) {
            activity.showResultTab(2);
        } else if ("直播".equals(tab.getText().toString())) {
            activity.showResultTab(3);
        }
    }
}
