/*
 * Fills VipActivity's coupon popup from a server reply. Codes 1006 and 1010 open the one-key
 * login. Code 0 with non-empty data is parsed with Gson into GivePopListBean items, which replace
 * givePopList and refresh discountAdapter. A null list or malformed JSON shows the empty-state
 * layout and hides the list and button, other codes show msg as a toast, and network failures show
 * the disconnected hint.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.GivePopListBean;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import net.ellazo.ApiCallback;
import app.util.AppUtils;
import app.util.OneKeyLogin;

public class GivePopCallback implements ApiCallback {

    public final VipActivity activity;

    public GivePopCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode, String mesg) {
        activity.showError(statusCode, mesg);
    }

    @Override
    public void onFailure(IOException e) {
        activity.showNetworkDisconnectedHint();
    }

    @Override
    public void onSuccess(String content) {
        try {
            // The body is read for code, msg and data before anything else is decided.
            int code = new JSONObject(content).optInt("code");
            String msg = new JSONObject(content).optString("msg");
            String data = new JSONObject(content).optString("data");

            // There is no return here, so codes 1006 and 1010 also reach the else branch below and
            // show msg as a toast.
            if( code == 1006 || code == 1010 ){
                OneKeyLogin.showOneKeyLogin(activity, code);
            }

            // optString gives "" when "data" is missing, so that reply goes to the toast branch
            // even when code is 0.
            if (code == 0 && !TextUtils.isEmpty(data)) {
                Gson jsonParser = new Gson();
                // The whole body is parsed because BaseResult wraps the data field, and the
                // anonymous TypeToken keeps the generic list type for Gson.
                BaseResult<ArrayList<GivePopListBean>> result = jsonParser.fromJson(content, new TypeToken<BaseResult<ArrayList<GivePopListBean>>>() {}.getType());
                if (result.getData() == null) {
                    activity.emptyDataLayout.setVisibility(View.VISIBLE);
                    activity.popRecyclerView.setVisibility(View.GONE);
                    activity.popGiveButton.setVisibility(View.GONE);
                    return;
                }
                activity.emptyDataLayout.setVisibility(View.GONE);
                activity.popRecyclerView.setVisibility(View.VISIBLE);
                activity.popGiveButton.setVisibility(View.VISIBLE);

                // The list is refilled in place rather than replaced, and the adapter is then
                // notified.
                activity.givePopList.clear();
                activity.givePopList.addAll(result.getData());
                activity.discountAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            // A JSONException leaves givePopList as it was but hides it behind the empty-state
            // layout.
            e.printStackTrace();
            activity.emptyDataLayout.setVisibility(View.VISIBLE);
            activity.popRecyclerView.setVisibility(View.GONE);
            activity.popGiveButton.setVisibility(View.GONE);
        }
    }
}
