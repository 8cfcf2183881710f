/*
 * Animates the X5WebActivity progress bar as a page loads. A report below 100, or any report once
 * isLoaded is set, slides the bar from its current value to the new one over 300 ms. The first
 * report of 100 fills the bar, fades it out over 1500 ms while ProgressAnimatorUpdateListener
 * raises it to 100, and sets isLoaded so the fade starts once.
 */
package app.listener;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dorvovik.douyin_android.activity.X5WebActivity;

public class X5WebChromeClientImpl extends WebChromeClient {
    private final X5WebActivity activity;

    public X5WebChromeClientImpl(X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // pageType keeps the bar's value from before this update, and the slide animation below
        // starts from it.
        activity.pageType = activity.webPbar.getProgress();
        if (newProgress >= 100 && !activity.isLoaded) {
            activity.isLoaded = true;
            activity.webPbar.setProgress(newProgress);
            int progress = activity.webPbar.getProgress();
            ObjectAnimator hideAnimation = ObjectAnimator.ofFloat(activity.webPbar, "alpha", new float[]{1, 0});
            hideAnimation.setDuration(1500);
            hideAnimation.setInterpolator(new DecelerateInterpolator());
            hideAnimation.addUpdateListener(new ProgressAnimatorUpdateListener(activity, progress));
            hideAnimation.addListener(new WebProgressAnimatorListener(activity));
            hideAnimation.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofInt(activity.webPbar, "progress", new int[]{activity.pageType, newProgress});
            animator.setDuration(300);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
    }
}
