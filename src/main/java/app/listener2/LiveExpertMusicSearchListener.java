/*
 * Opens SearchActivity1 in search mode with type 3 and the fragment's current searchText as
 * "searchStr", launching it through the fragment's activity.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.fragment.LiveExpertFragment;

public class LiveExpertMusicSearchListener implements View.OnClickListener {

    private final LiveExpertFragment fragment;

    public LiveExpertMusicSearchListener(LiveExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent SearchIntent = new Intent(fragment.activity, SearchActivity1.class);
        SearchIntent.putExtra("isSearch", true);
        // The user-search listener sends the same extras with type 1, so this value alone tells
        // the two searches apart.
        SearchIntent.putExtra("type", 3);
        SearchIntent.putExtra("searchStr", fragment.searchText);
        fragment.activity.startActivity(SearchIntent);
    }
}
