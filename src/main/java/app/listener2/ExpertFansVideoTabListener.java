/*
 * Handles taps on the video-count filter list: it highlights the tapped row and stores the
 * position itself as the request's video value, so row 3 sets 3.
 */
package app.listener2;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansVideoTabListener implements BaseListAdapter.ItemClickCallback{
    private final ExpertFansFragment fragment;

    public ExpertFansVideoTabListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.videoNumAdapter.selectedPosition = position;
        fragment.videoNumAdapter.notifyDataSetChanged();
        fragment.request.setVideo(position);
    }
}
