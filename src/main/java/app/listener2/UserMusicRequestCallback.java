/*
 * Handles the response to an unfavorite request for one music item. Code 0 removes the item at the
 * stored position from the adapter, code 1 shows a failure toast, and any other code shows the
 * server's msg. On a response, the finally block always calls fragment.loadData() and redraws the
 * adapter, even after a JSON error. onError and onFailure only report the problem and do not
 * reload.
 */
package app.listener2;

import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.UserMusicFragment;
import net.ellazo.ApiCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消收藏请求
 */
public class UserMusicRequestCallback implements ApiCallback {

    public final UserMusicFragment fragment;
    /**
     * This is the adapter index of the item the request was made for, taken when the callback was
     * created and passed to removeItem on success.
     */
    public final int position;

    public UserMusicRequestCallback(UserMusicFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(int status, String message) {
        fragment.showError(status, message);
    }

    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A missing code field gives 0 from optInt, so such a body is treated as a successful
            // removal.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");

            switch (code) {
                case 0:
                    //取消成功，移除该条数据
                    fragment.adapter.removeItem(position);
                    break;

                case 1:
                    //取消失败
                    AppUtils.showToastView(fragment.getContext(), "取消收藏失败");
                    break;

                default:
                    //其它提示消息
                    AppUtils.showToastView(fragment.getContext(), msg);
                    break;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {

            // The reload runs after every response, including failures and parse errors, so the
            // list is rebuilt from the server whatever the outcome.
            fragment.loadData();
            fragment.adapter.notifyDataSetChanged();

        }
    }

}
