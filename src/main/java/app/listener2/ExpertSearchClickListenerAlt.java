/*
 * Starts SearchActivity1 from an ExpertBlueVFragment's activity with isSearch true, type 1 and the
 * fragment's keyword as searchStr.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.ExpertBlueVFragment;

public class ExpertSearchClickListenerAlt implements View.OnClickListener {

    public final ExpertBlueVFragment fragment;

    public ExpertSearchClickListenerAlt(ExpertBlueVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 1);
        // The keyword is read when the click happens, so the search opens with the fragment's
        // current value.
        intent.putExtra("searchStr", fragment.keyword);
        fragment.activity.startActivity(intent);
    }
}
