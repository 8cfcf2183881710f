/*
 * Tracks Activity lifecycle callbacks and tells registered listeners when the activity that last
 * resumed stops. onActivityResumed stores the resumed activity in currentActivity.
 * onActivityStopped compares the stopped activity with that stored one to decide whether to call
 * every entry in listeners. The shared object comes from getInstance and receives callbacks only
 * after it is registered with the Application as its lifecycle callbacks.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import config.SdkConfig;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed tracker
     * to other threads.
     */
    public static volatile ActivityTracker instance;

    /**
     * Callers add listeners directly; null entries are allowed because the dispatch loop skips
     * them.
     */
    public final List<ActivityStoppedListener> listeners = new ArrayList<>();
    /**
     * Assigned only in onActivityResumed and never cleared in this class, so it still refers to
     * the last resumed activity after that activity stops.
     */
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getComponentName().getClassName();

        int logLevel = SdkConfig.logLevel;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activity.getComponentName().getClassName();

        int logLevel = SdkConfig.logLevel;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getComponentName().getClassName();

        int logLevel = SdkConfig.logLevel;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        activity.getComponentName().getClassName();

        int logLevel = SdkConfig.logLevel;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getComponentName().getClassName();

        int logLevel = SdkConfig.logLevel;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activity.getComponentName().getClassName();

        int logLevel = SdkConfig.logLevel;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            activity.getComponentName().getClassName();

            int logLevel = SdkConfig.logLevel;

            // Listeners run when no activity has resumed yet or when the stopped one is the last
            // resumed; if A resumes, then B resumes, a later stop of A is ignored.
            if (null == currentActivity || currentActivity == activity) {
                for (ActivityStoppedListener listener : listeners) {
                    if (null != listener) {
                        listener.onStopped(activity);
                    }
                }
            }
        } catch (Exception ex) {
            // Keeps the lifecycle callback from throwing; a listener that throws also ends the
            // loop, so later listeners miss that stop.
            ex.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from each creating one.
     */
    public static ActivityTracker getInstance() {
        if (null == instance) {
            synchronized (ActivityTracker.class) {
                if (null == instance) {
                    instance = new ActivityTracker();
                }
            }
        }

        return instance;
    }

    public interface ActivityStoppedListener {
        void onStopped(Activity activity);
    }
}
