/*
 * Opens SearchActivity1 in search mode with type 2, passing the fragment's keyword as searchStr.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;

public class GoodsLiveSearchClickListener implements View.OnClickListener {
  public final GoodsLiveFragment fragment;

  public GoodsLiveSearchClickListener(GoodsLiveFragment f) {
    this.fragment = f;
  }

  @Override
  public void onClick(View v) {
    Intent searchIntent = new Intent(fragment.activity, SearchActivity1.class);
    searchIntent.putExtra("isSearch", true);
    // Type 2 here, where both expert search listeners send 1.
    searchIntent.putExtra("type", 2);
    searchIntent.putExtra("searchStr", fragment.keyword);

    fragment.activity.startActivity(searchIntent);
  }
}
