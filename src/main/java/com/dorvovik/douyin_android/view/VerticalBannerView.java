/*
 * Once setAdapter has filled the two children, animRunnable scrolls them, then posts itself again
 * every gap ms until the view is detached. Each scroll builds a new AnimatorSet over firstView and
 * secondView, so setAdapter must have run before the first post.
 */
package com.dorvovik.douyin_android.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.adapter.BaseBannerAdapter;
import app.ui.widget.BannerAnimatorListener;

/**
 * Shows one item of its adapter at a time and scrolls the next one up from below. Two child views
 * take turns: the visible one is child 0, the next one child 1. After each scroll
 * BannerAnimatorListener rebinds the view that left and puts it back as child 1.
 */
public class VerticalBannerView extends LinearLayout {
    /**
     * Time an item stays in place, and the time a scroll takes, in ms.
     */
    public int gap = 3000;
    public int animDuration = 800;

    public BaseBannerAdapter adapter;
    public View firstView;
    public View secondView;
    /**
     * Index (before the modulo) of the item shown by child 1.
     */
    public int position;
    /**
     * Set by the caller when it posts animRunnable, so it is posted only once.
     */
    public boolean isStarted;

    /**
     * Because it posts itself again after each scroll, a single post starts an endless cycle, and
     * only removeCallbacks in onDetachedFromWindow ends it. The delay is counted from the start of
     * the scroll, so an item rests for gap minus animDuration: 3000 - 800 = 2200 ms with the
     * defaults.
     */
    public Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            postDelayed(this, gap);
        }
    };

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        // Removing earlier children leaves exactly two, child 0 and child 1.
        removeAllViews();
        firstView = adapter.createView(this);
        secondView = adapter.createView(this);
        // The adapter needs at least one item: getItem(0) is read here, and with a count of 0 the
        // modulo on the next line throws ArithmeticException.
        adapter.bindView(firstView, adapter.getItem(0));
        // With one item both views show it; the caller does not scroll a single item.
        position = 1;
        // Example: with 3 items, child 1 shows item 1 % 3 = 1; with 1 item, it shows 1 % 1 = 0,
        // the same item as child 0.
        adapter.bindView(secondView, adapter.getItem(position % adapter.getCount()));
        addView(firstView);
        addView(secondView);
    }

    /**
     * Moves both children up by one item height; the listener resets them when it ends.
     */
    public void scrollToNext() {
        // Negative to move up. The height is read on every call, so a resize between scrolls is
        // picked up; before layout it is 0, and the children do not move.
        float distance = -getHeight();
        ObjectAnimator first = ObjectAnimator.ofFloat(firstView, "translationY", 0.0f, distance);
        ObjectAnimator second = ObjectAnimator.ofFloat(secondView, "translationY", 0.0f, distance);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(first, second);
        set.setDuration(animDuration);
        set.addListener(new BannerAnimatorListener(this));
        set.start();
    }

    /**
     * Only child 0 is in view: the height is that of one child.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height from the parent, or no children yet, LinearLayout measures as
        // usual.
        if (getChildCount() == 0 || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Both children get their full height; the view itself keeps only the first one's.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Example: a 40 px child with 4 px top and bottom padding gives 48; resolveSize keeps 48
        // under an AT_MOST 100 spec but cuts it to 30 under AT_MOST 30.
        int height = getChildAt(0).getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the reposting runnable so it no longer scrolls a detached view, and clears
        // isStarted so the caller posts it again after a reattach.
        removeCallbacks(animRunnable);
        isStarted = false;
    }
}
