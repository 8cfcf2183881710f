/*
 * Animator update listener that moves WebActivity's progress bar from a start value toward 100 in
 * step with the animation.
 */
package app.listener;

import android.animation.ValueAnimator;

import com.dorvovik.douyin_android.activity.WebActivity;

public class WebProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final WebActivity activity;
    private final int progress;

    public WebProgressUpdateListener(WebActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float mCurrentFraction = animation.getAnimatedFraction();
        // For example, a start of 60 with fraction 0.25 gives (40 * 0.25) + 60 = 70.
        int progress = (int) ((100 - this.progress) * mCurrentFraction + this.progress);
        activity.webPbar.setProgress(progress);
    }
}
