/*
 * Opens a tapped hot topic in X5WebActivity with agreement h5_detail and that topic's detail URL.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResHotTopic;
import com.dorvovik.douyin_android.fragment.HotTopicFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class HotTopicItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final HotTopicFragment fragment;

    public HotTopicItemClickListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The topic is read from the topic adapter's data list, cast to an ArrayList of Topic, so
        // position must match the adapter's rows.
        intent.putExtra("detail_url", ((ArrayList<ResHotTopic.Topic>) fragment.topicAdapter.getDataList()).get(position).getTopicDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
