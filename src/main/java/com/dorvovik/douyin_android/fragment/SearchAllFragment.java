/*
 * Builds a combined search result page with up to two experts, two goods and two live entries, and
 * each section falls back to a blank image when its list is empty. A keyword arrives in one of two
 * ways: through the "etString" argument when the view is first built, or through a sticky
 * "searchStr" event. Either way it ends in search(). search() shows the loading view, hides every
 * section and sends the keyword through the shared requester. Its callback stores the three full
 * lists, gives the first two of each to the adapters and calls updateResultVisibility(). The
 * "more" links ask the hosting SearchActivity1 to switch to the matching tab. Every view-touching
 * method needs the bound views, so search() must run after onCreateView and before the bindings
 * are cleared.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchExpertAdapter;
import app.adapter.SearchGoodsAdapter;
import app.adapter.SearchLiveAdapter;

import app.listener2.BaseFragment;
import app.listener2.SearchAllAuthorClickListener;
import app.listener2.SearchAllItemClickListener;
import app.listener2.SearchAllItemClickListener2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResSearch;


import net.ellazo.ApiCallback;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view tree is kept across onCreateView calls, so the bound views, adapters and listeners are
 * created only once per fragment instance.
 */
public class SearchAllFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_expert_blank)
    public ImageView ivExpertBlank;

    @BindView(R.id.rv_all_expert)
    public RecyclerView rvAllExpert;
    @BindView(R.id.expert_more)
    public TextView expertMore;
    @BindView(R.id.iv_goods_blank)
    public ImageView ivGoodsBlank;
    @BindView(R.id.rv_all_goods)
    public RecyclerView rvAllGoods;
    @BindView(R.id.goods_more)
    public TextView goodsMore;
    @BindView(R.id.iv_live_blank)
    public ImageView ivLiveBlank;

    @BindView(R.id.rv_all_live)
    public RecyclerView rvAllLive;
    @BindView(R.id.live_more)
    public TextView liveMore;
    @BindView(R.id.ll_load)
    public LinearLayout llLoad;
    @BindView(R.id.ll_search_all_result)
    public ScrollView llSearchAllResult;
    @BindView(R.id.ll_search1)
    public LinearLayout llSearch1;
    @BindView(R.id.ll_search2)
    public LinearLayout llSearch2;
    @BindView(R.id.ll_search3)
    public LinearLayout llSearch3;

    /**
     * Holds the full author list from the last response that had data. updateResultVisibility
     * tests this list, not the adapter's two-item slice.
     */
    public List<ResSearch.Author> authors;
    public SearchExpertAdapter expertAdapter;

    public List<ResSearch.Product> products;
    public SearchGoodsAdapter goodsAdapter;
    public List<ResSearch.Live> lives;
    public SearchLiveAdapter liveAdapter;

    /**
     * Holds the last keyword searched. It stays empty until an argument or an event supplies a
     * non-empty value, and search() sends it unchanged.
     */
    public String keyword = "";
    /**
     * A non-null value means the layout is already inflated and bound and the adapters already
     * exist.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_search_result_all, null);
            ButterKnife.bind(this, rootView);

            expertMore.setOnClickListener(this);
            goodsMore.setOnClickListener(this);
            liveMore.setOnClickListener(this);

            // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
            // attached to only one RecyclerView at a time.
            LinearLayoutManager llmLive = new LinearLayoutManager(activity);
            rvAllLive.setLayoutManager(llmLive);
            liveAdapter = new SearchLiveAdapter(activity);
            rvAllLive.setAdapter(liveAdapter);
            // Each click listener receives this fragment, so it can reach the public lists and
            // adapters.
            liveAdapter.setOnItemClickListener(new SearchAllItemClickListener(this));

            LinearLayoutManager llmGoods = new LinearLayoutManager(activity);
            rvAllGoods.setLayoutManager(llmGoods);
            goodsAdapter = new SearchGoodsAdapter(activity);
            rvAllGoods.setAdapter(goodsAdapter);
            goodsAdapter.setOnItemClickListener(new SearchAllItemClickListener2(this));

            LinearLayoutManager llmExpert = new LinearLayoutManager(activity);
            rvAllExpert.setLayoutManager(llmExpert);
            expertAdapter = new SearchExpertAdapter(activity);
            rvAllExpert.setAdapter(expertAdapter);
            expertAdapter.setOnItemClickListener(new SearchAllAuthorClickListener(this));

            // A search starts here only for a non-empty "etString". A missing or empty argument
            // leaves the page with no request until an event arrives.
            if (getArguments() != null) {
                String etString = getArguments().getString("etString", "");
                if (!"".equals(etString)) {
                    this.keyword = etString;
                    search();
                }
            }
        } else {
            // On a later call the cached view may still belong to the previous container. It is
            // removed from there first, because Android refuses to add a view that already has a
            // parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end name must match the one passed to onPageStart in onResume, so the analytics
        // can pair the two calls into one visit.
        MobclickAgent.onPageEnd("搜索结果-全部");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索结果-全部");
    }
    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onNetworkConnected() {
    }

    @Override
    public void onNetworkDisconnected() {
    }

    @Override
    public void onTimeLimitReached() {
    }

    /**
     * Being sticky, the last posted map is delivered even if it was posted before this subscriber
     * registered. MAIN delivery lets search() touch views. A null or empty "searchStr" is ignored
     * and the current keyword is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventExpertData(Map info) {
        if (info != null) {
            String searchStr = (String) info.get("searchStr");
            if (searchStr != null && !"".equals(searchStr)) {
                this.keyword = searchStr;
                search();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The cast happens before the switch, so a host of any other type throws
        // ClassCastException on any click. A null host casts to null and no tab is switched.
        SearchActivity1 activity1 = (SearchActivity1) activity;
        switch (v.getId()) {
            // The tab indices are 1 for experts, 2 for goods and 3 for live.
            case R.id.expert_more:
                if(activity1!=null){
                    activity1.dispatchSearchToTab(1);
                }
                break;
            case R.id.goods_more:
                if(activity1!=null){
                    activity1.dispatchSearchToTab(2);
                }
                break;
            case R.id.live_more:
                if(activity1!=null){
                    activity1.dispatchSearchToTab(3);
                }
                break;
        }
    }

    public final void search() {
        // The loading view replaces the three section containers, and hideResultViews clears every
        // list and blank image, so nothing from the previous keyword shows while the request runs.
        llLoad.setVisibility(View.VISIBLE);
        llSearch1.setVisibility(View.GONE);
        llSearch2.setVisibility(View.GONE);
        llSearch3.setVisibility(View.GONE);


        hideResultViews();

        requester.search(keyword, new ApiCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // A body that is not a JSON object throws JSONException here. That skips
                    // updateResultVisibility, so every result view stays hidden and only the
                    // finally block runs.
                    int code = new JSONObject(json).optInt("code");
                    String msg = new JSONObject(json).optString("msg");
                    String data = new JSONObject(json).optString("data");
                    switch (code) {
                        case 0:
                            if (!TextUtils.isEmpty(data)) {
                                // The TypeToken keeps the generic argument, so Gson builds a
                                // ResSearch inside BaseResult instead of a plain map.
                                Type type = new TypeToken<BaseResult<ResSearch>>() {
                                }.getType();
                                BaseResult<ResSearch> result = new Gson().fromJson(json, type);
                                ResSearch response = result.getData();

                                // When the response has no data object, the three fields keep the
                                // lists from the previous search, and updateResultVisibility then
                                // shows those.
                                if (response != null) {

                                    authors = response.getAuthor();
                                    products = response.getProduct();
                                    lives = response.getLive();

                                    // show at most the first two entries of each kind
                                    if (authors != null && authors.size() > 0) {
                                        // Example: a list of size 1 gives subList(0, 1); a list of
                                        // size 5 gives subList(0, 2), the first two entries. The
                                        // slice is a view backed by the response list.
                                        expertAdapter.dataList = authors.subList(0, authors.size() == 1 ? 1 : 2);
                                        expertAdapter.notifyDataSetChanged();
                                    }

                                    if (products != null && products.size() > 0) {
                                        goodsAdapter.dataList = products.subList(0, products.size() == 1 ? 1 : 2);
                                        goodsAdapter.notifyDataSetChanged();
                                    }

                                    if (lives != null && lives.size() > 0) {
                                        liveAdapter.dataList = lives.subList(0, lives.size() == 1 ? 1 : 2);
                                        liveAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // This also runs when code is 0 but data is empty, so each section
                            // shows its list or its blank image based on the stored fields.
                            updateResultVisibility();
                            break;
                        case 1006:
                            // only the loading views are reset
                            return;
                        default:
                            updateResultVisibility();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs after every branch, including the early return for
                    // 1006 and a caught JSONException, so the loading view is always replaced by
                    // the sections.
                    llLoad.setVisibility(View.GONE);
                    llSearch1.setVisibility(View.VISIBLE);
                    llSearch2.setVisibility(View.VISIBLE);
                    llSearch3.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(IOException e) {
                llLoad.setVisibility(View.GONE);
                llSearch1.setVisibility(View.VISIBLE);
                llSearch2.setVisibility(View.VISIBLE);
                llSearch3.setVisibility(View.VISIBLE);

                updateResultVisibility();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                updateResultVisibility();

                llLoad.setVisibility(View.GONE);
                llSearch1.setVisibility(View.VISIBLE);
                llSearch2.setVisibility(View.VISIBLE);
                llSearch3.setVisibility(View.VISIBLE);

                // The error code and message are reported only after the views are restored.
                showError(errCode, errMsg);
            }
        });
    }

    /**
     * Afterwards each category shows exactly one of its list or its blank image. Example: 3
     * authors, null lives and an empty products list show the expert list, the live blank image
     * and the goods blank image.
     */
    private void updateResultVisibility() {
        llSearchAllResult.setVisibility(View.VISIBLE);

        // Clearing all six views first prevents a list from an earlier result staying visible
        // beside its blank image.
        hideResultViews();

        if (authors != null && authors.size() > 0) {
            rvAllExpert.setVisibility(View.VISIBLE);
        } else {
            ivExpertBlank.setVisibility(View.VISIBLE);
        }

        if (lives != null && lives.size() > 0) {
            rvAllLive.setVisibility(View.VISIBLE);
        } else {
            ivLiveBlank.setVisibility(View.VISIBLE);
        }

        if (products != null && products.size() > 0) {
            rvAllGoods.setVisibility(View.VISIBLE);
        } else {
            ivGoodsBlank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This is called both before a request starts and at the start of updateResultVisibility.
     */
    public final void hideResultViews() {
        ivExpertBlank.setVisibility(View.GONE);
        rvAllExpert.setVisibility(View.GONE);
        ivGoodsBlank.setVisibility(View.GONE);
        rvAllGoods.setVisibility(View.GONE);
        ivLiveBlank.setVisibility(View.GONE);
        rvAllLive.setVisibility(View.GONE);
    }
}
