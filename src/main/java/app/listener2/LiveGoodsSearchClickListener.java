/*
 * Opens SearchActivity1 in search mode with type 2, passing pendingKeyword as searchStr. The
 * activity is started with startActivity, not for a result, so nothing comes back to this
 * fragment.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;

public class LiveGoodsSearchClickListener implements View.OnClickListener {
    public final LiveGoodsFragment fragment;

    public LiveGoodsSearchClickListener(LiveGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 2);
        intent.putExtra("searchStr", fragment.pendingKeyword);
        fragment.activity.startActivity(intent);
    }
}
