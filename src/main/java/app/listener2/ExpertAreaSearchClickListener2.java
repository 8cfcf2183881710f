/*
 * Opens SearchActivity1 in search mode with type 1, carrying the fragment's searchKey as the
 * query.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaSearchClickListener2 implements View.OnClickListener {
  public final ExpertAreaFragment fragment;

  public ExpertAreaSearchClickListener2(ExpertAreaFragment f) {
    this.fragment = f;
  }

  @Override
  public void onClick(View v) {
    Intent searchIntent = new Intent(fragment.activity, SearchActivity1.class);
    searchIntent.putExtra("isSearch", true);
    // Type 1 matches the expert fans search listener; the goods live search listener sends 2.
    searchIntent.putExtra("type", 1);
    searchIntent.putExtra("searchStr", fragment.searchKey);
    // startActivity is called on the fragment here rather than on fragment.activity.
    fragment.startActivity(searchIntent);
  }
}
