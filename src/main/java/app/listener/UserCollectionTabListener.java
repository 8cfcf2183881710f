/*
 * Maps selections on a tab strip to five fragments held by the activity, at positions 0 through 4
 * in a fixed order. Each selection sets that fragment's pageIndex to 1, then calls its loadData.
 * The listener holds no state of its own and relies on all five fragment fields being set before
 * any tab is chosen.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.UserCollectionActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class UserCollectionTabListener implements OnTabSelectListener {

    public final UserCollectionActivity activity;

    public UserCollectionTabListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    // Reloads the list of the chosen tab from the first page.
    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                this.activity.expertFragment.pageIndex = 1;
                this.activity.expertFragment.loadData();
                break;
            case 1:
                this.activity.productFragment.pageIndex = 1;
                this.activity.productFragment.loadData();
                break;
            case 2:
                this.activity.videoFragment.pageIndex = 1;
                this.activity.videoFragment.loadData();
                break;
            case 3:
                this.activity.musicFragment.pageIndex = 1;
                this.activity.musicFragment.loadData();
                break;
            case 4:
                this.activity.topicFragment.pageIndex = 1;
                this.activity.topicFragment.loadData();
                break;
            // Positions outside 0–4 do nothing, so a new tab needs its own case here.
            default:
                break;
        }
    }

    /**
     * Reselecting the current tab triggers no reload.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
