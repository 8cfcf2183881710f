/*
 * Opens SearchActivity1 as a search (isSearch true, type 1), passing the fragment's current
 * keyword as searchStr. The activity is started from fragment.activity rather than from the
 * fragment itself.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

public class GoodsDouyinSearchClickListener implements View.OnClickListener {
    public final GoodsDouyinFragment fragment;

    public GoodsDouyinSearchClickListener(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 1);
        intent.putExtra("searchStr", fragment.keyword);
        fragment.activity.startActivity(intent);
    }
}
