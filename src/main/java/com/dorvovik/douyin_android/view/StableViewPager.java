/*
 * A ViewPager whose swiping can be disabled through touchLocked, which starts out true, and whose
 * one-argument setCurrentItem always jumps to the page without animation.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class StableViewPager extends ViewPager {
    public boolean touchLocked = true;

    public StableViewPager(Context context) {
        super(context);
    }

    public StableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches with the children, and onTouchEvent below returning
        // false also makes the pager ignore drags on itself.
        if (touchLocked) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchLocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll off so pages switch instantly; the two-argument overload is not
        // overridden and can still animate.
        super.setCurrentItem(item, false);
    }
}
