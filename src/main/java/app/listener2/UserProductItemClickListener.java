/*
 * Opens the tapped collected product's detail page in X5WebActivity, passing h5_detail as the
 * agreement extra.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResCollectProductBean;
import com.dorvovik.douyin_android.fragment.UserProductFragment;

import java.util.ArrayList;

public class UserProductItemClickListener implements BaseListAdapter.ItemClickCallback {
    private final UserProductFragment fragment;

    public UserProductItemClickListener(UserProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The URL is read from the adapter's data list at the tapped position. That list must be
        // an ArrayList of ResCollectProductBean, or the casts throw when the row is tapped.
        intent.putExtra("detail_url", ((ResCollectProductBean) ((ArrayList) fragment.adapter.getDataList()).get(position)).getProductDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
