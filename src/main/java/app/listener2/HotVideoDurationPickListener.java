/*
 * Applies a duration choice in HotVideoFragment: marks the tapped row in the selector adapter and
 * copies the matching duration string into the request, without reloading.
 */
package app.listener2;

import app.adapter.ConstellationAdapter2;
import app.base.BaseListAdapter;
import app.util.AppUtils;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoDurationPickListener implements BaseListAdapter.ItemClickCallback {
  public final HotVideoFragment fragment;
  public final ConstellationAdapter2 selector;
  public final String[] durations;

  public HotVideoDurationPickListener(
      HotVideoFragment f, ConstellationAdapter2 s, String[] durations) {
    this.fragment = f;
    this.selector = s;
    this.durations = durations;
  }

  @Override
  public void onItemClick(int i) {
    if (AppUtils.isFastClick(1000)) return;
    selector.selectedPosition = i;
    selector.notifyDataSetChanged();
    // durations is indexed by adapter position, so it needs one entry per selector row or this
    // throws ArrayIndexOutOfBoundsException.
    fragment.request.setDuration(durations[i]);
  }
}
