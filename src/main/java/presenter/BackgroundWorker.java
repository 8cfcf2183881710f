/*
 * Wraps one permission request: start hands MainActivity's permission array and request code 1 to
 * ActivityCompat, and the answer comes back asynchronously.
 */
package presenter;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.dorvovik.douyin_android.activity.MainActivity;

import contract.PermissionView;

/**
 * Asks for READ_PHONE_STATE with request code 1. The answer reaches the activity's
 * onRequestPermissionsResult, which runs initServices on a grant and remembers a refusal.
 */
public class BackgroundWorker {
    public final Activity context;
    public final PermissionView view;

    public BackgroundWorker(Activity context, PermissionView view) {
        this.context = context;
        this.view = view;
    }

    public void start() {
        // The request code 1 has to match the one checked in onRequestPermissionsResult, or the
        // answer is not recognised.
        ActivityCompat.requestPermissions(context, MainActivity.requiredPermissions, 1);
    }
}
