/*
 * Handles the brand-ranking response for GoodsBrandFragment by writing results, paging state and
 * view visibility straight into the fragment's public fields. onSuccess first reads the code with
 * org.json and sends special codes to login or VipActivity. On success it parses the whole body
 * with Gson into BaseResult and either replaces the adapter's list (page 1) or appends to it. A
 * finally block then settles the loading view, the refresh layout and the end-of-list footer.
 * onFailure and onError show the network or error state instead.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResGoodsBrandRanks;
import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.OneKeyLogin;
import net.ellazo.ApiCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BrandRankResponseHandler implements ApiCallback {
    public final GoodsBrandFragment fragment;

    public BrandRankResponseHandler(GoodsBrandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code");
            String msg = json.optString("msg");
            String data = json.optString("data");
            // The raw code is stored before any branching, so the fragment holds it even when an
            // early return follows.
            fragment.resultCode = code;

            // Codes 1006 and 1010 open one-key login and reselect the active tab through
            // MainActivity.instance. Returning here still passes through the finally block.
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(fragment.activity, code);
                MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                return;
            }
            if (code == 1003) {
                Intent intent = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(intent);
                return;
            }
            // Unlike 1003, code 1013 also ends the pending load-more before opening VipActivity.
            if (code == 1013) {
                fragment.refreshLayout.finishLoadMore();
                fragment.startActivity(new Intent(fragment.getActivity(), VipActivity.class));
                return;
            }

            // Only code 0 with a non-empty data field goes on to parsing. Only page 1 switches to
            // the empty state, so a failed later page keeps the items already listed.
            if (code != 0 || TextUtils.isEmpty(data)) {
                if (fragment.page == 1) {
                    GoodsBrandFragment.showContent(fragment, false);
                }
                return;
            }

            // The full response is parsed again, this time as a typed result, so count and data
            // both come from that one object.
            BaseResult<List<ResGoodsBrandRanks>> result = new Gson()
                    .fromJson(response, new TypeToken<BaseResult<List<ResGoodsBrandRanks>>>() {
                    }.getType());

            if (result != null) {
                // totalCount feeds the end-of-list check in finally. When parsing fails or an
                // early return happens, it keeps its previous value.
                fragment.totalCount = result.getCount();
                fragment.brandRanks = result.getData();

                if (fragment.brandRanks != null && fragment.brandRanks.size() > 0) {
                    // Page 1 replaces the adapter list with the new batch, while later pages
                    // append to it. For example, page 2 adds its 20 items after page 1's 20.
                    if (fragment.page == 1) {
                        fragment.brandAdapter.dataList = fragment.brandRanks;
                    } else {
                        fragment.brandAdapter.addData(fragment.brandRanks);
                    }
                    // On each non-empty load the adapter takes the current orderIndex as its
                    // rangeType.
                    fragment.brandAdapter.rangeType = fragment.orderIndex;
                    GoodsBrandFragment.showContent(fragment, true);
                } else {
                    GoodsBrandFragment.showContent(fragment, false);
                }
            } else {
                GoodsBrandFragment.showContent(fragment, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            GoodsBrandFragment.showContent(fragment, false);
        } finally {
            // Runs after every outcome. For the check below: page 3 with pageSize 20 gives
            // 60, and 60 >= totalCount 55, so the end footer is shown. With totalCount 61,
            // loading more stays enabled.
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
            fragment.brandAdapter.notifyDataSetChanged();

            // All items loaded: disable load-more and show the end-of-list footer
            if (fragment.page * fragment.pageSize >= fragment.totalCount) {
                fragment.refreshLayout.setNoMoreData(true);
                fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            } else {
                fragment.refreshLayout.setNoMoreData(false);
            }
        }
    }

    /**
     * A network failure shows the no-data layout, hides the list and ends any refresh or load-more
     * so the indicators stop.
     */
    @Override
    public void onFailure(IOException e) {
        fragment.showNetworkError();
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        fragment.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String message) {
        // An error code shows the fragment's error message, hides both the no-data and loading
        // layouts, then switches to the empty content state.
        fragment.showError(code, message);
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.loadingLayout.setVisibility(View.GONE);
        GoodsBrandFragment.showContent(fragment, false);
    }
}
