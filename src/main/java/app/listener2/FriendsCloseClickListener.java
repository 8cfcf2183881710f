/*
 * Closes FriendsActivity when the bound view is clicked, by calling finish() on the activity
 * stored at construction.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.FriendsActivity;

public class FriendsCloseClickListener implements View.OnClickListener {

    private final FriendsActivity activity;

    public FriendsCloseClickListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
