/*
 * Handles taps on the fan-count filter list: it marks the tapped row as selected, redraws the
 * adapter, then maps the position to a fans code on the request without sending it.
 */
package app.listener2;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansTabListener implements BaseListAdapter.ItemClickCallback {
    private final ExpertFansFragment fragment;

    public ExpertFansTabListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.fansNumAdapter.selectedPosition = position;
        fragment.fansNumAdapter.notifyDataSetChanged();
        // Position 0 maps to 0, and positions 1 to 5 map to 3 to 7, so position 2 sets 4. Any
        // other position still moves the highlight but leaves fans unchanged.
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
