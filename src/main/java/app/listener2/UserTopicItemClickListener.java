/*
 * Opens the clicked collected topic's detail page in X5WebActivity, passing agreement h5_detail
 * and the topic detail URL.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResCollectTopicBean;
import com.dorvovik.douyin_android.fragment.UserTopicFragment;

import java.util.ArrayList;

public class UserTopicItemClickListener implements BaseListAdapter.ItemClickCallback {

    public final UserTopicFragment fragment;

    public UserTopicItemClickListener(UserTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The data list is cast to ArrayList and the element to ResCollectTopicBean, so any other
        // list type or element type throws ClassCastException.
        intent.putExtra("detail_url", ((ResCollectTopicBean) ((ArrayList) fragment.adapter.getDataList()).get(position)).getTopicDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
