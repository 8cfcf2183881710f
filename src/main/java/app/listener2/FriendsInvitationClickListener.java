/*
 * On click, asks the server for the invitation task. It takes the activity's ApiClient and wraps
 * an empty parameter map and a FriendsInviteCallback2 in a RequestTask for
 * "api/customer/GetInvitationTask". The task runs on the client's executor.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.FriendsActivity;

import java.util.HashMap;

import app.util.ClickGuard;
import net.ellazo.ApiClient;

public class FriendsInvitationClickListener implements View.OnClickListener {

    private final FriendsActivity activity;

    public FriendsInvitationClickListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fast double clicks are filtered against the lin_friends_desc id, so rapid taps send one
        // request.
        if (ClickGuard.isFastDoubleClick(R.id.lin_friends_desc)) {
            return;
        }
        ApiClient client = activity.presenter;
        FriendsInviteCallback2 callback = new FriendsInviteCallback2(activity);
        // The call takes no parameters, so the map stays empty.
        HashMap params = new HashMap<>();
        client.executor.execute(new ApiClient.RequestTask(client, params, "api/customer/GetInvitationTask", callback));
    }
}
