/*
 * Opens AddExpertActivity when the add view is clicked. It passes the fragment's current searchKey
 * as the "searchStr" extra, and launches the screen through the fragment's own startActivity.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaAddClickListener implements View.OnClickListener {

    private final ExpertAreaFragment fragment;

    public ExpertAreaAddClickListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent mockIntent = new Intent(fragment.activity, AddExpertActivity.class);
        // The key is read at click time, so any change to searchKey is picked up on the next
        // click.
        mockIntent.putExtra("searchStr", fragment.searchKey);
        fragment.startActivity(mockIntent);
    }
}
