/*
 * Opens a tapped product from the combined search results in X5WebActivity with agreement
 * h5_detail. The URL comes from the fragment's products list at position, so that list must follow
 * the order of the rows shown.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.SearchAllFragment;

import app.base.BaseListAdapter;

public class SearchAllItemClickListener2 implements BaseListAdapter.ItemClickCallback {
    public final SearchAllFragment fragment;

    public SearchAllItemClickListener2(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        intent.putExtra("detail_url", fragment.products.get(position).getProductDetailUrl());
        fragment.startActivity(intent);
    }
}
