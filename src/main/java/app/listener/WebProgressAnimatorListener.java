/*
 * When the animation it is attached to ends, resets the activity's progress bar: progress goes to
 * zero, the bar is hidden, and isLoaded is set to false.
 */
package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorvovik.douyin_android.activity.X5WebActivity;

public class WebProgressAnimatorListener extends AnimatorListenerAdapter {

    public final X5WebActivity activity;

    public WebProgressAnimatorListener(X5WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.webPbar.setProgress(0);
        this.activity.webPbar.setVisibility(View.GONE);
        this.activity.isLoaded = false;
    }
}
