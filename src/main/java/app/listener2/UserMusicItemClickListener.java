/*
 * Opens a collected music item's detail page in the web view activity when a row is tapped,
 * sending agreement "h5_detail" and the music detail URL.
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResCollectMusicBean;
import com.dorvovik.douyin_android.fragment.UserMusicFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter;

public class UserMusicItemClickListener implements BaseListAdapter.ItemClickCallback {
    public final UserMusicFragment fragment;

    public UserMusicItemClickListener(UserMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        Intent intent = new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement", "h5_detail");
        // The adapter's list is cast to a raw ArrayList and item i is read as ResCollectMusicBean,
        // so i must be a valid position. The activity is started from fragment.activity.
        ArrayList dataList = (ArrayList) fragment.adapter.getDataList();
        String musicDetailUrl = ((ResCollectMusicBean) dataList.get(i)).getMusicDetailUrl();
        intent.putExtra("detail_url", musicDetailUrl);
        fragment.activity.startActivity(intent);
    }
}
