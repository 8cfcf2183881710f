/*
 * Custom-view click action that posts a "logout" MessageEvent on the default EventBus and then
 * opens MainActivity in a new task.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import event.MessageEvent;
import callbacks.CustomViewListener;

import com.dorvovik.douyin_android.activity.MainActivity;
import org.greenrobot.eventbus.EventBus;

public class LogoutAction implements CustomViewListener {
    @Override
    public void onClick(Context context, View errorView) {

        // A plain post, not a sticky one, so only subscribers registered at this moment receive
        // it.
        EventBus.getDefault().post(new MessageEvent("logout", ""));

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
