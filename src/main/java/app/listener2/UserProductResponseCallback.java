/*
 * Handles the reply to a request about one item of the user's product list, which it keeps by
 * adapter position. Code 0 removes that item, code 1 shows a fixed failure toast and any other
 * code shows msg.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.UserProductFragment;

import java.io.IOException;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class UserProductResponseCallback implements ApiCallback {
    public final UserProductFragment fragment;
    public final int position;

    public UserProductResponseCallback(UserProductFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            JSONObject jObj = new JSONObject(responseText);
            int code = jObj.optInt("code");
            String msg = jObj.optString("msg");
            String data = jObj.optString("data");
            if (code == 0) {
                fragment.adapter.removeItem(position);
            } else if (code == 1) {
                AppUtils.showToastView(fragment.getContext(), "取消收藏失败");
            } else {
                AppUtils.showToastView(fragment.getContext(), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs on every onSuccess outcome, bad JSON included, so loadData
            // reloads the list even after a removal.
            fragment.loadData();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // onError and onFailure only report the problem: no reload is done and the item stays in
        // the adapter.
        fragment.showError(errorCode, errorMessage);
    }

    @Override
    public void onFailure(IOException ex) {
        fragment.showNetworkError();
    }
}
