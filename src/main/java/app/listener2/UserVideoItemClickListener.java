/*
 * Opens the web detail page for a tapped saved video. The video detail URL comes from the fragment
 * adapter's data at that position, and X5WebActivity starts from the fragment's activity with the
 * "h5_detail" mode.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResCollectVideoBean;
import com.dorvovik.douyin_android.fragment.UserVideoFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class UserVideoItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final UserVideoFragment fragment;
    public UserVideoItemClickListener(UserVideoFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The cast requires getDataList() to return an ArrayList of ResCollectVideoBean, and
        // position must be in range.
        intent.putExtra("detail_url", ((ArrayList<ResCollectVideoBean>)fragment.adapter.getDataList()).get(position).getVideoDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
