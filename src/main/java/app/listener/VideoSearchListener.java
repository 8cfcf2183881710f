/*
 * Applies the search text to the hot-list fragment of VideoActivity's current tab: 0 is videos, 1
 * is music, 2 is topics. Each branch stores the keyword where that fragment takes it, resets
 * paging to 1, scrolls its list to the top and reloads. A fragment that is null is skipped, and
 * any other tab index does nothing.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.VideoActivity;
import com.dorvovik.douyin_android.fragment.HotMusicFragment;
import com.dorvovik.douyin_android.fragment.HotTopicFragment;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;

public class VideoSearchListener implements CustomSearchView.SearchListener {

    public final VideoActivity activity;

    public VideoSearchListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
        String text = activity.searchView.getTextStr();
        int index = activity.mTabs.getCurrentTab();
        switch (index) {
            case 0:
                HotVideoFragment hotVideoFragment = activity.hotVideoFragment;
                // When the fragment is null, nothing runs and the typed keyword is not applied to
                // it.
                if (hotVideoFragment != null) {
                    // Videos carry the keyword on the fragment's request object.
                    hotVideoFragment.request.setKeyword(text);
                    hotVideoFragment.pageIndex = 1;
                    // Scrolling to position 0 before the reload makes the new results start from
                    // the top.
                    hotVideoFragment.recyclerView.scrollToPosition(0);
                    // The request keeps its own page value, so it is set again after pageIndex is
                    // reset.
                    hotVideoFragment.request.setPage(hotVideoFragment.pageIndex);
                    hotVideoFragment.loadData(false);
                }
                break;
            case 1:
                HotMusicFragment hotMusicFragment = activity.hotMusicFragment;
                if (hotMusicFragment != null) {
                    // Music keeps the keyword in the fragment's own searchTitle field, and only
                    // pageIndex is reset for paging.
                    hotMusicFragment.searchTitle = text;
                    hotMusicFragment.pageIndex = 1;
                    hotMusicFragment.recyclerView.scrollToPosition(0);
                    hotMusicFragment.loadData(false);
                }
                break;
            case 2:
                HotTopicFragment hotTopicFragment = activity.hotTopicFragment;
                if (hotTopicFragment != null) {
                    // Topics carry the keyword as the request's title.
                    hotTopicFragment.request.setTitle(text);
                    hotTopicFragment.pageIndex = 1;
                    // Topic requests carry the page through setIndex, kept equal to pageIndex = 1.
                    hotTopicFragment.request.setIndex(1);
                    hotTopicFragment.recyclerView.scrollToPosition(0);
                    // The topic fragment reloads through loadTopics rather than loadData, with the
                    // same false flag the other branches pass.
                    hotTopicFragment.loadTopics(false);
                }
                break;
        }
    }
}
