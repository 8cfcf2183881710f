/*
 * Opens X5WebActivity on the author detail URL of the tapped ExpertBlueV row, with agreement set
 * to h5_detail.
 */
package app.listener2;

import android.content.Intent;

import app.base.BaseListAdapter;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResExpertBlueV;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

import java.util.ArrayList;

public class ExpertBlueVItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertBlueVFragment fragment;

    public ExpertBlueVItemClickListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The list is cast to ArrayList and the element to ExpertBlueV, so position must be in
        // range and the element must be of that type, or this line throws.
        intent.putExtra("detail_url", ((ResExpertBlueV.ExpertBlueV) ((ArrayList) fragment.expertAdapter.getDataList()).get(position)).getAuthorDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
