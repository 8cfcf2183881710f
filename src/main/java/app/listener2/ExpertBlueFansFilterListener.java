/*
 * Item click for a list of fan-count filter options. The click marks the row as selected in
 * fansAdapter, redraws it and copies the clicked entry into the fragment's request; nothing is
 * reloaded here.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

import java.util.List;

import app.base.BaseListAdapter;

public class ExpertBlueFansFilterListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertBlueVFragment fragment;
    public final List fansList;

    public ExpertBlueFansFilterListener(ExpertBlueVFragment fragment, List fansList){
        this.fragment = fragment;
        this.fansList = fansList;
    }

    @Override
    public void onItemClick(int position) {
        fragment.fansAdapter.selectedPosition = position;
        fragment.fansAdapter.notifyDataSetChanged();
        // The raw list is cast entry by entry, so the value at the clicked position must be a
        // String.
        fragment.request.setFansNum((String) fansList.get(position));
    }
}
