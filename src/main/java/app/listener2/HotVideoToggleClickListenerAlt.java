/*
 * Each click flips a HotVideoFragment's RecyclerView between visible and gone and sets the arrow
 * icon to zhankai when collapsed or shouqi when expanded.
 */
package app.listener2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoToggleClickListenerAlt implements View.OnClickListener {
    public final HotVideoFragment fragment;
    public final RecyclerView recyclerView;
    public final ImageView arrowView;

    public HotVideoToggleClickListenerAlt(HotVideoFragment fragment, RecyclerView recyclerView, ImageView arrowView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as shown; an INVISIBLE list is treated as hidden and becomes visible
        // on the next click.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            // GONE frees the list's space in the layout, so the views below it shift up.
            recyclerView.setVisibility(View.GONE);
            arrowView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.zhankai));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            arrowView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.shouqi));
        }
    }

}
