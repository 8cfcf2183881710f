/*
 * Handles the response of an expert category request for an ExpertFragment. A body with code 0 and
 * non-empty data is parsed by Gson into a list of ResAuthorCategory, which is posted on the
 * default EventBus in a map under the key author. Other codes show msg as a toast, while onError
 * and onFailure pass to the fragment's error views.
 */
package app.listener2;

import android.text.TextUtils;

import app.util.AppUtils;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.fragment.ExpertFragment;
import net.ellazo.ApiCallback;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;

public class ExpertCategoryCallback implements ApiCallback {

    public final ExpertFragment fragment;

    public ExpertCategoryCallback(ExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String msg) {
        fragment.showError(code, msg);
    }

    @Override
    public void onSuccess(String tag) {
        try {
            // The raw string is parsed once per field; a missing code reads as 0, and a missing
            // msg or data as an empty string.
            int code = new JSONObject(tag).optInt("code");
            String msg = new JSONObject(tag).optString("msg");
            String data = new JSONObject(tag).optString("data");
            if (code == 0 && !TextUtils.isEmpty(data)) {
                Gson jsonParser = new Gson();
                // Gson parses the whole body again into the BaseResult wrapper; the TypeToken
                // keeps the generic list type, so elements become ResAuthorCategory objects.
                BaseResult<List<ResAuthorCategory>> result = (BaseResult<List<ResAuthorCategory>>) jsonParser.fromJson(tag, new TypeToken<BaseResult<List<ResAuthorCategory>>>(){}.getType());
                List<ResAuthorCategory> list = result.getData();
                // A null or empty list posts nothing, and subscribers get a map whose only key is
                // author.
                if (list != null && list.size() > 0) {
                    Map<String, List<ResAuthorCategory>> map = new TreeMap<>();
                    map.put("author", list);
                    EventBus.getDefault().post(map);
                }
            } else {
                AppUtils.showToastView(fragment.context, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
    }
}
