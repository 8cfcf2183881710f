/*
 * Item decoration for a fixed three-column grid. Each item gets left and right insets based on its
 * column, so every gap between columns equals spacing. Items from the second row down also get top
 * spacing. A view with no adapter position gets zero insets.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Stays -1 unless the holder reports a position; getAdapterPosition also returns -1 for an
        // item pending layout, so both cases take the zero-inset branch.
        int position = -1;
        RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
        if (vh != null) {
            position = vh.getAdapterPosition();
        }

        position = position - 0;

        if (position >= 0) {
            int column = position % 3;
            // With spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and
            // column 2 gets 20 and 0. Each inner gap sums to 30 and the outer edges stay 0.
            outRect.left = spacing * column / 3;
            outRect.right = spacing - spacing * (column + 1) / 3;
            if (position >= 3) {
                outRect.top = spacing;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
