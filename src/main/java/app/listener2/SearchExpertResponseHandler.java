/*
 * Parses the expert search response into SearchExpertFragment's fields and switches between the
 * expert list and the blank layout. onSuccess reads the code with org.json and sends 1003 and 1013
 * to VipActivity. Otherwise it parses the body with Gson and replaces or appends the adapter list
 * according to the page. The finally block hides the loading view, ends refresh and load-more, and
 * sets the no-more-data state from page, pageSize and totalCount.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResSearchRexpert;
import com.dorvovik.douyin_android.fragment.SearchExpertFragment;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import net.ellazo.ApiCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SearchExpertResponseHandler implements ApiCallback {
    public final SearchExpertFragment fragment;

    public SearchExpertResponseHandler(SearchExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code");
            String msg = json.optString("msg");
            String data = json.optString("data");
            // The response code is written into loadedCount before any branch runs.
            fragment.loadedCount = code;

            // Code 1006 returns without changing any view itself, but the finally block still
            // runs.
            if (code == 1006) {
                return;
            }
            if (code == 1003 || code == 1013) {
                fragment.mRefreshLayout.finishLoadMore();
                Intent i1 = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(i1);
                return;
            }

            // Any code other than 0, or an empty data field, counts as no results. The blank
            // layout is shown only on page 1, so later pages keep what is already listed.
            if (code != 0 || TextUtils.isEmpty(data)) {
                if (fragment.page == 1) {
                    fragment.rlExpert.setVisibility(View.GONE);
                    fragment.llBlank.setVisibility(View.VISIBLE);
                }
                return;
            }

            BaseResult<List<ResSearchRexpert>> baseResult = new Gson()
                    .fromJson(response, new TypeToken<BaseResult<List<ResSearchRexpert>>>() {
                    }.getType());
            // The list comes from the Gson-typed result, while totalCount is read from the
            // top-level "count" field through a second JSONObject parse.
            fragment.experts = baseResult.getData();
            fragment.totalCount = new JSONObject(response).optInt("count");

            if (fragment.experts != null && fragment.experts.size() > 0) {
                fragment.rlExpert.setVisibility(View.VISIBLE);
                fragment.llBlank.setVisibility(View.GONE);
                // Page 1 replaces the adapter list, while later pages append their batch.
                if (fragment.page == 1) {
                    fragment.adapter.dataList = fragment.experts;
                } else {
                    fragment.adapter.addData(fragment.experts);
                }
            } else {
                fragment.rlExpert.setVisibility(View.GONE);
                fragment.llBlank.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A malformed body shows the blank layout whatever the page.
            e.printStackTrace();
            fragment.rlExpert.setVisibility(View.GONE);
            fragment.llBlank.setVisibility(View.VISIBLE);
        } finally {
            // Runs after every outcome. For the check below: page 2 with pageSize 20 gives 40,
            // which is below totalCount 45, so more can load. At page 3, 60 >= 45 shows the end
            // footer.
            fragment.llLoad.setVisibility(View.GONE);
            fragment.mRefreshLayout.finishLoadMore();
            fragment.mRefreshLayout.finishRefresh();
            fragment.adapter.notifyDataSetChanged();

            // All items loaded: disable load-more and show the end-of-list footer
            if (fragment.page * fragment.pageSize >= fragment.totalCount) {
                fragment.mRefreshLayout.setNoMoreData(true);
                fragment.mRefreshFooter.getTv_blank().setText("我是有底线的~");
            } else {
                fragment.mRefreshLayout.setNoMoreData(false);
            }
        }
    }

    /**
     * Failure and error both show the blank layout. Only a failure ends a pending refresh or
     * load-more.
     */
    @Override
    public void onFailure(IOException e) {
        fragment.rlExpert.setVisibility(View.GONE);
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        fragment.llBlank.setVisibility(View.VISIBLE);
        fragment.llLoad.setVisibility(View.GONE);
    }

    @Override
    public void onError(int i, String s) {
        // An error code hides the list and loading views and shows the blank layout. The refresh
        // layout is left as it is.
        fragment.rlExpert.setVisibility(View.GONE);
        fragment.llBlank.setVisibility(View.VISIBLE);
        fragment.llLoad.setVisibility(View.GONE);
    }
}
