/*
 * Opens the tapped expert's detail page in X5WebActivity, passing agreement h5_detail and the
 * item's author detail URL.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResExpertFans;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class ExpertFansItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertFansFragment fragment;

    public ExpertFansItemClickListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The URL comes from the adapter's own data list, cast to an ArrayList of ExpertFans, so
        // position must be an index into the rows the adapter shows.
        intent.putExtra("detail_url", ((ArrayList<ResExpertFans.ExpertFans>) fragment.expertAdapter.getDataList()).get(position).getAuthorDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
