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

/**
 * Loads the author categories for the hot video avatar grid. Transport and server errors go to the
 * fragment's own handlers.
 */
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
            // Any non-zero code, or empty data, shows msg as a toast instead.
            if (code == 0 && !TextUtils.isEmpty(data)) {
                z4.h_2 jsonParser = new z4.h_2();
                Type listType = new f5.a_2<BaseResult<List<ResAuthorCategory>>>(){}.b;
                BaseResult<List<ResAuthorCategory> > result = (BaseResult<List<ResAuthorCategory>>) jsonParser.c(json,listType);
                fragment.collapsedCategories = result.getData();
                // A null or empty list leaves the adapter's previous data in place.
                if (fragment.collapsedCategories != null && fragment.collapsedCategories.size() > 0) {
                    // Caps the grid at 11 entries, so 15 categories show 11. subList returns a
                    // view backed by collapsedCategories, so a change to one shows in the other.
                    fragment.expandedCategories = fragment.collapsedCategories.size() > 11 ? fragment.collapsedCategories.subList(0,11) : fragment.collapsedCategories;
                    fragment.avatarAdapter.data = fragment.expandedCategories;
                    fragment.avatarAdapter.a.b();
                }
            } else {
                AppUtils.showToastView(fragment.context, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
