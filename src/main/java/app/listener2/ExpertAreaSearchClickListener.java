/*
 * On click, opens SearchActivity1 with isSearch true, type 1 and the fragment's current searchKey
 * as searchStr. The activity is started through the fragment, and searchKey is read at click time.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaSearchClickListener implements View.OnClickListener {
    public final ExpertAreaFragment fragment;

    public ExpertAreaSearchClickListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 1);
        intent.putExtra("searchStr", fragment.searchKey);
        fragment.startActivity(intent);
    }
}
