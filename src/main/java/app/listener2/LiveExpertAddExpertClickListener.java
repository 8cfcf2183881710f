/*
 * On click, opens AddExpertActivity with the fragment's searchText as the searchStr extra, started
 * through the fragment. searchText is read at click time.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

public class LiveExpertAddExpertClickListener implements View.OnClickListener {
    public final LiveExpertFragment fragment;

    public LiveExpertAddExpertClickListener(LiveExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, AddExpertActivity.class);
        intent.putExtra("searchStr", fragment.searchText);
        fragment.startActivity(intent);
    }
}
