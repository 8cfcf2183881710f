/*
 * Applies a live-search reply to SearchLiveFragment. It reads the JSON envelope, fills or extends
 * the live list, and switches between the list and the blank view. The finally block runs on every
 * onSuccess path, early returns included: it hides the loading view, finishes refresh and
 * load-more, redraws the adapter and sets no-more-data from pageIndex, pageSize and totalCount.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResSearchLive;
import com.dorvovik.douyin_android.fragment.SearchLiveFragment;

import net.ellazo.ApiCallback;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SearchLiveResponseCallback implements ApiCallback {
    public final SearchLiveFragment fragment;

    public SearchLiveResponseCallback(SearchLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            JSONObject jObj = new JSONObject(responseText);
            int unusedCode = jObj.optInt("code");
            String unusedMsg = jObj.optString("msg");
            String unusedData = jObj.optString("data");
            fragment.totalPage = unusedCode;
            // Code 1006 returns with no view change of its own; only the finally block's cleanup
            // runs.
            if (unusedCode == 1006) {
                return;
            }
            // Codes 1003 and 1013 end the load-more and open VipActivity.
            if (unusedCode == 1003 || unusedCode == 1013) {
                fragment.mRefreshLayout.finishLoadMore();
                Intent intent = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(intent);
                return;
            }
            if (unusedCode == 0 && !TextUtils.isEmpty(unusedData)) {
                BaseResult<List<ResSearchLive>> res = new Gson().fromJson(responseText, new TypeToken<BaseResult<List<ResSearchLive>>>() {
                }.getType());
                fragment.liveList = res.getData();
                // count is read from the top level of the response, beside data rather than inside
                // it; a missing count gives 0.
                fragment.totalCount = new JSONObject(responseText).optInt("count");
                if (fragment.liveList != null && fragment.liveList.size() > 0) {
                    // Page 1 replaces the adapter list, and later pages append to it.
                    if (fragment.pageIndex == 1) {
                        fragment.liveAdapter.dataList = fragment.liveList;
                    } else {
                        fragment.liveAdapter.addData(fragment.liveList);
                    }
                    fragment.mRefreshLayout.setVisibility(View.VISIBLE);
                    fragment.llBlank.setVisibility(View.GONE);
                } else {
                    // An empty or null page swaps the list for the blank view on any page, not
                    // only on page 1.
                    fragment.mRefreshLayout.setVisibility(View.GONE);
                    fragment.llBlank.setVisibility(View.VISIBLE);
                }
            } else {
                // Other codes, and code 0 with empty data, show the blank view only on page 1, so
                // later pages keep what is already loaded.
                if (fragment.pageIndex == 1) {
                    fragment.mRefreshLayout.setVisibility(View.GONE);
                    fragment.llBlank.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // If the text is not valid JSON, the blank view shows on any page and totalCount keeps
            // its previous value.
            e.printStackTrace();
            fragment.mRefreshLayout.setVisibility(View.GONE);
            fragment.llBlank.setVisibility(View.VISIBLE);
        } finally {
            fragment.llLoad.setVisibility(View.GONE);
            fragment.mRefreshLayout.finishLoadMore();
            fragment.mRefreshLayout.finishRefresh();
            fragment.liveAdapter.notifyDataSetChanged();
            // Example: pageIndex 2, pageSize 10 and totalCount 20 give 20 ≥ 20, so load-more is
            // turned off and the footer's blank text is set. With totalCount 0 this holds on every
            // page.
            if (fragment.pageIndex * fragment.pageSize >= fragment.totalCount) {
                fragment.mRefreshLayout.setNoMoreData(true);
                fragment.mRefreshFooter.getTv_blank().setText("我是有底线的~");
            } else {
                fragment.mRefreshLayout.setNoMoreData(false);
            }
        }
    }

    @Override
    public void onError(int id, String responseText) {
        // onError and onFailure skip the finally steps and swap the list for the blank view; only
        // onFailure also ends a pending refresh or load-more.
        fragment.llLoad.setVisibility(View.GONE);
        fragment.mRefreshLayout.setVisibility(View.GONE);
        fragment.llBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(IOException e) {
        fragment.llLoad.setVisibility(View.GONE);
        fragment.mRefreshLayout.setVisibility(View.GONE);
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        fragment.llBlank.setVisibility(View.VISIBLE);
    }
}
