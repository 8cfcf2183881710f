/*
 * Animates the web page's progress bar from load progress. Each update animates the bar from its
 * previous value to the new progress over 300 ms. The first time progress reaches 100, the bar is
 * set to that value and faded out over 1.5 s, with listeners given the start value and the
 * activity. isLoaded stops the fade from starting again while it stays true.
 */
package app.listener;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorvovik.douyin_android.activity.WebActivity;

public class WebActivityChromeClient extends WebChromeClient {

    private final WebActivity activity;

    public WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // pageType keeps the bar's value from before this update and is the start value of the
        // progress animation below.
        activity.pageType = activity.webPbar.getProgress();
        // For example, 100 with isLoaded false starts the fade, while a later 100 with isLoaded
        // true falls through and animates 100 to 100.
        if (newProgress >= 100 && !activity.isLoaded) {
            activity.isLoaded = true;
            activity.webPbar.setProgress(newProgress);

            // Read after setProgress, so startValue reflects the value just set.
            int startValue = activity.webPbar.getProgress();
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(activity.webPbar, "alpha", 1.0f, 0);
            alphaAnim.setDuration(1500);
            alphaAnim.setInterpolator(new DecelerateInterpolator());
            alphaAnim.addUpdateListener(new WebProgressUpdateListener(activity, startValue));
            alphaAnim.addListener(new WebProgressHideListener(activity));
            alphaAnim.start();
            return;
        }


        // Runs only for updates below 100, or once the fade has already run.
        ObjectAnimator animator = ObjectAnimator.ofInt(activity.webPbar, "progress", activity.pageType, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
