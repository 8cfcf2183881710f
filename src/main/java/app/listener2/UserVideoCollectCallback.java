/*
 * Handles the reply to a cancel-collection request for a video. HTTP errors go to the fragment's
 * showError, and network failures go to showNetworkError. On success the JSON code decides the
 * outcome: 0 removes the row at position, 1 shows a fixed failure toast, and any other code shows
 * the server's msg.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserVideoFragment;

import java.io.IOException;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class UserVideoCollectCallback implements ApiCallback {
    public final UserVideoFragment fragment;
    public final int position;

    public UserVideoCollectCallback(UserVideoFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(int status_code, String response_content) {
        fragment.showError(status_code, response_content);
    }

    @Override
    public void onSuccess(String response_content) {
        try {
            // optInt gives 0 when code is missing, so a body without a code field takes the
            // removal branch.
            int code = new JSONObject(response_content).optInt("code");
            String msg = new JSONObject(response_content).optString("msg");
            String data = new JSONObject(response_content).optString("data");
            switch (code) {
                case 0:
                    fragment.adapter.removeItem(position);
                    break;
                case 1:
                    AppUtils.showToastView(fragment.getContext(), "取消收藏失败");
                    break;
                default:
                    AppUtils.showToastView(fragment.getContext(), msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            fragment.loadData();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
    }
}
