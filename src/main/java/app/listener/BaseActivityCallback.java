/*
 * Listens for ForegroundTracker's foreground and background events on behalf of a BaseActivity.
 * Coming to the foreground does nothing, and going to the background only checks the activity
 * reference.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.BaseActivity;

import java.util.Objects;

import app.util.ForegroundTracker;

public class BaseActivityCallback implements ForegroundTracker.ForegroundListener {

    public final BaseActivity activity;

    public BaseActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
        // Throws NullPointerException at this point if the callback was built with a null
        // activity.
        Objects.requireNonNull(activity);
    }
}
