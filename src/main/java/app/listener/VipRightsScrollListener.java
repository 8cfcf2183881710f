/*
 * Hides the tip button while the list is moving and shows it again when scrolling stops, both
 * through the activity's tip animation. The activity's tipToggle flag gates each direction: the
 * hide runs only when it is true and the show only when it is false. Both directions also require
 * the button to be visible.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.VipRightsActivity;

public class VipRightsScrollListener extends RecyclerView.OnScrollListener {

    private final VipRightsActivity activity;

    public VipRightsScrollListener(VipRightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            // Idle is excluded above, so only dragging or settling reach here. For example, a
            // fling passes through both states and each one meets this test.
            if ((newState == RecyclerView.SCROLL_STATE_DRAGGING
                    || newState == RecyclerView.SCROLL_STATE_SETTLING)
                    && activity.btn_tip.getVisibility() == View.VISIBLE
                    && activity.tipToggle) {
                VipRightsActivity.startTipAnimation(activity, R.anim.anim_viptip_hide);
            }
        } else if (activity.btn_tip.getVisibility() == View.VISIBLE
                && !activity.tipToggle) {
            VipRightsActivity.startTipAnimation(activity, R.anim.anim_viptip_show);
        }
    }

    /**
     * Only state changes drive the tip; scroll offsets are not needed.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
