/*
 * Tracks whether the app is in the foreground, using only the resume and pause activity lifecycle
 * callbacks. A resume marks the app as foreground at once and notifies listeners only when the
 * state changes. A pause schedules a delayed check that reports background only if no resume
 * arrived in between. This delay keeps a switch between the app's own activities, where one pauses
 * just before the next resumes, from firing background and foreground events.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.opensdk.utils.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }


    /**
     * The background check posted by the latest pause. A resume removes it before it can run.
     */
    public Runnable pendingCheck;
    public Handler handler;
    public boolean inForeground = false;
    public boolean paused = true;

    /**
     * A copy-on-write list, so listeners can be added or removed while a notification loop is
     * iterating.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    public static ForegroundTracker instance;

    public ForegroundTracker() {
        // The no-argument Handler binds to the Looper of the thread that constructs it, so the
        // tracker must be created on a thread with a Looper, normally the main thread.
        handler = new Handler();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Only a change from background to foreground reports onForeground. Repeated resumes while
        // already in the foreground notify no one.
        final boolean first = !inForeground;
        inForeground = true;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        if (first) {
            for (ForegroundListener listener : listeners) {
                try {
                    // A listener that throws is logged and does not stop the remaining listeners
                    // from being notified.
                    listener.onForeground();
                } catch (Exception e) {
                    Log.i("ForegroundCallbacks", "" + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        pendingCheck = new Runnable() {
            @Override
            public void run() {
                // Both flags are checked again when the runnable runs. For example, a pause at 0
                // ms posts the check for 600 ms; a resume at 200 ms removes it and clears paused,
                // so no background event is sent.
                if (inForeground && paused) {
                    inForeground = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            Log.i("ForegroundCallbacks", "" + e.getMessage());
                        }
                    }
                }
            }
        };
        handler.postDelayed(pendingCheck, 700 - 100);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
