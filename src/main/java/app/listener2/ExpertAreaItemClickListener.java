/*
 * Opens the web detail page for a tapped row of the fragment's expert list. It reads the row's
 * author detail URL from the list adapter's data and starts X5WebActivity from the fragment's
 * activity, with the extra "agreement" set to "h5_detail".
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResExpertArea;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class ExpertAreaItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertAreaFragment fragment;
    public ExpertAreaItemClickListener(ExpertAreaFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The cast requires getDataList() to return an ArrayList of ExpertArea, and position must
        // be a valid index into it.
        intent.putExtra("detail_url", ((ArrayList<ResExpertArea.ExpertArea>)fragment.expertAdapter.getDataList()).get(position).getAuthorDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
