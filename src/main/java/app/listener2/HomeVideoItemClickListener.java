/*
 * Item click on the home video list. Nothing happens unless AppUtils.checkLogin passes. After that
 * the clicked row's video detail URL is opened in X5WebActivity, with "agreement" set to
 * "h5_detail".
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResHomeVideo;
import com.dorvovik.douyin_android.fragment.HomeFragment;

import app.base.BaseListAdapter;
import app.util.AppUtils;

/**
 * 首页视频列表点击事件
 */
public class HomeVideoItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final HomeFragment fragment;

    public HomeVideoItemClickListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // When checkLogin returns false the click ends here and no page is opened.
        if (!AppUtils.checkLogin(fragment.activity)){
            return;
        }

        Intent  intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement","h5_detail");
        // position indexes the adapter's data list directly.
        intent.putExtra("detail_url",fragment.videoAdapter.getDataList().get(position).getVideoDetailUrl());
        fragment.activity.startActivity(intent);

    }
}
