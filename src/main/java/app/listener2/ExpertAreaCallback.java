/*
 * Handles the server reply to the expert-area list request and feeds it into ExpertAreaFragment.
 * onSuccess parses the JSON envelope and branches on its "code" field. On code 0 with non-empty
 * data, it deserializes the whole response into BaseResult<List<ResArea>> with Gson, replaces the
 * fragment's areas and rebuilds the area pickers. onFailure and onError stop the refresh layout's
 * spinners, and onFailure also swaps the list for the no-data view.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResArea;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import java.io.IOException;
import java.util.List;

import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ExpertAreaCallback implements ApiCallback {

    private final ExpertAreaFragment fragment;

    public ExpertAreaCallback(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Each field comes from a fresh parse of the same string. A malformed body throws
            // JSONException here, which is caught below and leaves the fragment unchanged.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");
            // The code is stored before any branch, so it is written even when an early return
            // follows.
            fragment.sortIndex = code;

            if (code == 1006) {
                return;
            }
            // The load-more spinner is stopped before VipActivity opens, so the list is not left
            // loading when the user returns.
            if (code == 1003) {
                fragment.refreshLayout.finishLoadMore();
                Intent intent2s = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(intent2s);
                return;
            }
            if (code != 0) {
                return;
            }
            // optString gives an empty string when "data" is missing, so replies without a payload
            // skip the Gson parse.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            BaseResult<List<ResArea>> baseBean =
                    new Gson().fromJson(response,
                            new TypeToken<BaseResult<List<ResArea>>>() {
                            }.getType());
            List<ResArea> components = baseBean.getData();
            // A null or empty list returns early and keeps the areas already shown rather than
            // clearing them.
            if (components == null || components.size() <= 0) {
                return;
            }
            // Clearing and refilling keeps the same list instance that is handed to
            // setupAreaPickers.
            fragment.areas.clear();
            fragment.areas.addAll(components);
            ExpertAreaFragment.setupAreaPickers(fragment, fragment.areas);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException error) {
        fragment.showNetworkError();
        // On a transport failure the no-data view replaces the refresh layout, and both its
        // spinners are stopped.
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }

    @Override
    public void onError(int code, String message) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
