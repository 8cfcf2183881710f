/*
 * Confirms the chosen rights level. It returns the level to the caller as a RESULT_OK result under
 * "result", posts it on the default EventBus as a string, and then closes the screen.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.VipRightsActivity;

import event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

public class VipRightsConfirmListener implements View.OnClickListener {

    private final VipRightsActivity activity;

    public VipRightsConfirmListener(VipRightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("result", activity.resultLevel);
        // setResult has to come before finish() for the caller to receive the result.
        activity.setResult(Activity.RESULT_OK,intent);
        // The post also reaches subscribers that did not start this screen for a result.
        EventBus.getDefault().post(new MessageEvent("msg_vip_rights_result", String.valueOf(activity.resultLevel)));
        activity.finish();
    }
}
