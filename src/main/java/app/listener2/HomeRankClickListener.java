/*
 * Opens a live rank's large detail page in X5WebActivity when its view is clicked, but only after
 * AppUtils.checkLogin passes.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResLiveProHourRank;
import com.dorvovik.douyin_android.fragment.HomeFragment;

public class HomeRankClickListener implements View.OnClickListener{
    private final HomeFragment fragment;
    /**
     * The rank is fixed at construction, so each clicked view needs its own listener, and a click
     * always opens the rank that listener was built with.
     */
    private final ResLiveProHourRank rank;

    public HomeRankClickListener(HomeFragment fragment, ResLiveProHourRank rank) {
        this.fragment = fragment;
        this.rank = rank;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.checkLogin(fragment.activity)) return;
        Intent intent=new Intent(fragment.activity, X5WebActivity.class);
        intent.putExtra("agreement","h5_detail");
        intent.putExtra("detail_url",rank.getLiveBigDetailUrl());
        fragment.activity.startActivity(intent);
    }
}
