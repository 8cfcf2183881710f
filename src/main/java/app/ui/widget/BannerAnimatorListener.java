/*
 * Runs when a vertical banner's scroll animation ends. It resets both views' offsets, advances the
 * banner position and rebinds the view that scrolled out to the next item. It then moves that view
 * behind the other, so the two children take turns showing.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.adapter.BaseBannerAdapter;

import com.dorvovik.douyin_android.view.VerticalBannerView;

public class BannerAnimatorListener extends AnimatorListenerAdapter {
    public final VerticalBannerView banner;

    public BannerAnimatorListener(VerticalBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.banner.firstView.setTranslationY(0.0f);
        this.banner.secondView.setTranslationY(0.0f);
        View child = this.banner.getChildAt(0);
        VerticalBannerView verticalBannerView = this.banner;
        // position only grows. The modulo maps it into the adapter range: with 3 items, position 5
        // binds item 2. An adapter count of zero would throw here.
        int nextPosition = verticalBannerView.position + 1;
        verticalBannerView.position = nextPosition;
        BaseBannerAdapter baseBannerAdapter = verticalBannerView.adapter;
        baseBannerAdapter.bindView(child, baseBannerAdapter.getItem(nextPosition % baseBannerAdapter.getCount()));
        // Removing the view and re-adding it at index 1 makes the other child index 0, so the next
        // animation starts from the view now on screen.
        this.banner.removeView(child);
        this.banner.addView(child, 1);
    }
}
