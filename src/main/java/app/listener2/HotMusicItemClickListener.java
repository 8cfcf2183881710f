/*
 * Opens a tapped hot-music item's detail page in X5WebActivity. The click position indexes the
 * adapter's data list, and that item's music detail URL is passed as "detail_url", with
 * "agreement" set to "h5_detail".
 */
package app.listener2;

import android.content.Intent;

import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResHotMusic;
import com.dorvovik.douyin_android.fragment.HotMusicFragment;

import java.util.ArrayList;

import app.base.BaseListAdapter.ItemClickCallback;
import app.base.BaseListAdapter;

public class HotMusicItemClickListener implements ItemClickCallback {

    private final HotMusicFragment fragment;

    public HotMusicItemClickListener(HotMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        Intent x5Intent = new Intent(fragment.activity, X5WebActivity.class);
        x5Intent.putExtra("agreement", "h5_detail");
        // The cast requires getDataList to return an ArrayList of ResHotMusic. The index must lie
        // within that list, or get throws.
        x5Intent.putExtra("detail_url", ((ArrayList<ResHotMusic>) fragment.musicAdapter.getDataList()).get(i).getMusicDetailUrl());
        fragment.activity.startActivity(x5Intent);
    }
}
