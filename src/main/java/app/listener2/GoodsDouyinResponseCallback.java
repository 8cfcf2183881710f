/*
 * Applies a GoodsDouyin ranking reply to the fragment. The JSON code selects the path: login
 * prompt, VIP page, list data or an error toast. On every onSuccess path, early returns included,
 * the finally block hides the loader, ends refresh and load-more, redraws the adapter and sets
 * no-more-data from index, pageSize and totalCount. onError and onFailure set error views instead.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResDYVolumeRanks;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

import net.ellazo.ApiCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GoodsDouyinResponseCallback implements ApiCallback {
    public final GoodsDouyinFragment fragment;

    public GoodsDouyinResponseCallback(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            JSONObject jObj = new JSONObject(responseText);
            int code = jObj.optInt("code");
            String msg = jObj.optString("msg");
            String data = jObj.optString("data");
            // The code is kept in resultCode, so GoodsDouyinLoadMoreListener advances the page only
            // after code 0.
            fragment.resultCode = code;
            // Codes 1006 and 1010 show the one-key login and call MainActivity's selectTab with
            // activeTabIndex. The finally block still runs after this return.
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(fragment.activity, code);
                MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                return;
            }
            // Codes 1003 and 1013 take the same path: the load-more is ended and VipActivity
            // opens.
            if (code == 1003) {
                fragment.refreshLayout.finishLoadMore();
                Intent intent = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(intent);
                return;
            }
            if (code == 1013) {
                fragment.refreshLayout.finishLoadMore();
                Intent intent = new Intent(fragment.getActivity(), VipActivity.class);
                fragment.startActivity(intent);
                return;
            }
            // Code 0 with an empty data field falls through: msg is shown as a toast and, on page
            // 1, setListVisible is called with false.
            if (code == 0 && !TextUtils.isEmpty(data)) {
                BaseResult<ResDYVolumeRanks> res = new Gson().fromJson(responseText, new TypeToken<BaseResult<ResDYVolumeRanks>>() {
                }.getType());
                if (res.getData() != null) {
                    // totalCount is updated only here. Responses without data leave the previous
                    // count in place for the finally check.
                    fragment.totalCount = res.getData().getCount();
                    fragment.rankList = res.getData().getRanks();
                    if (fragment.rankList != null && fragment.rankList.size() > 0) {
                        // Page 1 replaces the adapter list, and later pages append to it.
                        if (fragment.index == 1) {
                            fragment.goodsAdapter.dataList = fragment.rankList;
                        } else {
                            fragment.goodsAdapter.addData(fragment.rankList);
                        }
                        fragment.goodsAdapter.rangeType = fragment.rankType;
                        GoodsDouyinFragment.setListVisible(fragment, true);
                    } else {
                        // An empty or null ranks list calls setListVisible with false on any page,
                        // not only on page 1.
                        GoodsDouyinFragment.setListVisible(fragment, false);
                    }
                } else {
                    GoodsDouyinFragment.setListVisible(fragment, false);
                }
                return;
            }
            // Any code but 1002 shows msg as a toast. Only page 1 calls setListVisible with false,
            // so a failed later page keeps the rows already loaded.
            if (code != 1002) {
                AppUtils.showToastView(fragment.context, msg);
            }
            if (fragment.index == 1) {
                GoodsDouyinFragment.setListVisible(fragment, false);
            }
        } catch (JSONException e) {
            // If the text is not valid JSON, resultCode keeps its previous value, and
            // GoodsDouyinLoadMoreListener pages from that earlier code.
            e.printStackTrace();
            GoodsDouyinFragment.setListVisible(fragment, false);
        } finally {
            fragment.loadLayout.setVisibility(View.GONE);
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();
            fragment.goodsAdapter.notifyDataSetChanged();
            // Example: index 3, pageSize 20, totalCount 50 gives 60 ≥ 50, so the footer's
            // blank hint is shown.
            if (fragment.index * fragment.pageSize >= fragment.totalCount) {
                fragment.refreshLayout.setNoMoreData(true);
                GoodsDouyinFragment.updateBlankHint(fragment);
            } else {
                fragment.refreshLayout.setNoMoreData(false);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Ends refresh and load-more, hides the no-data and loading views, and calls
        // setListVisible with false. Unlike the finally path, it leaves the no-more-data state and
        // the adapter untouched.
        fragment.showError(errorCode, errorMessage);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.loadLayout.setVisibility(View.GONE);
        GoodsDouyinFragment.setListVisible(fragment, false);
    }

    @Override
    public void onFailure(IOException ex) {
        // A network failure shows the no-data layout in place of the list and hides the refresh
        // layout, the loader and the blank layout.
        fragment.showNetworkError();
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.loadLayout.setVisibility(View.GONE);
        fragment.blankLayout.setVisibility(View.GONE);
    }
}
