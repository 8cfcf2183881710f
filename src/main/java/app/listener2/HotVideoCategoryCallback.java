/*
 * Handles the reply to the hot video category request. Error codes go to the fragment's showError
 * and I/O failures go to showNetworkError. A successful reply is first read as a JSONObject to
 * check code and data. It is then parsed by Gson into a BaseResult holding a list of
 * ResAuthorCategory. That list becomes collapsedCategories, and its first part feeds the avatar
 * adapter.
 */
package app.listener2;

import android.text.TextUtils;

import app.util.AppUtils;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class HotVideoCategoryCallback implements ApiCallback{

    private final HotVideoFragment fragment;

    public HotVideoCategoryCallback(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String error) {
        fragment.showError(code, error);
    }

    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
    }

    @Override
    public void onSuccess(String json) {
        try {
            int code = new JSONObject(json).optInt("code");
            String error = new JSONObject(json).optString("msg");
            String data = new JSONObject(json).optString("data");
            // Any other code, or code 0 with an empty data field, shows msg as a toast and leaves
            // the categories untouched.
            if (code == 0 && !TextUtils.isEmpty(data)) {
                Gson jsonParser = new Gson();
                Type listType = new TypeToken<BaseResult<List<ResAuthorCategory>>>(){}.getType();
                BaseResult<List<ResAuthorCategory> > result = (BaseResult<List<ResAuthorCategory>>) jsonParser.fromJson(json,listType);
                fragment.collapsedCategories = result.getData();
                // A null or empty list still replaces collapsedCategories, but it leaves
                // expandedCategories and the adapter as they were.
                if (fragment.collapsedCategories != null && fragment.collapsedCategories.size() > 0) {
                    // At most 11 categories are shown. With 15 categories, expandedCategories is a
                    // subList view of items 0 to 10 backed by collapsedCategories; with 8, it is
                    // the same list object.
                    fragment.expandedCategories = fragment.collapsedCategories.size() > 11 ? fragment.collapsedCategories.subList(0,11) : fragment.collapsedCategories;
                    fragment.avatarAdapter.dataList = fragment.expandedCategories;
                    fragment.avatarAdapter.notifyDataSetChanged();
                }
            } else {
                AppUtils.showToastView(fragment.context, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
