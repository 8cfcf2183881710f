/*
 * Animator update listener that moves the X5WebActivity progress bar from a start value up to 100
 * as the animation runs.
 */
package app.listener;

import android.animation.ValueAnimator;

import com.dorvovik.douyin_android.activity.X5WebActivity;

public class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final X5WebActivity activity;
    private final int progress;

    public ProgressAnimatorUpdateListener(X5WebActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float mCurrentFraction = animation.getAnimatedFraction();
        // Linear blend from the start value to 100. For example, a start of 80 with fraction 0.5
        // gives (20 * 0.5) + 80 = 90.
        int progress = (int) ((100 - this.progress) * mCurrentFraction + this.progress);
        activity.webPbar.setProgress(progress);
    }
}
