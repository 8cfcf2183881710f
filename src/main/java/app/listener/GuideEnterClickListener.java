/*
 * Takes the user from the guide screen to MainActivity when the enter view is clicked.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.GuideActivity;
import com.dorvovik.douyin_android.activity.MainActivity;

public class GuideEnterClickListener implements View.OnClickListener {

    public final GuideActivity activity;

    public GuideEnterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the guide takes it off the back stack, so pressing back in MainActivity does
        // not reopen it.
        activity.finish();
    }
}
