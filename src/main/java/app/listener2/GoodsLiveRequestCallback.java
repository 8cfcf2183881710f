/*
 * Handles the response of a GoodsLiveFragment ranking request. onSuccess stores the JSON code in
 * resultCode and branches: some codes open VipActivity or the one-key login, code 0 with data
 * fills rankAdapter, and other codes may hide the list. A finally block then resets the loading
 * and refresh views and sets the no-more-data footer from totalCount. onFailure and onError only
 * adjust views.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.OneKeyLogin;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResGoodsLiveRanks;
import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;


import java.io.IOException;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;


public class GoodsLiveRequestCallback implements ApiCallback {
  public final GoodsLiveFragment fragment;

  public GoodsLiveRequestCallback(GoodsLiveFragment f) {
    this.fragment = f;
  }

  @Override
  public void onSuccess(String str) {
    try {
      int code = new JSONObject(str).optInt("code");
      new JSONObject(str).optString("msg");
      String data = new JSONObject(str).optString("data");
      // resultCode is stored before any branch, so every parsed response, including the VIP and
      // login codes, updates it.
      fragment.resultCode = code;
      // Codes 1006 and 1010 go to the one-key login below; other codes are tested in order, and
      // each return still runs the finally block.
      if (code != 1006 && code != 1010) {
        if (code == 1003) {
          fragment.startActivity(new Intent(fragment.getActivity(), VipActivity.class));
          return;
        }

        // Code 1013 also ends the load-more animation before opening VipActivity; the finally
        // block ends it again.
        if (code == 1013) {
          fragment.refreshLayout.finishLoadMore();
          fragment.startActivity(new Intent(fragment.getActivity(), VipActivity.class));
          return;
        }

        if (code == 0 && !TextUtils.isEmpty(data)) {
          BaseResult<ResGoodsLiveRanks> baseResult = new Gson().fromJson(str, new TypeToken<BaseResult<ResGoodsLiveRanks>>() {
          }.getType());
          ResGoodsLiveRanks result = baseResult.getData();
          if (result != null) {
            // totalCount is taken from the result even when ranks turn out empty, so the footer
            // check in finally uses it.
            fragment.totalCount = result.getCount();
            fragment.rankList = result.getRanks();
            if (fragment.rankList != null && fragment.rankList.size() > 0) {
              // Page 1 replaces the adapter's list; later pages go through rankAdapter.addData.
              if (fragment.pageIndex == 1) {
                fragment.rankAdapter.dataList = fragment.rankList;
              } else {
                fragment.rankAdapter.addData(fragment.rankList);
              }

              GoodsLiveFragment.setListVisible(fragment, true);
              return;
            }

            GoodsLiveFragment.setListVisible(fragment, false);
            return;
          }

          GoodsLiveFragment.setListVisible(fragment, false);
          return;
        }

        // Any other code, or code 0 with empty data, hides the list only on page 1; later pages
        // keep the rows already shown.
        if (fragment.pageIndex == 1) {
          GoodsLiveFragment.setListVisible(fragment, false);
        }
        return;
      }

      OneKeyLogin.showOneKeyLogin(fragment.activity, code);
      MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
    } catch (JSONException e) {
      e.printStackTrace();
      GoodsLiveFragment.setListVisible(fragment, false);
    } finally {
      // Always end the refresh/load-more state and update the footer
      fragment.loadingLayout.setVisibility(View.GONE);
      fragment.refreshLayout.finishRefresh();
      fragment.refreshLayout.finishLoadMore();
      fragment.rankAdapter.notifyDataSetChanged();
      // totalCount changes only when a result parses, e.g. pageIndex 3 × pageSize 20 = 60
      // ≥ 55 shows the end footer.
      if (fragment.pageIndex * fragment.pageSize >= fragment.totalCount) {
        fragment.refreshLayout.setNoMoreData(true);
        fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
      } else {
        fragment.refreshLayout.setNoMoreData(false);
      }
    }
  }

  @Override
  public void onFailure(IOException e) {
    // On a network failure the no-data layout is shown and the refresh layout hidden; rankAdapter
    // and the no-more-data flag are left unchanged.
    fragment.showNetworkError();
    fragment.noDataLayout.setVisibility(View.VISIBLE);
    fragment.refreshLayout.setVisibility(View.GONE);
    fragment.refreshLayout.finishRefresh();
    fragment.refreshLayout.finishLoadMore();
    fragment.loadingLayout.setVisibility(View.GONE);
    fragment.blankLayout.setVisibility(View.GONE);
  }

  @Override
  public void onError(int type, String msg) {
    // Unlike onFailure, an error keeps noDataLayout hidden and passes the type and message to
    // showError.
    fragment.showError(type, msg);
    fragment.noDataLayout.setVisibility(View.GONE);
    fragment.loadingLayout.setVisibility(View.GONE);
    GoodsLiveFragment.setListVisible(fragment, false);
  }
}
