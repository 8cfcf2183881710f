/*
 * Opens a tapped hot video in X5WebActivity. It passes "h5_detail" as the agreement extra and the
 * video's detail URL as detail_url, and it starts the activity from the fragment's activity field.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResHotVideo;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

import java.util.ArrayList;

/**
 * 视频点击进行跳转
 */
public class HotVideoItemClickListener implements BaseListAdapter.ItemClickCallback {

    public final HotVideoFragment fragment;

    public HotVideoItemClickListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The adapter's data list is cast to ArrayList<ResHotVideo>, and position indexes it
        // directly, so the tapped row and the list entry must share the same index.
        intent.putExtra("detail_url", ((ArrayList<ResHotVideo>) fragment.videoAdapter.getDataList()).get(position).getVideoDetailUrl());
        fragment.activity.startActivity(intent);
    }

}
