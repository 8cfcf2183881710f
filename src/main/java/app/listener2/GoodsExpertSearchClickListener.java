/*
 * Opens SearchActivity1 in search mode with type 2 and the fragment's current keyword, using the
 * fragment's activity to start it.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.GoodsExpertFragment;

public class GoodsExpertSearchClickListener implements View.OnClickListener {
    public final GoodsExpertFragment fragment;

    public GoodsExpertSearchClickListener(GoodsExpertFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(fragment.activity, SearchActivity1.class);
        intent.putExtra("isSearch",true);
        intent.putExtra("type",2);
        // The current keyword is passed along so the search screen opens with it filled in.
        intent.putExtra("searchStr",fragment.keyword);
        fragment.activity.startActivity(intent);
    }
}
