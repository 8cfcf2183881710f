/*
 * Lists experts matching a keyword in a list with pull-to-refresh and load-more, plus an add
 * button that opens AddExpertActivity for the same keyword. The view is built once: on first build
 * it takes the "etString" argument as the keyword and calls search(false). A sticky "searchStr"
 * event sets page back to 1 and searches again. search() fills one reused request object with
 * fixed filter values plus the current keyword and page, then posts it. The response handler and
 * the scroll, refresh and load-more listeners each receive this fragment, so they can reach its
 * public fields.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchExpertAdapter2;

import app.listener2.BaseFragment;
import app.listener2.SearchExpertItemClickListener;
import app.listener2.SearchExpertScrollListener;
import app.listener2.SearchExpertRefreshListener;
import app.listener2.SearchExpertLoadMoreListener;
import app.listener2.SearchExpertResponseHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.bean.req.ReqSearchRepert;
import com.dorvovik.douyin_android.bean.result.ResSearchRexpert;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchExpertFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_expert)
    public RecyclerView rvExpert;
    @BindView(R.id.ll_add)
    public LinearLayout llAdd;
    @BindView(R.id.rl_expert)
    public RelativeLayout rlExpert;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.tv_expert_add)
    public TextView tvExpertAdd;
    @BindView(R.id.ll_blank)
    public LinearLayout llBlank;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRefreshFooter)
    public MRefreshFooter mRefreshFooter;


    @BindView(R.id.ll_loadss)
    public LinearLayout llLoad;
    public SearchExpertAdapter2 adapter;
    /**
     * A single request object is reused for every call, and search() overwrites each of its fields
     * every time.
     */
    public ReqSearchRepert request = new ReqSearchRepert();
    public List<ResSearchRexpert> experts;

    public View rootView;
    /**
     * Starts true and is flipped by every animateAddButton call.
     */
    public boolean addButtonVisible = true;

    public String keyword = "";
    /**
     * The page number sent with each request starts at 1. The event handler sets it back to 1 for
     * a new keyword.
     */
    public int page = 1;
    public int totalCount;
    public int loadedCount = 0;
    public int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a later call the cached view is detached from its old parent so it can be attached
        // again without a new inflate or bind.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_search_result_expert, null);
            ButterKnife.bind(this, rootView);
            tvExpertAdd.setOnClickListener(this);
            llAdd.setOnClickListener(this);

            LinearLayoutManager llm = new LinearLayoutManager(activity);
            rvExpert.setLayoutManager(llm);
            adapter = new SearchExpertAdapter2(activity);
            rvExpert.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchExpertItemClickListener(this));
            rvExpert.addOnScrollListener(new SearchExpertScrollListener(this));

            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setReboundDuration(200);
            mRefreshLayout.setOnRefreshListener(new SearchExpertRefreshListener(this));
            mRefreshLayout.setOnLoadMoreListener(new SearchExpertLoadMoreListener(this));

            if (getArguments() != null) {
                String etString = getArguments().getString("etString", "");
                if (!"".equals(etString)) {
                    this.keyword = etString;
                }
            }

            // Unlike the all-results page, this first search runs even when the keyword is empty.
            search(false);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索结果-达人");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索结果-达人");
    }
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {
        // Hiding the overlay here keeps the loading view from staying on screen when the network
        // drops.
        llLoad.setVisibility(View.GONE);
    }

    @Override
    public void onTimeLimitReached() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventExpertData(Map info) {
        if (info != null) {
            String searchStr = (String) info.get("searchStr");
            if (searchStr != null && !"".equals(searchStr)) {
                // The page is reset before searching, so a new keyword starts from the first page,
                // shows the overlay and resets the no-more-data state.
                page = 1;
                this.keyword = searchStr;
                search(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the text and its container open the add screen, passing the current keyword as
            // "searchStr".
            case R.id.tv_expert_add:
            case R.id.ll_add:
                Intent intent2 = new Intent(activity, AddExpertActivity.class);
                intent2.putExtra("searchStr", keyword);
                startActivity(intent2);
                break;
        }
    }

    public final void search(boolean fromFirst) {
        // Every filter gets a fixed value on each call. Only the keyword and the page change
        // between requests, and each page asks for 10 items.
        request.setAge("不限");
        request.setCategory(0);
        request.setCity("不限");
        request.setFans("不限");
        request.setFavorite_count("不限");
        request.setGender(3);
        request.setHint("不限");
        request.setIs_shop(0);
        request.setIs_top_sale(0);
        request.setKeyword(keyword);
        request.setMore_age("不限");
        request.setMore_gender(3);
        request.setMore_province("不限");
        request.setMore_star("不限");
        request.setOrder_by("desc");
        request.setPage(page);
        request.setPro_count("不限");
        request.setProvince("不限");
        request.setSize(10);
        request.setSort("");
        request.setStar("不限");
        request.setVerify_type(3);
        request.setVideo_count("不限");

        // Example: with page 1 and fromFirst false, the overlay replaces both the list and the
        // blank view, and resetNoMoreData lets load-more fire again after an earlier end. With
        // page 2, or with fromFirst true, the request is sent and the current views are left as
        // they are.
        if (page == 1 && !fromFirst) {
            llLoad.setVisibility(View.VISIBLE);
            rlExpert.setVisibility(View.GONE);
            llBlank.setVisibility(View.GONE);

            mRefreshLayout.resetNoMoreData();
        }

        // The URL is read from prefs under a fixed key. The body is the request serialized by
        // Gson, getMap() is passed alongside it, and the handler receives this fragment.
        requester.postAsync(requester.prefs.getApiUrl("API_SEARCH_EXPERT"), new Gson().toJson(request), request.getMap(), new SearchExpertResponseHandler(this));
    }


    /**
     * setFillAfter keeps llAdd at the animation's final state. The visibility flag flips on each
     * call, whatever animation ID is passed in.
     */
    public void animateAddButton(int animId) {
        Animation anim;
        anim = AnimationUtils.loadAnimation(activity, animId);
        anim.setFillAfter(true);
        llAdd.startAnimation(anim);
        addButtonVisible = !addButtonVisible;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }
}
