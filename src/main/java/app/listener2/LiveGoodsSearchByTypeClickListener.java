/*
 * Opens SearchActivity1 in search mode with type 3 and the fragment's pendingKeyword as searchStr.
 * It differs from LiveGoodsSearchClickListener only in passing type 3 instead of 2.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

public class LiveGoodsSearchByTypeClickListener implements View.OnClickListener {
    public final LiveGoodsFragment fragment;

    public LiveGoodsSearchByTypeClickListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 3);
        intent.putExtra("searchStr", fragment.pendingKeyword);
        fragment.activity.startActivity(intent);
    }
}
