/*
 * Opens the web detail page for a tapped saved expert. The author detail URL comes from the
 * fragment adapter's data at that position, and X5WebActivity starts from the fragment's activity
 * with the "h5_detail" mode.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResCollectExpertBean;
import com.dorvovik.douyin_android.fragment.UserExpertFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class UserExpertItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final UserExpertFragment fragment;
    public UserExpertItemClickListener(UserExpertFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The cast requires getDataList() to return an ArrayList of ResCollectExpertBean, and
        // position must be in range.
        intent.putExtra("detail_url", ((ArrayList<ResCollectExpertBean>)fragment.adapter.getDataList()).get(position).getAuthorDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
