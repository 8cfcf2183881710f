package app.listener;

import com.dorvovik.douyin_android.activity.VideoActivity;
import com.dorvovik.douyin_android.fragment.HotMusicFragment;
import com.dorvovik.douyin_android.fragment.HotTopicFragment;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;
import com.dorvovik.douyin_android.view.CustomSearchView;

/**
 * Applies the search box text to whichever tab is current: 0 videos, 1 music, 2 topics. Any other
 * tab index does nothing.
 */
public class VideoSearchListener implements CustomSearchView.SearchListener {

    public final VideoActivity activity;

    public VideoSearchListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch() {
        String text = activity.searchView.getTextStr();
        int index = activity.mTabs.getCurrentTab();
        // Each branch resets paging to 1 before loading, so a new keyword never continues from an
        // earlier page. A fragment that is still null is skipped.
        switch (index) {
            case 0:
                HotVideoFragment hotVideoFragment = activity.hotVideoFragment;
                if (hotVideoFragment != null) {
                    hotVideoFragment.videoRequest.setKeyword(text);
                    hotVideoFragment.page = 1;
                    hotVideoFragment.recyclerView.e0(0);
                    // The request keeps its own page value, so it is set again after page is
                    // reset.
                    hotVideoFragment.videoRequest.setPage(hotVideoFragment.page);
                    hotVideoFragment.loadData(false);
                }
                break;
            case 1:
                HotMusicFragment hotMusicFragment = activity.hotMusicFragment;
                if (hotMusicFragment != null) {
                    hotMusicFragment.keyword = text;
                    hotMusicFragment.page = 1;
                    hotMusicFragment.recyclerView.e0(0);
                    hotMusicFragment.loadData(false);
                }
                break;
            case 2:
                HotTopicFragment hotTopicFragment = activity.hotTopicFragment;
                if (hotTopicFragment != null) {
                    hotTopicFragment.topicRequest.setTitle(text);
                    hotTopicFragment.page = 1;
                    // Topic requests carry the page through setIndex, kept equal to page = 1.
                    hotTopicFragment.topicRequest.setIndex(1);
                    hotTopicFragment.recyclerView.e0(0);
                    hotTopicFragment.loadData(false);
                }
                break;
        }
    }
}
