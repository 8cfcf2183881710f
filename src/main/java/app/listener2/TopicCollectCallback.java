/*
 * Handles the reply to removing a favourite topic in UserTopicFragment. Code 0 removes favoriteId
 * from the adapter, code 1 shows a fixed toast and any other code shows the server's msg. Whatever
 * the outcome, including a JSON parse error, the finally block reloads the fragment's data and
 * notifies the adapter.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserTopicFragment;

import java.io.IOException;

import app.util.AppUtils;
import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicCollectCallback implements ApiCallback {

    private final UserTopicFragment fragment;
    /**
     * Identifier handed to adapter.removeItem when the server reports code 0.
     */
    private final int favoriteId;

    public TopicCollectCallback(UserTopicFragment fragment, int favoriteId) {
        this.fragment = fragment;
        this.favoriteId = favoriteId;
    }

    @Override
    public void onSuccess(String response) {
        try {
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");

            if (code == 0){
                // The row is dropped locally before the reload in finally runs.
                fragment.adapter.removeItem(favoriteId);
            } else if (code == 1){
                AppUtils.showToastView(fragment.getContext(), "取消收藏失败");
            } else {
                AppUtils.showToastView(fragment.getContext(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // This runs for every onSuccess call but not for onFailure or onError, which only
            // report the problem.
            fragment.loadData();
            //刷新适配器
            fragment.adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFailure(IOException error) {
        fragment.showNetworkError();
    }

    @Override
    public void onError(int code, String message) {
        fragment.showError(code, message);
    }
}
