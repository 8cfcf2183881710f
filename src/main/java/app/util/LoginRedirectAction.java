/*
 * Custom-view click action that opens LoginActivity from the context it receives.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import callbacks.CustomViewListener;

import com.dorvovik.douyin_android.activity.LoginActivity;

public class LoginRedirectAction implements CustomViewListener {
    @Override
    public void onClick(Context context, View errorView) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK is required when an activity is started from a context that is not an Activity,
        // such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
