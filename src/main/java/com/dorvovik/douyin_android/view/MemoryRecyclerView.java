/*
 * A RecyclerView that records the adapter position of whichever child last received focus. When
 * focus is later requested on the list as a whole, it hands focus back to that child if the child
 * is laid out, and otherwise falls back to the default focus search.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc   : 可以记住焦点位置的RecyclerView
 * </pre>
 */
public class MemoryRecyclerView extends RecyclerView {
    public int lastFocusedPosition = 0;

    public MemoryRecyclerView(Context context) {
        super(context);
    }

    public MemoryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemoryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child != null) {
            // getAdapterPosition can return -1 (NO_POSITION) while adapter changes are pending, so
            // the stored value may be -1.
            lastFocusedPosition = getChildViewHolder(child).getAdapterPosition();
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Clamps the stored value below getItemCount(). With a count of 0 it becomes -1.
        if (lastFocusedPosition >= getLayoutManager().getItemCount()) {
            lastFocusedPosition = getLayoutManager().getItemCount() - 1;
        }
        // findViewByPosition returns null for positions that are negative or not currently laid
        // out, which sends the call to the default search. Returning false after refocusing the
        // child reports that this view did not take focus itself.
        View lastFocused = getLayoutManager().findViewByPosition(lastFocusedPosition);
        if (lastFocused != null) {
            lastFocused.requestFocus();
            return false;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }
}
