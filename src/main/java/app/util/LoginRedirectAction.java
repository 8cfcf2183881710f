package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import n3.g_2;

import com.dorvovik.douyin_android.activity.LoginActivity;

public class LoginRedirectAction implements g_2 {
    @Override
    public void a(Context context, View errorView) {
        // NEW_TASK lets a non-Activity context start LoginActivity. errorView is not used.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
