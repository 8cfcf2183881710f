package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import event.MessageEvent;
import n3.g_2;

import com.dorvovik.douyin_android.activity.MainActivity;

public class LogoutAction implements g_2 {
    @Override
    public void a(Context context, View errorView) {

        // The logout event is posted before MainActivity starts. NEW_TASK lets a non-Activity
        // context start it. errorView is not used.
        b7.b_2.b().i(new MessageEvent("logout", ""));

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
