/*
 * Opens a product's detail page in the web view activity when a search result is tapped, sending
 * agreement "h5_detail" and the product's detail URL.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResSearchGoods;
import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class SearchGoodsItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final SearchGoodsFragment fragment;

    public SearchGoodsItemClickListener(SearchGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The adapter's list is cast to a raw ArrayList and item i is read as ResSearchGoods, so i
        // must index into that list. Here the activity is started from the fragment itself.
        ArrayList dataList = (ArrayList) fragment.goodsAdapter.getDataList();
        String detailUrl = ((ResSearchGoods) dataList.get(i)).getProductDetailUrl();
        intent.putExtra("detail_url", detailUrl);
        fragment.startActivity(intent);
    }
}
