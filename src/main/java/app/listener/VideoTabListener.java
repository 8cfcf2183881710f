/*
 * Reacts to a tab switch in VideoActivity by clearing the search text and resetting the chosen
 * fragment. The video fragment resets and reloads, the music fragment clears its filter, and the
 * topic fragment refreshes.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.VideoActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class VideoTabListener implements OnTabSelectListener {

    public final VideoActivity activity;

    public VideoTabListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselect(int position) {}

    @Override
    public void onTabSelect(int position) {
        // The search box is cleared on every switch, so the old keyword does not carry over to the
        // new tab.
        activity.searchView.setTextStr("");
        // Positions other than 0 to 2 only clear the text.
        switch (position) {
            case 0:
                activity.hotVideoFragment.resetAndLoad();
                break;
            case 1:
                activity.hotMusicFragment.resetFilter();
                break;
            case 2:
                activity.hotTopicFragment.refresh();
                break;
        }
    }
}
