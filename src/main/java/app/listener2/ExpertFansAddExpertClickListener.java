/*
 * On click, opens AddExpertActivity with the fragment's keyword as the searchStr extra, started
 * from the fragment's activity. The keyword is read at click time, so the latest value is sent.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansAddExpertClickListener implements View.OnClickListener {
    public final ExpertFansFragment fragment;

    public ExpertFansAddExpertClickListener(ExpertFansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, AddExpertActivity.class);
        intent.putExtra("searchStr", fragment.keyword);
        fragment.activity.startActivity(intent);
    }
}
