/*
 * Toggles a HotVideoFragment's RecyclerView between shown and hidden on each click and swaps the
 * arrow icon to match: zhankai when collapsed, shouqi when expanded.
 */
package app.listener2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

public class HotVideoToggleClickListener implements View.OnClickListener {

    public final HotVideoFragment fragment;
    public final RecyclerView recyclerView;
    public final ImageView arrowView;

    public HotVideoToggleClickListener(HotVideoFragment fragment, RecyclerView recyclerView, ImageView arrowView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the next click
        // shows the list.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            // GONE takes the list out of layout, so views below it move up.
            recyclerView.setVisibility(View.GONE);
            arrowView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.zhankai));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            arrowView.setImageDrawable(fragment.getResources().getDrawable(R.drawable.shouqi));
        }
    }
}
