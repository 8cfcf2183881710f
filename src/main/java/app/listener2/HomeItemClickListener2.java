/*
 * Opens the author detail web page for a tapped row of the home fans list, but only for a
 * logged-in user.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import app.util.AppUtils;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeItemClickListener2 implements BaseListAdapter.ItemClickCallback {
    public final HomeFragment fragment;

    public HomeItemClickListener2(HomeFragment fragment) {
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
        // The row is read from fansList, so position must index that list and not another
        // adapter's data.
        intent.putExtra("detail_url", fragment.fansList.get(position).getAuthorDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
