/*
 * Opens SearchActivity1 in search mode with type 1 and the fragment's current keyword as the
 * query, started from the fragment's activity.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.ExpertFansFragment;

public class ExpertFansSearchClickListener implements View.OnClickListener {
  public final ExpertFansFragment fragment;

  public ExpertFansSearchClickListener(ExpertFansFragment f) {
    this.fragment = f;
  }

  @Override
  public void onClick(View v) {
    Intent searchIntent = new Intent(fragment.activity, SearchActivity1.class);
    searchIntent.putExtra("isSearch", true);
    searchIntent.putExtra("type", 1);
    // The same three extra keys are sent by every search listener shown here; only type and the
    // source of searchStr differ.
    searchIntent.putExtra("searchStr", fragment.keyword);

    fragment.activity.startActivity(searchIntent);
  }
}
