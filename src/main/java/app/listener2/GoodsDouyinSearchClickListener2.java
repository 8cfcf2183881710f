/*
 * Opens SearchActivity1 with isSearch true, type 2 and the fragment's keyword as searchStr. The
 * activity is started with startActivity, not for a result, so nothing is read back here.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

public class GoodsDouyinSearchClickListener2 implements View.OnClickListener {
    public final GoodsDouyinFragment fragment;

    public GoodsDouyinSearchClickListener2(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 2);
        intent.putExtra("searchStr", fragment.keyword);
        fragment.activity.startActivity(intent);
    }
}
