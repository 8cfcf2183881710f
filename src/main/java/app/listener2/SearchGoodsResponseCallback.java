/*
 * Handles the goods search reply for SearchGoodsFragment and switches between three views: the
 * loading view llLoad, the refreshable list and the blank view llBlank. onError and onFailure hide
 * the loading view and the list and show the blank view. onSuccess reads code, data and count with
 * JSONObject and parses the goods with Gson. It replaces or appends adapter data depending on
 * pageIndex. Its finally block stops both refresh animations, redraws the adapter and sets the
 * no-more-data state.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResSearchGoods;
import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SearchGoodsResponseCallback implements ApiCallback {
    private final SearchGoodsFragment fragment;

    public SearchGoodsResponseCallback(SearchGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int code, String message) {
        // Neither the error code nor the message is shown; the user only sees the blank view.
        fragment.llLoad.setVisibility(View.GONE);
        fragment.mRefreshLayout.setVisibility(View.GONE);
        fragment.llBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(IOException e) {
        fragment.llLoad.setVisibility(View.GONE);
        fragment.mRefreshLayout.setVisibility(View.GONE);
        // Finishing both refresh and load-more covers a failure during either kind of request.
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        fragment.llBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String json) {
        try {
            // The code is stored on the fragment as totalPage even when it is an error code, and
            // the finally block runs for every code.
            int code = new JSONObject(json).optInt("code");
            new JSONObject(json).optString("msg");
            String data = new JSONObject(json).optString("data");
            fragment.totalPage = code;


            if (code == 1006) {
                // Only the shared cleanup in the finally block applies.
            } else if (code == 1003 || code == 1013) {
                // Codes 1003 and 1013 stop load-more and open VipActivity, and the list and blank
                // views keep their current visibility.
                fragment.mRefreshLayout.finishLoadMore();
                fragment.startActivity(new Intent(fragment.getActivity(), VipActivity.class));

            } else {
                if (code == 0 && !TextUtils.isEmpty(data)) {
                    Gson jsonParser = new Gson();
                    Type listType = new TypeToken<BaseResult<List<ResSearchGoods>>>() {
                    }.getType();
                    BaseResult<List<ResSearchGoods>> result = (BaseResult<List<ResSearchGoods>>) jsonParser.fromJson(json, listType);
                    fragment.goodsList = result.getData();
                    // The top-level count becomes totalCount, which the finally block compares
                    // with pageIndex times pageSize. Replies that skip this branch keep the
                    // previous totalCount.
                    fragment.totalCount = new JSONObject(json).optInt("count");

                    if (fragment.goodsList != null && fragment.goodsList.size() > 0) {
                        fragment.mRefreshLayout.setVisibility(View.VISIBLE);
                        fragment.llBlank.setVisibility(View.GONE);
                        // Page 1 replaces the adapter's list with the new goods, and later pages
                        // append them through addData.
                        if (fragment.pageIndex == 1) {
                            fragment.goodsAdapter.dataList = fragment.goodsList;
                        } else {
                            fragment.goodsAdapter.addData(fragment.goodsList);
                        }
                    } else {
                        // A null or empty goods list hides the list and shows the blank view, on
                        // any page.
                        fragment.mRefreshLayout.setVisibility(View.GONE);
                        fragment.llBlank.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other code, or code 0 with empty data, switches to the blank view only
                    // on page 1; on later pages the items already loaded stay visible.
                    if (fragment.pageIndex == 1) {
                        fragment.mRefreshLayout.setVisibility(View.GONE);
                        fragment.llBlank.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply shows the blank view, and the finally block still runs afterwards.
            fragment.mRefreshLayout.setVisibility(View.GONE);
            fragment.llBlank.setVisibility(View.VISIBLE);
        } finally {
            fragment.llLoad.setVisibility(View.GONE);
            fragment.mRefreshLayout.finishLoadMore();
            fragment.mRefreshLayout.finishRefresh();
            fragment.goodsAdapter.notifyDataSetChanged();
            // Example: pageIndex 2, pageSize 20 and totalCount 35 give 40, which is not below 35,
            // so load-more is turned off. A totalCount of 50 would leave it on.
            if (fragment.pageIndex * fragment.pageSize >= fragment.totalCount) {
                fragment.mRefreshLayout.setNoMoreData(true);
                // The footer's text view gets a fixed end-of-list message whenever no more data
                // remains.
                fragment.mRefreshFooter.getTv_blank().setText("我是有底线的~");
            } else {
                fragment.mRefreshLayout.setNoMoreData(false);
            }
        }
    }
}
