/*
 * Opens AddExpertActivity on click, using the fragment's activity as the context. The fragment's
 * keyword goes along as the searchStr extra, and the launch goes through the fragment's own
 * startActivity.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertBlueVAddClickListener implements View.OnClickListener {
    private final ExpertBlueVFragment fragment;

    public ExpertBlueVAddClickListener(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, AddExpertActivity.class);
        intent.putExtra("searchStr", fragment.keyword);
        fragment.startActivity(intent);
    }
}
