/*
 * Opens the clicked shop's detail page in X5WebActivity for a logged-in user, passing agreement
 * h5_detail and the shop's detail URL.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResHomeShop;
import com.dorvovik.douyin_android.fragment.HomeFragment;

import java.util.ArrayList;

public class HomeShopItemClickListener implements BaseListAdapter.ItemClickCallback {

    public final HomeFragment fragment;

    public HomeShopItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // When checkLogin returns false, nothing opens.
        if (!AppUtils.checkLogin(fragment.activity)) {
            return;
        }
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The data list is cast to ArrayList and the element to ResHomeShop.Shop, so any other
        // list type or element type throws ClassCastException.
        intent.putExtra("detail_url", ((ResHomeShop.Shop) ((ArrayList) fragment.shopAdapter.getDataList()).get(position)).getShopDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
