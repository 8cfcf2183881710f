/*
 * Shows a paged list of hot videos under a two-tab drop-down menu. The first tab picks a time
 * range, and the second holds category, gender and duration lists, a checkbox and confirm/clear
 * buttons. onCreateView builds both panels and the refresh list once and wires listener objects,
 * each given this fragment. It then requests the category list and calls resetFilters, which fills
 * the shared request with defaults and calls loadData. loadData posts the request as JSON,
 * replaces or appends the adapter's rows depending on pageIndex, and switches between the loading,
 * blank, no-data and list layouts.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.HotVideoAdapter;
import app.adapter.ConstellationAdapter;
import app.adapter.ConstellationAdapter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.req.ReqHotVideo;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.bean.result.ResHotVideo;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import app.base.BaseListAdapter;


import app.listener2.BaseFragment;
import app.listener2.HotVideoProCheckListener;
import app.listener2.HotVideoProClickListener;
import app.listener2.HotVideoTabSelectListener;
import app.listener2.HotVideoGenderPickListener;
import app.listener2.HotVideoDurationPickListener;
import app.listener2.HotVideoCategoryListener;
import app.listener2.HotVideoRefreshClickListener;
import app.listener2.HotVideoFilterClickListener;
import app.listener2.HotVideoItemClickListener;
import app.listener2.HotVideoRefreshListener;
import app.listener2.HotVideoLoadMoreListener;
import app.listener2.HotVideoCategoryCallback;
import app.listener2.HotVideoLayoutManager;
import app.listener2.HotVideoFlexLayoutManager;
import app.listener2.HotVideoGridLayoutManager;
import app.listener2.HotVideoToggleClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;


public class HotVideoFragment extends BaseFragment {
    public View rootView;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    public List<String> tabTitles = new ArrayList<>();
    public List<View> tabViews = new ArrayList<>();

    public ConstellationAdapter2 constellationAdapter;
    public HotVideoAdapter videoAdapter;
    public ConstellationAdapter avatarAdapter;

    /**
     * Full and short category lists that CategoryItemHolder swaps into avatarAdapter; while
     * expandedCategories is null its footer click does nothing.
     */
    public List<ResAuthorCategory> expandedCategories;
    public List<ResAuthorCategory> collapsedCategories;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public MRefreshFooter refreshFooter;
    public LinearLayout blankLayout;
    public LinearLayout noDataLayout;
    public LinearLayout loadingLayout;
    public TextView hintText;
    public TextView blankText;
    /**
     * One mutable request object reused for every page and filter change; each loadData call
     * serializes whatever state it holds at that moment.
     */
    public ReqHotVideo request = new ReqHotVideo();

    /**
     * Display labels index-aligned with timeValues (five each); index 0 is the default tab label
     * and pairs with the "24h" that resetFilters sets.
     */
    public String[] constellationNames = new String[]{
             "24小时","近3天","近7天","近30天","近90天"};
    public String[] timeValues = new String[]{"24h","3d","7d","30d","90d"};

    /**
     * 1-based page counter: on page 1 a successful load replaces the list, and on higher pages it
     * appends.
     */
    public int pageIndex = 1;
    public int resultCode = 0;
    /**
     * Total row count reported by the server, compared against pageIndex * pageSize to decide
     * whether more pages exist.
     */
    public int totalCount;

    /**
     * Does nothing until the menu is bound and an account id is present; otherwise it moves the
     * time tab's label and selection back to the first entry, scrolls to the top and resets the
     * filters.
     */
    public void resetAndLoad(){
        if(dropDownMenu != null && !TextUtils.isEmpty(getAccountId())) {
            dropDownMenu.updateTabText(0,constellationNames[0]);
            constellationAdapter.setSelectedPosition(0);
            recyclerView.scrollToPosition(0);
            resetFilters();
            loadData(false);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so panels, adapters and listeners are built
        // only on the first call and survive later view recreations.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            ButterKnife.bind(this, rootView);

            View hotVideoView = getLayoutInflater().inflate(R.layout.layout_filter_hotvideo_view, null);
            ImageView ivAvatarTree = hotVideoView.findViewById(R.id.iv_avatar_tree);
            RecyclerView mRecyclerViewAvatarTree = hotVideoView.findViewById(R.id.rv_avatar);
            ImageView ivSexTree = hotVideoView.findViewById(R.id.iv_sex_tree);
            RecyclerView mRecyclerViewSexTree = hotVideoView.findViewById(R.id.rv_sex);
            ImageView ivVideotimeTree = hotVideoView.findViewById(R.id.iv_videotime_tree);
            RecyclerView mRecyclerViewVideotimeTree = hotVideoView.findViewById(R.id.rv_videotime);
            LinearLayout llShop = hotVideoView.findViewById(R.id.ll_isshop);
            CheckBox checkBox = hotVideoView.findViewById(R.id.cb_isshop);
            TextView tvSure = hotVideoView.findViewById(R.id.tv_sure);
            TextView tvClear = hotVideoView.findViewById(R.id.tv_clear);

            View customView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView mRecyclerViewConstellation = customView.findViewById(R.id.constellation);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            mRecyclerViewConstellation.setLayoutManager(flexboxLayoutManager);
            // The adapter gets a fixed-size list backed by constellationNames, so the time options
            // cannot be added to or removed through it.
            constellationAdapter = new ConstellationAdapter2(activity, Arrays.asList(constellationNames));
            mRecyclerViewConstellation.setAdapter(constellationAdapter);

            String[] sexNames = new String[]{"不限", "男", "女"};
            String[] videotimeNames = new String[]{"不限","0-15s", "16-30s", "31-60s", ">60s"};
            // Request values index-aligned with videotimeNames (five each); the duration listener
            // receives both the adapter and this array.
            String[] criticalPoints = new String[]{"不限", "0-15000", "16000-30000", "31000-60000", "60000-999999999999999"};

            mRecyclerViewSexTree.setLayoutManager(new HotVideoLayoutManager(this, activity));
            ConstellationAdapter2 sexAdapter = new ConstellationAdapter2(activity, Arrays.asList(sexNames));
            mRecyclerViewSexTree.setAdapter(sexAdapter);

            mRecyclerViewVideotimeTree.setLayoutManager(new HotVideoFlexLayoutManager(this, activity));
            ConstellationAdapter2 videotimeAdapter = new ConstellationAdapter2(activity, Arrays.asList(videotimeNames));
            mRecyclerViewVideotimeTree.setAdapter(videotimeAdapter);
            // Categories are laid out three per row.
            mRecyclerViewAvatarTree.setLayoutManager(new HotVideoGridLayoutManager(this, activity, 3));
            avatarAdapter = new ConstellationAdapter(activity);
            mRecyclerViewAvatarTree.setAdapter(avatarAdapter);
            // Supplies the expand/collapse footer view that avatarAdapter renders through the
            // holder callback.
            HotVideoFragment.CategoryItemHolder categoryItemHolder = new HotVideoFragment.CategoryItemHolder();
            avatarAdapter.setHolderCallback(categoryItemHolder);
            // Each arrow toggles only the list passed with it, so the three sections open and
            // close independently.
            ivAvatarTree.setOnClickListener(new HotVideoToggleClickListener(this, mRecyclerViewAvatarTree, ivAvatarTree));
            ivSexTree.setOnClickListener(new HotVideoToggleClickListener(this, mRecyclerViewSexTree, ivSexTree));
            ivVideotimeTree.setOnClickListener(new HotVideoToggleClickListener(this, mRecyclerViewVideotimeTree, ivVideotimeTree));
            checkBox.setOnCheckedChangeListener(new HotVideoProCheckListener(this));
            llShop.setOnClickListener(new HotVideoProClickListener(this, checkBox));
            constellationAdapter.setOnItemClickListener(new HotVideoTabSelectListener(this));
            sexAdapter.setOnItemClickListener(new HotVideoGenderPickListener(this, sexAdapter));
            videotimeAdapter.setOnItemClickListener(new HotVideoDurationPickListener(this, videotimeAdapter, criticalPoints));
            avatarAdapter.setOnItemClickListener(new HotVideoCategoryListener(this));
            tvSure.setOnClickListener(new HotVideoRefreshClickListener(this));
            // The clear button gets the duration and gender adapters and the checkbox so it can
            // reset their visible selections as well.
            tvClear.setOnClickListener(new HotVideoFilterClickListener(this, videotimeAdapter, sexAdapter, checkBox));

            // Titles and views are paired by index: position 0 is the time-range tab and position
            // 1 is the filter tab. updateTabText(0, ...) in resetAndLoad depends on this order.
            // Clearing first keeps exactly two entries in each list.
            tabViews.clear();
            tabViews.add(customView);
            tabViews.add(hotVideoView);

            tabTitles.clear();
            tabTitles.add(constellationNames[0]);
            tabTitles.add("筛选");

            // This list view becomes the content area shown under the drop-down menu.
            View mListView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = mListView.findViewById(R.id.mRefreshLayout);
            refreshFooter = mListView.findViewById(R.id.mRefreshFooter);
            recyclerView = mListView.findViewById(R.id.mRecyclerView);
            blankLayout = mListView.findViewById(R.id.ll_blank);
            noDataLayout = mListView.findViewById(R.id.ll_nodata);
            loadingLayout = mListView.findViewById(R.id.ll_load);
            hintText = mListView.findViewById(R.id.tv_hint);
            blankText = mListView.findViewById(R.id.tv_blank);

            TextView mExpertAdd = mListView.findViewById(R.id.tv_expert_add);
            mExpertAdd.setVisibility(View.GONE);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(mLayoutManager);
            // The cast relies on the RecyclerView's default item animator being a
            // SimpleItemAnimator; turning off change animations stops rows from flashing when they
            // are rebound.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);
            videoAdapter = new HotVideoAdapter(activity);
            videoAdapter.setOnItemClickListener(new HotVideoItemClickListener(this));
            recyclerView.setAdapter(videoAdapter);

            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new HotVideoRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new HotVideoLoadMoreListener(this));

            // setupMenu has to run after tabTitles and tabViews are filled, because it receives
            // both lists as they are at this point.
            dropDownMenu.setupMenu(tabTitles, tabViews, mListView);

            // The category request is asynchronous, so the first video load started by
            // resetFilters does not wait for categories to arrive.
            requester.getAuthorCategory(new HotVideoCategoryCallback(this));
            resetFilters();


        } else {
            // On reuse, the cached view may still be attached to its previous container; Android
            // lets a view have only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
    /**
     * Passing is_pro true on page 1 skips the full-screen loading state and leaves the current
     * list visible while the request runs.
     */
    public final void loadData(boolean is_pro){
        if(pageIndex == 1 && !is_pro){
            loadingLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }

        // The body is the request serialized by Gson, with request.getMap() sent alongside it; the
        // URL comes from the stored prefs entry for the search endpoint.
        requester.postAsync(requester.prefs.getUrl("API_AWEME_SEARCH"),
                new Gson().toJson(request), request.getMap(), new ApiCallback() {
                    @Override
                    public void onError(int errorno, String error) {
                        blankLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        showNoData(HotVideoFragment.this);
                        showNoMoreFooter(HotVideoFragment.this);
                    }

                    @Override
                    public void onFailure(IOException e) {
                        // Transport failure: shows the no-data layout instead of the blank one and
                        // ends any pending refresh or load-more animation.
                        showNetworkError();
                        noDataLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        loadingLayout.setVisibility(View.GONE);
                        blankLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String obj) {
                        try {
                            // optInt and optString yield 0 or an empty string for missing keys, so
                            // only a body that is not valid JSON reaches the catch block.
                            resultCode = new JSONObject(obj).optInt("code");
                            String msg = new JSONObject(obj).optString("msg");
                            String dataStr = new JSONObject(obj).optString("data");
                            // Codes 1006 and 1010 open the one-key login with that code and call
                            // MainActivity.selectTab; no list change is made.
                            if (resultCode == 1006 || resultCode == 1010) {
                                OneKeyLogin.showOneKeyLogin(activity, resultCode);
                                MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);

                            } else if (resultCode == 1003) {
                                refreshLayout.finishLoadMore();

                                startActivity(new Intent(getActivity(), VipActivity.class));

                            } else if (resultCode == 1013) {
                                refreshLayout.finishLoadMore();
                                startActivity(new Intent(getActivity(), VipActivity.class));

                            } else if (resultCode == 0) {
                                if (!TextUtils.isEmpty(dataStr)) {
                                    // The full body is parsed a second time with Gson into a typed
                                    // BaseResult to get the rows and the count.
                                    BaseResult<List<ResHotVideo>> result = new Gson().fromJson(obj, new TypeToken<BaseResult<List<ResHotVideo>>>() {
                                    }.getType());
                                    List<ResHotVideo> data = result.getData();
                                    totalCount = result.getCount();

                                    if (data != null && data.size() > 0) {
                                        // For example, page 1 with 20 rows replaces the adapter's
                                        // list, and page 2 with 20 more appends them for 40 shown.
                                        if (pageIndex == 1)
                                            videoAdapter.dataList = data;
                                        else
                                            videoAdapter.addData(data);
                                        blankLayout.setVisibility(View.GONE);
                                        refreshLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty or null data array shows the blank layout, even
                                        // when this is a later page.
                                        blankLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setVisibility(View.GONE);
                                    }

                                } else if (pageIndex == 1) {
                                    blankLayout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                    showNoData(HotVideoFragment.this);
                                }
                            } else if (pageIndex == 1) {

                                blankLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                showNoData(HotVideoFragment.this);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is handled like an error response: blank layout,
                            // no-data text and bottom footer.
                            e.printStackTrace();
                            blankLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            showNoData(HotVideoFragment.this);
                            showNoMoreFooter(HotVideoFragment.this);

                        } finally {
                            // Runs after every branch, including the login and VIP branches, so
                            // the loading view and refresh animations always end and the adapter
                            // is refreshed.
                            loadingLayout.setVisibility(View.GONE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            videoAdapter.notifyDataSetChanged();

                            // pageSize is the page size sent with the request. For example,
                            // with a size of 20 and totalCount 45: page 2 gives 40 < 45, so more
                            // pages load; page 3 gives 60 >= 45, so loading stops and the bottom
                            // footer is shown.
                            if (pageIndex * pageSize >= totalCount) {
                                refreshLayout.setNoMoreData(true);
                                showNoMoreFooter(HotVideoFragment.this);
                            } else {
                                refreshLayout.setNoMoreData(false);
                            }

                        }
                    }
                });
    }
    /**
     * Static helpers take the fragment explicitly, so the anonymous callback can call them with
     * HotVideoFragment.this.
     */
    public static void showNoData(HotVideoFragment fragment){
        fragment.hintText.setText("暂无数据");
        fragment.blankText.setVisibility(View.GONE);
    }
    public static void showNoMoreFooter(HotVideoFragment fragment){
        // Sets the footer text and hides the footer's search view, marking the end of the list.
        fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
        fragment.refreshFooter.getTv_search().setVisibility(View.GONE);
    }

    /**
     * Restores every filter to its default, returns to page 1 with pageSize as the page
     * size, and starts a load. Callers do not need to call loadData afterwards for the reset to
     * take effect.
     */
    public final void resetFilters() {
        // Going back to page 1 makes the next successful load replace the list instead of
        // appending.
        pageIndex = 1;
        request.setCategory(0);
        request.setDuration("不限");
        request.setFavorite_count("不限");
        request.setIs_pro(0);
        request.setKeyword("");
        request.setMore_age("不限");
        request.setMore_city("不限");
        // Gender uses a numeric default of 3, while the other unrestricted fields use the same
        // label string as the filter lists.
        request.setMore_gender(3);
        request.setMore_province("不限");
        request.setOrder_by("desc");
        request.setPage(pageIndex);
        request.setSize(pageSize);
        request.setSort("favoriteCount");
        // "24h" matches timeValues[0], the option that resetAndLoad reselects on the time tab.
        request.setTime("24h");
        loadData(false);
    }
    @Override
    public void onPause() {
        super.onPause();
        // The page name must be the same string passed to onPageStart in onResume, so the two calls pair
        // into one page visit.
        MobclickAgent.onPageEnd("热门视频榜");
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("热门视频榜");
    }
    @Override
    public void onNetworkConnected() {
        // A restored connection resets every filter and reloads from page 1.
        resetAndLoad();
    }
    @Override
    public void onNetworkDisconnected() {
        // Hides the loading view so it does not stay on screen while the network is down.
        loadingLayout.setVisibility(View.GONE);
    }
    @Override
    public void onInvisible() {
    }
    @Override
    public void onVisible() {
        // Closes an open drop-down menu whenever the fragment becomes visible again.
        if(dropDownMenu != null && dropDownMenu.isOpen())
            dropDownMenu.closeMenu();
    }
    @Override
    public void onTimeLimitReached() {
        // Reloads with the current pageIndex and request rather than resetting them.
        loadData(false);
    }

    // Footer of the category list that switches between the full and the short list
    public class CategoryItemHolder implements BaseListAdapter.ItemHolderCallback {

        @Override
        public View createView(ViewGroup parent) {
            // Each call inflates a fresh footer view without attaching it to the parent.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_constellation_layout, null);
        }

        @Override
        public void bindView(View convertView) {
            final TextView textView = (TextView) convertView.findViewById(R.id.text);
            textView.setTextColor(getResources().getColor(R.color.cl_fd7f2c));
            textView.setBackgroundResource(R.drawable.uncheck_bg);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a login, AppUtils.checkLogin returns false and the click changes
                    // nothing.
                    if (!AppUtils.checkLogin(activity))
                        return;

                    if (expandedCategories != null) {
                        // More than 11 items means the full list is currently shown
                        List<ResAuthorCategory> categories = avatarAdapter.getDataList();
                        // For example, with 20 categories in the full list and 11 in the short
                        // one, a click while 20 are shown switches to the short list and shows the
                        // expand label. A click while 11 are shown switches back. This works only
                        // while the short list has at most 11 items.
                        if (categories.size() > 11) {
                            textView.setText("展开更多");
                            avatarAdapter.dataList = collapsedCategories;
                        } else {
                            textView.setText("收起");
                            avatarAdapter.dataList = expandedCategories;
                        }
                        avatarAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
