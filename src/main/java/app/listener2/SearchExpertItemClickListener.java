/*
 * Opens a tapped expert search result in X5WebActivity with agreement h5_detail and the result's
 * author detail URL, started through the fragment.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResSearchRexpert;
import com.dorvovik.douyin_android.fragment.SearchExpertFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class SearchExpertItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final SearchExpertFragment fragment;

    public SearchExpertItemClickListener(SearchExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The result is read from the adapter's data list, cast to an ArrayList of
        // ResSearchRexpert, so position must match the adapter's rows.
        intent.putExtra("detail_url", ((ArrayList<ResSearchRexpert>) fragment.adapter.getDataList()).get(position).getAuthorDetailUrl());
        fragment.startActivity(intent);
    }
}
