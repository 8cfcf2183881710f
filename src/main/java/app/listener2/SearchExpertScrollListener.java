/*
 * Shows or hides the add button in SearchExpertFragment as the expert list scrolls: it animates in
 * when scrolling stops and out when a drag or fling begins.
 */
package app.listener2;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.SearchExpertFragment;

public class SearchExpertScrollListener extends RecyclerView.OnScrollListener {
  public final SearchExpertFragment fragment;

  public SearchExpertScrollListener(SearchExpertFragment f) {
    this.fragment = f;
  }

  @Override
  public void onScrollStateChanged(RecyclerView r, int i) {
    // The states are RecyclerView's constants, 0 idle, 1 dragging and 2 settling; addButtonVisible
    // keeps the same animation from replaying.
    switch (i) {
      case 0:
        if (!fragment.addButtonVisible) {
          fragment.animateAddButton(R.anim.anim_viptip_show);
        }
        break;
      case 1:
      case 2:
        if (fragment.addButtonVisible) {
          fragment.animateAddButton(R.anim.anim_viptip_hide);
        }
    }
  }

  @Override
  public void onScrolled(RecyclerView r, int dx, int dy) {}
}
