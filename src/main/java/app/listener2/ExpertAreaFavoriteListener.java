/*
 * Turns a tap on the like-count filter list into a favorite value on an ExpertFansFragment's
 * request. It highlights the tapped row in likeNumAdapter and sets the value, but starts no load.
 */
package app.listener2;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

/**
 * 点赞榜
 */
public class ExpertAreaFavoriteListener implements BaseListAdapter.ItemClickCallback {

    public final ExpertFansFragment fragment;

    public ExpertAreaFavoriteListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The row is highlighted even for positions above 4, which leave the favorite value
        // unchanged.
        fragment.likeNumAdapter.selectedPosition = position;
        fragment.likeNumAdapter.notifyDataSetChanged();
        // Position 0 sends 0, and positions 1 to 4 send 3 to 6 in order. For example, position 3
        // sends 5.
        if (position == 0) {
            fragment.request.setFavorite(0);
        } else if (position == 1) {
            fragment.request.setFavorite(3);
        } else if (position == 2) {
            fragment.request.setFavorite(4);
        } else if (position == 3) {
            fragment.request.setFavorite(5);
        } else if (position == 4) {
            fragment.request.setFavorite(6);
        }
    }

}
