/*
 * Opens the detail page of a tapped expert. It builds an X5WebActivity intent marked "h5_detail"
 * and passes the author detail URL taken from the adapter's data at the tapped position.
 */
package app.listener;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResAddExpert;

import app.base.BaseListAdapter;

import java.util.ArrayList;

public class ExpertDetailClickListener implements BaseListAdapter.ItemClickCallback {

    public final AddExpertActivity activity;

    public ExpertDetailClickListener(AddExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, X5WebActivity.class);
        // The search item listeners pass this same "agreement" value to X5WebActivity.
        intent.putExtra("agreement", "h5_detail");
        // The cast requires getDataList() to return an ArrayList. position must be inside the list,
        // or get throws IndexOutOfBoundsException.
        ArrayList<ResAddExpert> list = (ArrayList<ResAddExpert>) activity.adapter.getDataList();
        ResAddExpert resAddExpert = list.get(position);
        // Only the URL string goes into the intent, not the ResAddExpert item itself.
        intent.putExtra("detail_url", resAddExpert.getAuthorDetailUrl());
        activity.startActivity(intent);
    }
}
