/*
 * When the progress bar's animation ends, resets the WebActivity bar to zero, hides it with GONE
 * and clears the activity's isLoaded flag.
 */
package app.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorvovik.douyin_android.activity.WebActivity;

public class WebProgressHideListener extends AnimatorListenerAdapter {

    private final WebActivity activity;

    public WebProgressHideListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.webPbar.setProgress(0);
        activity.webPbar.setVisibility(View.GONE);
        activity.isLoaded = false;
    }
}
