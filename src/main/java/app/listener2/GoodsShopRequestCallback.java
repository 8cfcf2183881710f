/*
 * Turns the shop-ranking request's outcome into list, empty-view and footer state on
 * GoodsShopFragment. A network failure shows the empty layout and hides the refresh layout, while
 * a server error hides loading and the list. On a response, the code and count are written to the
 * fragment, where the load-more listener reads resultCode and totalCount. Page 1 replaces the
 * adapter's data and later pages append to it. After a response, the finally block always stops
 * both refresh animations, redraws the list and decides whether more pages remain.
 */
package app.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.OneKeyLogin;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResGoodsShopRanks;
import com.dorvovik.douyin_android.fragment.GoodsShopFragment;
import net.ellazo.ApiCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 商品店铺榜请求回调
 */
public class GoodsShopRequestCallback implements ApiCallback {

    public final GoodsShopFragment fragment;

    public GoodsShopRequestCallback(GoodsShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int status, String message) {
        // onError hides both the no-data and loading layouts, then passes false to
        // setListVisible.
        fragment.showError(status, message);
        //刷新控件状态
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.loadingLayout.setVisibility(View.GONE);
        //显示无数据界面
        GoodsShopFragment.setListVisible(fragment, false);
    }

    @Override
    public void onFailure(IOException e) {
        // Unlike onError and onSuccess, this path hides the whole refresh layout and shows the
        // empty layout, and it does not touch the list's visibility.
        fragment.showNetworkError();

        //刷新控件状态
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setVisibility(View.GONE);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        fragment.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String response) {

        try {
            // When the code field is missing, optInt returns 0. A body with no code but non-empty
            // data therefore reaches the success parse in the default branch.
            int code = new JSONObject(response).optInt("code");
            String msg = new JSONObject(response).optString("msg");
            String data = new JSONObject(response).optString("data");

            // resultCode is stored before the switch, so login and VIP codes are recorded too.
            // GoodsShopLoadMoreListener advances the page only when this value is 0.
            fragment.resultCode = code;
            switch (code) {
                // Codes 1006 and 1010 open one-key login with that code and then call
                // MainActivity.selectTab with the active tab index and 0. No list data is touched.
                case 1006:
                case 1010:
                    OneKeyLogin.showOneKeyLogin(fragment.activity, code);
                    MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                    break;

                case 1003:
                    fragment.startActivity(new Intent(fragment.getActivity(), VipActivity.class));
                    break;

                case 1013:
                    // 1013 calls refreshLayout.finishLoadMore() before opening VipActivity. 1003 opens it
                    // directly.
                    fragment.refreshLayout.finishLoadMore();
                    fragment.startActivity(new Intent(fragment.getActivity(), VipActivity.class));
                    break;

                // Every other code ends up here, but only code 0 with a non-empty data string is
                // parsed into BaseResult<ResGoodsShopRanks>.
                default:
                    //请求成功
                    if (code == 0 && !TextUtils.isEmpty(data)) {
                        BaseResult<ResGoodsShopRanks> baseResult = new Gson().fromJson(response, new TypeToken<BaseResult<ResGoodsShopRanks>>() {
                        }.getType());
                        if (baseResult != null) {

                            // count becomes totalCount. Both the load-more check and the end check
                            // in finally read it.
                            fragment.totalCount = baseResult.getCount();

                            //店铺数据
                            fragment.shopList = baseResult.getData().getShopList();
                            if (fragment.shopList != null && fragment.shopList.size() > 0) {
                                // Page 1 swaps the whole adapter list for the new one, which drops
                                // earlier pages after a refresh. Later pages are appended with
                                // addData.
                                if (fragment.pageIndex == 1) {
                                    fragment.shopAdapter.dataList = fragment.shopList;
                                } else {
                                    //上拉加载更多数据
                                    fragment.shopAdapter.addData(fragment.shopList);
                                }
                                GoodsShopFragment.setListVisible(fragment, true);
                            } else {
                                //无数据显示
                                GoodsShopFragment.setListVisible(fragment, false);
                            }

                        } else {
                            //无数据显示
                            GoodsShopFragment.setListVisible(fragment, false);
                        }

                    } else {
                        // A failed or empty response after page 1 leaves the pages already loaded
                        // on screen. Only page 1 falls back to the empty view.
                        if (fragment.pageIndex == 1) {
                            //无数据显示
                            GoodsShopFragment.setListVisible(fragment, false);
                        }
                    }

                    break;

            }

        } catch (JSONException e) {
            // On malformed JSON the list is hidden, and the finally block below still runs and
            // stops the refresh animations.
            e.printStackTrace();
            //无数据显示
            GoodsShopFragment.setListVisible(fragment, false);
        } finally {

            //隐藏加载
            fragment.loadingLayout.setVisibility(View.GONE);

            //刷新控件状态
            fragment.refreshLayout.finishRefresh();
            fragment.refreshLayout.finishLoadMore();

            // The adapter is redrawn once here for every branch, including login and VIP codes
            // where no data changed.
            fragment.shopAdapter.notifyDataSetChanged();

            // The list ends once pageIndex * pageSize reaches totalCount. For example,
            // pageSize 20 and totalCount 45 end at page 3, since 60 ≥ 45.
            if (fragment.pageIndex * fragment.pageSize >= fragment.totalCount) {
                fragment.refreshLayout.setNoMoreData(true);
                // The footer is given its end-of-list text only when the no-more-data state is
                // set.
                fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            } else {
                // Clearing the no-more-data flag lets load-more work again after a refresh that
                // followed a finished list.
                fragment.refreshLayout.setNoMoreData(false);
            }
        }
    }
}
