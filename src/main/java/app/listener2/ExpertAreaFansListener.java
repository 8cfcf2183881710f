/*
 * Turns a tap on the fan-count filter list into a filter value on the fragment's request. It first
 * marks the tapped row as selected and redraws the list, then sets the value. It does not start a
 * load itself, so the new value only takes effect when the fragment next sends the request.
 */
package app.listener2;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

/**
 * 粉丝榜
 */
public class ExpertAreaFansListener implements BaseListAdapter.ItemClickCallback {

    public final ExpertAreaFragment fragment;

    public ExpertAreaFansListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The selection is stored and redrawn before the range check, so a position above 5 still
        // highlights its row but leaves the fans value unchanged.
        fragment.fansAdapter.selectedPosition = position;
        fragment.fansAdapter.notifyDataSetChanged();
        // Row positions do not map to equal values: position 0 sends 0, and positions 1 to 5 send
        // 3 to 7 in order. For example, position 2 sends 4.
        if (position == 0) {
            fragment.request.setFans(0);
        } else if (position == 1) {
            fragment.request.setFans(3);
        } else if (position == 2) {
            fragment.request.setFans(4);
        } else if (position == 3) {
            fragment.request.setFans(5);
        } else if (position == 4) {
            fragment.request.setFans(6);
        } else if (position == 5) {
            fragment.request.setFans(7);
        }
    }

}
