/*
 * Shows a paged ranking of experts by fan count, with a four-tab drop-down menu for rank type,
 * date, count filters and industry. onCreateView builds the views, popups and adapters once, keeps
 * them in rootView, wires listener objects that each receive this fragment, and starts the first
 * load. Query state lives in the shared request object: resetQueryAndLoad restores its defaults
 * and calls loadList. loadList posts the request and, in its callback, replaces or extends the
 * list and switches between the loading, blank, no-data and list views. resetFilter also resets
 * the tab texts and adapter selections, and does nothing until the menu is bound. Industry
 * categories arrive later through an EventBus event.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ConstellationAdapter;
import app.adapter.ConstellationAdapter2;
import app.adapter.DropDownAdapter;
import app.adapter.ExpertFansAdapter;

import net.ellazo.ApiCallback;

import app.listener2.BaseFragment;
import app.listener2.ExpertAreaFavoriteListener;
import app.listener2.ExpertFansAddExpertClickListener;
import app.listener2.ExpertFansCategoryListener;
import app.listener2.ExpertFansDateTabListener;
import app.listener2.ExpertFansItemClickListener;
import app.listener2.ExpertFansLoadMoreListener;
import app.listener2.ExpertFansRefreshListener;
import app.listener2.ExpertFansResetClickListener;
import app.listener2.ExpertFansResetClickListener2;
import app.listener2.ExpertFansSearchClickListener;
import app.listener2.ExpertFansSearchClickListener2;
import app.listener2.ExpertFansShopCheckListener;
import app.listener2.ExpertFansShopFilterListener;
import app.listener2.ExpertFansTabListener;
import app.listener2.ExpertFansTabSelectListener;
import app.listener2.ExpertFansVideoTabListener;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.req.ReqExpertFans;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;
import com.dorvovik.douyin_android.bean.result.ResExpertFans;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 达人粉丝总榜
 */
public class ExpertFansFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and null until the view is built, so resetFilter and onVisible
     * check it before use.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    /**
     * Inflated once and reused, so onCreateView builds the menus, adapters and listeners only on
     * its first call.
     */
    public View rootView;
    /**
     * Industry categories from the latest EventBus event that carried a non-empty "author" list;
     * each such event replaces the whole list.
     */
    public List<ResAuthorCategory> authorCategories = new ArrayList<>();
    /**
     * Single query object. The listener objects receive this fragment and can change it, and
     * loadList serializes whatever it holds at call time, so any change must be made before
     * loadList is called.
     */
    public ReqExpertFans request = new ReqExpertFans();
    /**
     * Shown in the rank-type popup; the first entry is the default text of tab 0.
     */
    public String[] rankTitles = {"日榜", "周榜", "月榜"};
    public List<View> popupViews = new ArrayList<>();
    public List<String>  menuTitles = new ArrayList<>();
    /**
     * Labels shown in the date popup: either dayLabels or the past-seven-day labels, depending on
     * the hour check.
     */
    public List<String> categoryNames = new ArrayList<>();
    /**
     * Date strings from the same seven-day choice as categoryNames; resetFilter shows the first
     * one as the text of tab 1.
     */
    public List<String> filterNames = new ArrayList<>();
    /**
     * The five date lists here are filled once in onCreateView from AppUtils.
     */
    public List<String> dayLabels = new ArrayList<>();
    public List<String> weekLabels = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    public List<String> monthValues = new ArrayList<>();

    public String keyword = "";
    public TextView hintTextView;
    public TextView blankTextView;
    public TextView expertAddTextView;
    public LinearLayout noDataLayout;
    public LinearLayout loadLayout;
    public  SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;
    public ExpertFansAdapter expertAdapter;
    public LinearLayout blankLayout;
    /**
     * Page that loadList requests, starting at 1; a response for page 1 replaces the adapter's
     * data and responses for later pages are appended.
     */
    public int pageIndex = 1;
    /**
     * Row count from the last response that reached the parsing step; used with pageIndex to
     * decide whether more pages exist.
     */
    public int totalCount;
    public List<ResExpertFans.ExpertFans> expertFans;
    public ConstellationAdapter2 rankTypeAdapter;
    public DropDownAdapter categoryAdapter;
    public ConstellationAdapter industryAdapter;
    /**
     * Code field of the last parsed response, stored even when that response leads to the login
     * prompt or the VIP screen.
     */
    public int resultCode = 0;
    /**
     * Date sent with every request. onCreateView and resetFilter set it from the first entry of the current
     * seven-day date list.
     */
    public String date = "";


    /**
     * Full reset, called when the network comes back: picks the date lists again, resets the tab
     * texts and every popup's selection, unchecks the shop box, then reloads through
     * resetQueryAndLoad. Returns at once when the menu is not bound yet or getAccountId is empty.
     */
    public void resetFilter() {
        if (dropDownMenu == null || TextUtils.isEmpty(getAccountId())) {
            return ;
        }
        filterNames = categoryNames = dayLabels;
        // When isBeforeHour(8) holds, the past-seven-day lists are used instead of the
        // last-seven-day ones, and date becomes the first entry of whichever date list is chosen.
        if (isBeforeHour(8)) {
            categoryNames = AppUtils.getPast7DaysLabels();
            filterNames = AppUtils.getPast7DaysDates();
            date = AppUtils.getPast7DaysDates().get(0);
        } else {
            categoryNames = dayLabels;
            filterNames = AppUtils.getLast7DaysDates();
            date = AppUtils.getLast7DaysDates().get(0);
        }
        // The date popup's adapter gets the label list chosen above.
        categoryAdapter.dataList = categoryNames;
        /**初始化指示器*/
        dropDownMenu.updateTabText(0, rankTitles[0]);
        // Tab indices 0 to 3 follow the order of menuTitles and popupViews built in onCreateView: rank type,
        // date, filter, industry.
        dropDownMenu.updateTabText(1, filterNames.get(0));
        dropDownMenu.updateTabText(2, "筛选");
        dropDownMenu.updateTabText(3, "全部");
        /**设置筛选菜单中的默认选中选项*/

        rankTypeAdapter.setSelectedPosition(0);
        // Every popup adapter goes back to position 0, its first item.
        categoryAdapter.setSelectedPosition(0);

        likeNumAdapter.setSelectedPosition(0);
        fansNumAdapter.setSelectedPosition(0);
        videoNumAdapter.setSelectedPosition(0);
        industryAdapter.setSelectedPosition(0);
        recyclerView.scrollToPosition(0);

        // If the box was checked, unchecking it fires the ExpertFansShopCheckListener set in onCreateView
        // before the query below is reset.
        isShopCheckBox.setChecked(false);

        // Runs after the menu reset so the request goes out with the date chosen above.
        resetQueryAndLoad();
    }

    /**
     * Sets the request to first page, rank type 1, page size 30, all numeric filters and the shop
     * flag 0, an empty key and the current date field, then loads. Adapter selections and tab
     * texts are left as they are.
     */
    public final  void resetQueryAndLoad() {
        pageIndex = 1;
        recyclerView.scrollToPosition(0);
        request.setFans(0);
        request.setRankType(1);

        request.setCategory(0);
        request.setFavorite(0);

        // date must already have been set by onCreateView or resetFilter; otherwise its initial
        // value is sent.
        request.setDate(date);
        request.setIsshop(0);

        request.setListtype(0);
        request.setPageindex(pageIndex);
        request.setPagesize(30);

        request.setVideo(0);

        request.setKey("");
        loadList(false);
    }


    /**
     * isLoadMore only decides which views are shown before the call; whether the result replaces
     * or extends the list depends on pageIndex when the response arrives.
     */
    public final void loadList(final boolean isLoadMore) {
        // A first-page load that is not a load-more shows the loading view in place of the list
        // and clears the no-more-data flag, so paging starts over; a load-more keeps the list on
        // screen.
        if (pageIndex == 1 && !isLoadMore) {
            loadLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }
        // The body is the request turned into JSON by Gson, request.getMap() is passed alongside
        // it, and the URL is read from prefs under the key API_FANSRANK.
        requester.postAsync(requester.prefs.getUrl("API_FANSRANK"),
                new Gson().toJson(request), request.getMap(),
                new ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // Each field comes from a fresh parse of the same text; malformed text
                        // throws JSONException and goes to the catch block below.
                        int code = new JSONObject(result).optInt("code");
                        String msg = new JSONObject(result).optString("msg");
                        String data = new JSONObject(result).optString("data");
                        resultCode = code;
                        // Codes 1006 and 1010 open the one-key login with that code and move
                        // MainActivity to its active tab. The return still passes through finally,
                        // which hides the loading view and updates the paging state.
                        if(code == 1006 || code == 1010) {
                            OneKeyLogin.showOneKeyLogin(activity, code);
                            MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                            return;
                        }
                        // Codes 1003 and 1013 end any load-more animation and open VipActivity
                        // without touching the list.
                        if(code == 1003) {
                            refreshLayout.finishLoadMore();
                            startActivity(new Intent(getActivity(), VipActivity.class));
                            return ;
                        }

                        if(code == 1013) {
                            refreshLayout.finishLoadMore();
                            startActivity(new Intent(getActivity(), VipActivity.class));
                            return ;
                        }

                        // Only code 0 with a non-empty data field is parsed; Gson reads the whole
                        // text again as BaseResult so that the total count is read along with the
                        // list.
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            BaseResult<ResExpertFans> baseResult = new Gson().fromJson(result,
                                    new TypeToken<BaseResult<ResExpertFans>>() {
                                    }.getType());

                            ResExpertFans resData = baseResult.getData();
                            totalCount = baseResult.getCount();
                            if (resData != null) {
                                expertFans = resData.getList();
                                //has data
                                if (expertFans != null && expertFans.size() > 0) {
                                    // pageIndex is read when the response arrives, so it must
                                    // still hold the page that was requested.
                                    if (pageIndex == 1) {
                                        expertAdapter.dataList = expertFans;
                                    } else {
                                        expertAdapter.addData(expertFans);
                                    }
                                    // 显示  隐藏
                                    blankLayout.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty or missing list hides the list view on any page,
                                    // not only on the first.
                                    blankLayout.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                blankLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }


                        } else {
                            // Every other code except 1002 shows msg as a toast. Only a failed
                            // first page switches to the blank view; on later pages the rows
                            // already loaded stay visible.
                            if(code != 1002)AppUtils.showToastView(context, msg);
                            //不显示数据
                            if (pageIndex == 1) {
                                blankLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                                showEmptyHint(ExpertFansFragment.this);
                            }
                        }

                    } catch (JSONException e) {
                        //数据解析失败 隐藏数据
                        e.printStackTrace();
                        // Malformed JSON is handled like an empty result: blank view, with both
                        // the blank hint and the footer hint updated.
                        blankLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        showEmptyHint(ExpertFansFragment.this);
                        showEmptyFooterHint(ExpertFansFragment.this);
                    }finally {
                        // Runs after every branch, the early returns included, so the loading view
                        // is always hidden and both refresh animations end; the adapter is redrawn
                        // even when its data did not change.
                        loadLayout.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        expertAdapter.notifyDataSetChanged();

                        //已经加载完所有数据
                        if (pageIndex * pageSize >= totalCount) {
                            refreshLayout.setNoMoreData(true);
                            showEmptyFooterHint(ExpertFansFragment.this);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }

                    }

                }

                // Network failure shows the no-data view and showNetworkError's message rather
                // than the blank view, ends both refresh animations and updates both hints.
                @Override
                public void onFailure(IOException e) {
                    //数据获取失败
                    showNetworkError();
                    noDataLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    loadLayout.setVisibility(View.GONE);
                    blankLayout.setVisibility(View.GONE);
                    showEmptyHint(ExpertFansFragment.this);
                    showEmptyFooterHint(ExpertFansFragment.this);
                }

                // Server-reported error: passes the code and message to showError, hides the
                // loading, list and no-data views and shows the blank view with both hints.
                @Override
                public void onError(int errorCode, String msg) {
                    //数据获取异常
                    showError(errorCode, msg);
                    noDataLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    loadLayout.setVisibility(View.GONE);
                    //不显示数据
                    blankLayout.setVisibility(View.VISIBLE);
                    showEmptyHint(ExpertFansFragment.this);
                    showEmptyFooterHint(ExpertFansFragment.this);
                }
            });

    }

    /*---------------------TabMenu 数据列表-----------------------*/
    public ConstellationAdapter2 likeNumAdapter;
    /**
     * The like, fan and video count adapters of the filter popup; resetFilter sets each one back
     * to position 0.
     */
    public ConstellationAdapter2 fansNumAdapter;
    public ConstellationAdapter2 videoNumAdapter;

    public CheckBox isShopCheckBox;

    /**
     * Builds everything on the first call only. Later calls return the cached rootView after
     * detaching it from its old parent, because a view that still has a parent cannot be added to
     * a new one.
     */
    @Override
    public View onCreateView(LayoutInflater ins, ViewGroup vg,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }

        } else {
            rootView = ins.inflate(
                    R.layout.layout_list_dropdownmenu, null);
            //referencing views
            ButterKnife.bind(this, rootView);
            //初始化时间数据
            dayLabels = AppUtils.getLast7DaysLabels();
            weekLabels = AppUtils.getRecentWeekRanges();
            monthLabels = AppUtils.getRecentMonths();
            weekValues = AppUtils.getRecentWeekEndDates();
            monthValues = AppUtils.getRecentMonthLastDays();

            /**Menu菜单中的 数据  集合*/
            categoryNames = dayLabels;
            filterNames = AppUtils.getLast7DaysDates();
            menuTitles.clear();
            // The tab order here must match popupViews below, because resetFilter updates tabs by
            // these indices. The date title is read before the hour check, so it comes from
            // dayLabels.
            menuTitles.add(rankTitles[0]);
            menuTitles.add(categoryNames.get(0));
            menuTitles.add("筛选");
            menuTitles.add("全部");
            // Same hour check as in resetFilter. It runs after the menu titles are taken, and it
            // replaces the date lists and sets date before the first load.
            if (isBeforeHour(8)) {
                categoryNames = AppUtils.getPast7DaysLabels();
                filterNames = AppUtils.getPast7DaysDates();
                date =  AppUtils.getPast7DaysDates().get(0);
            } else {
                categoryNames = dayLabels;
                filterNames = AppUtils.getLast7DaysDates();
                date = AppUtils.getLast7DaysDates().get(0);
            }
            /**init popMenu views*/
            //榜单类型 横向列表
            View rankTypeView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            RecyclerView rankTyeListView = (RecyclerView) rankTypeView.findViewById(R.id.constellation);
            rankTyeListView.setLayoutManager(new FlexboxLayoutManager(activity));
            // Rank-type popup: a wrapping flex list of the three rank titles.
            rankTypeAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTitles));
            rankTyeListView.setAdapter(rankTypeAdapter);

            View categoryView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView categoryListView = (RecyclerView) categoryView.findViewById(R.id.constellation);
            categoryListView.setLayoutManager(new LinearLayoutManager(activity));
            // Date popup: a vertical list of the date labels chosen above.
            categoryAdapter = new DropDownAdapter(activity, categoryNames);
            categoryListView.setAdapter(categoryAdapter);
            // Filter popup with like, fan and video count lists from string-array resources, a
            // shop-only row and checkbox, and confirm and clear buttons.
            View filterView = getLayoutInflater().inflate(R.layout.layout_expert_fans_filter3, null);
            RecyclerView dianzan_num = (RecyclerView)filterView.findViewById(R.id.dianzan_num);
            RecyclerView fans_num = (RecyclerView)filterView.findViewById(R.id.fans_num);
            RecyclerView video_num = (RecyclerView)filterView.findViewById(R.id.video_num);
            LinearLayout ll_isshop = (LinearLayout)filterView.findViewById(R.id.ll_isshop);
            isShopCheckBox = (CheckBox)filterView.findViewById(R.id.cb_isshop);
            TextView tv_sure = (TextView)filterView.findViewById(R.id.tv_sure);
            TextView tv_clear = (TextView)filterView.findViewById(R.id.tv_clear);

            dianzan_num.setLayoutManager(new FlexboxLayoutManager(activity));
            likeNumAdapter = new ConstellationAdapter2(activity, Arrays.asList(activity.getResources().getStringArray(R.array.dz_num)));
            dianzan_num.setAdapter(likeNumAdapter);

            fans_num.setLayoutManager(new FlexboxLayoutManager(activity));
            fansNumAdapter = new ConstellationAdapter2(activity, Arrays.asList(activity.getResources().getStringArray(R.array.fans_num)));
            fans_num.setAdapter(fansNumAdapter);

            video_num.setLayoutManager(new FlexboxLayoutManager(activity));
            videoNumAdapter = new ConstellationAdapter2(activity, Arrays.asList(activity.getResources().getStringArray(R.array.video_num)));
            video_num.setAdapter(videoNumAdapter);
            /*行业菜单*/
            View typeView = getLayoutInflater().inflate(R.layout.layout_filter_title_custom_view, null);
            RecyclerView industryListView = (RecyclerView)typeView.findViewById(R.id.constellation);
            ((TextView) typeView.findViewById(R.id.tv_screen_title)).setText("达人行业");
            industryListView.setLayoutManager(new FlexboxLayoutManager(activity));
            // The industry popup starts empty; getEventData fills it once categories arrive.
            industryAdapter = new ConstellationAdapter(activity);
            industryListView.setAdapter(industryAdapter);

            /*
             * 各菜单的数据项点击事件
             */
            rankTypeAdapter.setOnItemClickListener(new ExpertFansTabSelectListener(this));
            categoryAdapter.setOnItemClickListener(new ExpertFansDateTabListener(this));
            likeNumAdapter.setOnItemClickListener(new ExpertAreaFavoriteListener(this));
            fansNumAdapter.setOnItemClickListener(new ExpertFansTabListener(this));
            videoNumAdapter.setOnItemClickListener(new ExpertFansVideoTabListener(this));
            isShopCheckBox.setOnCheckedChangeListener(new ExpertFansShopCheckListener(this));
            ll_isshop.setOnClickListener(new ExpertFansShopFilterListener(this));
            tv_sure.setOnClickListener(new ExpertFansResetClickListener2(this));
            tv_clear.setOnClickListener(new ExpertFansResetClickListener(this));


            industryAdapter.setOnItemClickListener(new ExpertFansCategoryListener(this));

            /*
             *populate菜单 数据
             */
            popupViews.clear();
            popupViews.add(rankTypeView);
            popupViews.add(categoryView);
            popupViews.add(filterView);

            popupViews.add(typeView);

            //初始化刷新布局
            View refreshView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            // The list, its footer and the blank, no-data and loading views all come from this
            // separate layout, which is handed to dropDownMenu.setupMenu below.
            refreshLayout = (SmartRefreshLayout) refreshView.findViewById(R.id.mRefreshLayout);
            refreshFooter = (MRefreshFooter) refreshView.findViewById(R.id.mRefreshFooter);
            recyclerView = (RecyclerView) refreshView.findViewById(R.id.mRecyclerView);
            blankLayout = (LinearLayout) refreshView.findViewById(R.id.ll_blank);
            noDataLayout = (LinearLayout) refreshView.findViewById(R.id.ll_nodata);
            loadLayout = (LinearLayout) refreshView.findViewById(R.id.ll_load);
            hintTextView = (TextView) refreshView.findViewById(R.id.tv_hint);
            blankTextView = (TextView) refreshView.findViewById(R.id.tv_blank);
            expertAddTextView = (TextView) refreshView.findViewById(R.id.tv_expert_add);
            // The add-expert link starts visible; showEmptyHint later shows or hides it.
            expertAddTextView.setVisibility(View.VISIBLE);
            expertAddTextView.setOnClickListener(new  ExpertFansAddExpertClickListener(this));

            //设置列表布局方式

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
            //禁用 change 动画  局部刷新会闪烁
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
            itemAnimator.setSupportsChangeAnimations(false);

            expertAdapter = new ExpertFansAdapter(activity);
            expertAdapter.setOnItemClickListener(new ExpertFansItemClickListener(this));
            recyclerView.setAdapter(expertAdapter);
            // Pull-to-refresh and load-more both go to listener objects that receive this
            // fragment; the rebound duration is set to 200.
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);

            refreshLayout.setOnRefreshListener(new ExpertFansRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new ExpertFansLoadMoreListener(this));

            blankTextView.setOnClickListener(new ExpertFansSearchClickListener(this));
            //初始化数据
            resetQueryAndLoad();
            dropDownMenu.setupMenu(menuTitles, popupViews, refreshView);

            resetQueryAndLoad();
        }
        return rootView;
    }


    @Override
    public void onPause() {
        // 标记生命周期回调已执行
        super.onPause();
        // The page name must match the one in onResume so that the analytics start and end calls
        // pair up.
        MobclickAgent.onPageEnd("达人-粉丝总榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("达人-粉丝总榜");
    }
    /**
     * Event Bus 的订阅响应函数
     * 更新 数据
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(Map data) {
        if (data != null) {
            List<ResAuthorCategory> authors = (List<ResAuthorCategory>) data.get("author");
            if (authors != null && authors.size() > 0) {
                this.authorCategories = authors;
                // Events can arrive before onCreateView has built the adapter. The list is then only kept in
                // authorCategories.
                if (industryAdapter != null) {
                    industryAdapter.dataList = authors;
                    industryAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Override
    public void onNetworkConnected() {
        // A restored connection resets all filters and the menu, not just the current page.
        resetFilter();
    }

    @Override
    public void onNetworkDisconnected() {
        // Only hides the loading view; the list and the other views keep their state.
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onVisible() {
        // Becoming visible closes a popup that was left open, if the menu is bound.
        if (dropDownMenu != null && dropDownMenu.isOpen()) {
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onTimeLimitReached() {
        // Reloads the first page with default query values and the current date field; menu tab
        // texts and selections stay unchanged.
        resetQueryAndLoad();
    }

    /**
     * Static, so the callback and other classes can pass the fragment in. Shows the search prompt
     * with visible search and add-expert links when the key comparison holds and the category,
     * fans, favorite and video filters are all 0; otherwise shows the plain no-data text and hides
     * both links.
     */
    public static void showEmptyHint(ExpertFansFragment fragment) {
        if (fragment.request.getKey() != ""
                && fragment.request.getCategory() == 0
                && fragment.request.getFans() == 0
                && fragment.request.getFavorite() == 0
                && fragment.request.getVideo() == 0
                ) {
            fragment.hintTextView.setText("榜单中没有你想要的结果？");
            fragment.blankTextView.setVisibility(View.VISIBLE);
            fragment.expertAddTextView.setVisibility(View.VISIBLE);
        } else {
            fragment.hintTextView.setText("暂无数据");
            fragment.blankTextView.setVisibility(View.GONE);
            fragment.expertAddTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Same condition as showEmptyHint, applied to the list footer. The prompt branch shows the
     * footer search link and attaches a new ExpertFansSearchClickListener2 on each call; the other
     * branch shows the end-of-list text and hides the link.
     */
    public static void showEmptyFooterHint(ExpertFansFragment fragment) {
        if (fragment.request.getKey() != ""
                && fragment.request.getCategory() == 0
                && fragment.request.getFans() == 0
                && fragment.request.getFavorite() == 0
                && fragment.request.getVideo() == 0
                ) {
            fragment.refreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            fragment.refreshFooter.getTv_search().setVisibility(View.VISIBLE);
            fragment.refreshFooter.getTv_search().setOnClickListener(new ExpertFansSearchClickListener2(fragment));

        } else {
            fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            fragment.refreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }
}
