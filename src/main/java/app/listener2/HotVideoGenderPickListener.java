/*
 * Applies a gender choice in HotVideoFragment: highlights the tapped row and stores the raw
 * position as the request's gender value; no reload happens here.
 */
package app.listener2;

import app.adapter.ConstellationAdapter2;
import app.base.BaseListAdapter;
import app.util.AppUtils;

import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoGenderPickListener implements BaseListAdapter.ItemClickCallback {
  public final HotVideoFragment fragment;
  public final ConstellationAdapter2 selector;

  public HotVideoGenderPickListener(HotVideoFragment f, ConstellationAdapter2 s) {
    this.fragment = f;
    this.selector = s;
  }

  @Override
  public void onItemClick(int i) {
    if (AppUtils.isFastClick(1000)) return;
    selector.selectedPosition = i;
    selector.notifyDataSetChanged();
    // The adapter position itself is the value sent, so row order in the selector fixes the gender
    // values.
    fragment.request.setMore_gender(i);
  }
}
