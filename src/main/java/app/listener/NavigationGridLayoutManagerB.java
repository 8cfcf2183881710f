/*
 * Same as the first navigation grid manager: vertical scrolling is off, and i is passed to
 * GridLayoutManager as the span count of columns.
 */
package app.listener;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovik.douyin_android.activity.NavigationManagerActivity;

public class NavigationGridLayoutManagerB extends GridLayoutManager {
    public NavigationGridLayoutManagerB(NavigationManagerActivity navigationManagerActivity, Context context, int i) {
        super(context, i);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
