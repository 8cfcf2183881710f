/*
 * Shows a paged ranking list that can be filtered by rank type, date, fans range, shop flag and
 * province/city, loaded by POSTing to "API_FANSRANK_TRADE". onCreateView builds the view once and
 * caches rootView: four filter panels and the list content are handed to DropDownMenu, and each
 * control gets a listener object built with this fragment. All filter state lives in the shared
 * request object plus pageIndex; resetAndLoad puts them back to page 1 and calls loadExperts,
 * whose callback switches between the loading, blank, no-data and list layouts. Network-state and
 * visibility hooks inherited from BaseFragment trigger resets or close the menu.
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

import app.adapter.ConstellationAdapter2;
import app.adapter.DropDownAdapter;
import app.adapter.ExpertAreaAdapter;

import app.listener2.BaseFragment;
import app.listener2.ExpertAreaAddClickListener;
import app.listener2.ExpertAreaCallback;
import app.listener2.ExpertAreaCityPickListener;
import app.listener2.ExpertAreaCityPickerListener;
import app.listener2.ExpertAreaConfirmListener;
import app.listener2.ExpertAreaFansListener;
import app.listener2.ExpertAreaItemClickListener;
import app.listener2.ExpertAreaLoadMoreListener;
import app.listener2.ExpertAreaMenuListener;
import app.listener2.ExpertAreaRefreshListener;
import app.listener2.ExpertAreaResetClickListener;
import app.listener2.ExpertAreaResetListener;
import app.listener2.ExpertAreaSearchClickListener;
import app.listener2.ExpertAreaSearchClickListener2;
import app.listener2.ExpertAreaShopCheckListener;
import app.listener2.ExpertAreaShopCheckListener2;
import app.listener2.ExpertAreaTabListener;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.req.ReqExpertArea;
import com.dorvovik.douyin_android.bean.result.ResArea;
import com.dorvovik.douyin_android.bean.result.ResExpertArea;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import net.ellazo.ApiCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 地域排行榜
 */
public class ExpertAreaFragment extends BaseFragment {
    /**
     * Filled by ExpertAreaFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and
     * null until then, which is why resetFilterMenu and onVisible check it.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    /**
     * One mutable request reused for every call; loadExperts serialises it as it stands, so any
     * field a listener or reset leaves set carries into the next request.
     */
    public ReqExpertArea request = new ReqExpertArea();
    public ExpertAreaAdapter expertAdapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public LinearLayout blankLayout, noDataLayout, loadingLayout;
    public TextView hintText, blankText;
    /**
     * Holds only the last page received; the adapter's dataList holds the accumulated rows.
     */
    public List<ResExpertArea.ExpertArea> experts;
    public View rootView;
    public ConstellationAdapter2 constellationAdapter;
    public DropDownAdapter categoryAdapter;
    public ConstellationAdapter2 fansAdapter;
    public CheckBox shopCheckBox;
    public List<ResArea> areas = new ArrayList<>();
    public WheelPicker provincePicker, cityPicker;
    /**
     * Labels for the first filter panel; index 0 is also its initial tab title.
     */
    public String[] rankTypes = {"日榜", "周榜", "月榜"};
    public List<View> filterViews = new ArrayList<>();
    /**
     * categories holds the date labels shown in the second panel and rankDates the matching date
     * values at the same index, so label i selects dateValue = rankDates.get(i).
     */
    public List<String> menuTitles = new ArrayList<>(), categories = new ArrayList<>(), rankDates = new ArrayList<>(),
            dayLabels = new ArrayList<>(), weekLabels = new ArrayList<>(), monthLabels = new ArrayList<>(),
            weekValues = new ArrayList<>(), monthValues = new ArrayList<>();
    public List<String> provinceNames, cityNames;
    /**
     * dateValue is copied into request on every resetAndLoad; the other strings are the current
     * key and area choices.
     */
    public String searchKey = "", dateValue = "", selectedProvince = "", selectedCity = "";
    public TextView addExpertText;
    /**
     * pageIndex starts at 1 and, together with the inherited pageSize and the server's totalCount,
     * decides whether load-more stays enabled.
     */
    public int totalCount, pageIndex = 1, sortIndex = 0, selectedFansIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment can outlive its view; the cached rootView is detached from its old parent
        // and returned again, so the filters, list and pickers are built only once, in the else
        // branch.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated without a parent so it can be attached to whichever container asks for it
            // later.
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            ButterKnife.bind(this, rootView);

            //初始化筛选选项
            dayLabels = AppUtils.getLast7DaysLabels();
            weekLabels = AppUtils.getRecentWeekRanges();
            monthLabels = AppUtils.getRecentMonths();
            weekValues = AppUtils.getRecentWeekEndDates();
            monthValues = AppUtils.getRecentMonthLastDays();

            // categories is the same list object as dayLabels, so the day labels are the initial
            // date panel.
            categories = dayLabels;
            rankDates = AppUtils.getLast7DaysDates();
            menuTitles.clear();
            menuTitles.add(rankTypes[0]);
            // get(0) here and at rankDates assumes the date lists are non-empty; an empty list
            // throws IndexOutOfBoundsException.
            menuTitles.add(categories.get(0));
            menuTitles.add("筛选");
            menuTitles.add("北京");
            dateValue = rankDates.get(0);

            // First panel: rank-type chips laid out in a flexbox grid.
            View view1 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            final RecyclerView typeRecycler = (RecyclerView) view1.findViewById(R.id.constellation);
            FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(activity);
            typeRecycler.setLayoutManager(flexboxLayoutManager1);
            constellationAdapter = new ConstellationAdapter2(activity, Arrays.asList(rankTypes));
            typeRecycler.setAdapter(constellationAdapter);

            // Second panel: a vertical list of date labels backed by the categories list.
            View view2 = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            final RecyclerView recyclerView1 = (RecyclerView) view2.findViewById(R.id.constellation);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
            recyclerView1.setLayoutManager(layoutManager2);
            categoryAdapter = new DropDownAdapter(activity, categories);
            recyclerView1.setAdapter(categoryAdapter);

            // Third panel: fans-range chips from R.array.fans_num, a shop checkbox, and confirm
            // and clear buttons; the checkbox and its surrounding row each get their own listener.
            final View view3 = getLayoutInflater().inflate(R.layout.layout_expert_item_filter3, null);
            RecyclerView recyclerView3 = (RecyclerView) view3.findViewById(R.id.fans_num);
            LinearLayout linearLayout3 = (LinearLayout)view3.findViewById(R.id.ll_isshop);
            shopCheckBox = (CheckBox)view3.findViewById(R.id.cb_isshop);
            //加载确认按钮
            TextView sumbitView = (TextView) view3.findViewById(R.id.tv_sure);
            TextView clearView = (TextView) view3.findViewById(R.id.tv_clear);
            FlexboxLayoutManager flexboxLayoutManager3 = new FlexboxLayoutManager(activity);
            recyclerView3.setLayoutManager(flexboxLayoutManager3);
            fansAdapter = new ConstellationAdapter2(activity, Arrays.asList(activity.getResources().getStringArray(R.array.fans_num)));
            recyclerView3.setAdapter(fansAdapter);

            // Fourth panel: province and city wheels, left empty until setupAreaPickers fills
            // them.
            final View view4 = getLayoutInflater().inflate(R.layout.layout_expert_area_filter, null);
            TextView dissView = (TextView) view4.findViewById(R.id.tv_diss);
            TextView sureView = (TextView) view4.findViewById(R.id.tv_sure);
            provincePicker = (WheelPicker) view4.findViewById(R.id.wp_province);
            cityPicker = (WheelPicker) view4.findViewById(R.id.wp_city);
            sureView.setOnClickListener(new ExpertAreaConfirmListener(ExpertAreaFragment.this));
            constellationAdapter.setOnItemClickListener(new ExpertAreaMenuListener(ExpertAreaFragment.this));
            categoryAdapter.setOnItemClickListener(new ExpertAreaTabListener(ExpertAreaFragment.this));
            fansAdapter.setOnItemClickListener(new ExpertAreaFansListener(ExpertAreaFragment.this));
            shopCheckBox.setOnCheckedChangeListener(new ExpertAreaShopCheckListener(ExpertAreaFragment.this));
            linearLayout3.setOnClickListener(new ExpertAreaShopCheckListener2(ExpertAreaFragment.this));
            sumbitView.setOnClickListener(new ExpertAreaResetListener(ExpertAreaFragment.this));
            clearView.setOnClickListener(new ExpertAreaResetClickListener(ExpertAreaFragment.this));

            // The add order must match menuTitles and the tab indices used by updateTabText: 0
            // rank type, 1 date, 2 filter, 3 area.
            filterViews.clear();
            filterViews.add(view1);
            filterViews.add(view2);
            filterViews.add(view3);
            filterViews.add(view4);

            //初始化内容布局
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = (SmartRefreshLayout)contentView.findViewById(R.id.mRefreshLayout);
            refreshFooter = (MRefreshFooter)contentView.findViewById(R.id.mRefreshFooter);
            recyclerView = (RecyclerView)contentView.findViewById(R.id.mRecyclerView);
            blankLayout = (LinearLayout)contentView.findViewById(R.id.ll_blank);
            noDataLayout = (LinearLayout)contentView.findViewById(R.id.ll_nodata);
            loadingLayout = (LinearLayout)contentView.findViewById(R.id.ll_load);
            hintText = (TextView)contentView.findViewById(R.id.tv_hint);
            blankText = (TextView)contentView.findViewById(R.id.tv_blank);
            addExpertText = (TextView)contentView.findViewById(R.id.tv_expert_add);
            // The add-expert link starts visible; updateBlankHint later shows or hides it along
            // with the search hint.
            addExpertText.setVisibility(View.VISIBLE);
            addExpertText.setOnClickListener(new ExpertAreaAddClickListener(ExpertAreaFragment.this));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(linearLayoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Starts empty; loadExperts replaces its dataList on page 1 and appends on later
            // pages.
            expertAdapter = new ExpertAreaAdapter(activity);
            expertAdapter.setOnItemClickListener(new ExpertAreaItemClickListener(ExpertAreaFragment.this));
            recyclerView.setAdapter(expertAdapter);

            //配置刷新布局
            refreshLayout.setEnableRefresh(true);
            // Pull-to-refresh and load-more are both on and are handled by the two listener
            // objects set below.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setReboundDuration(200);
            refreshLayout.setOnRefreshListener(new ExpertAreaRefreshListener(ExpertAreaFragment.this));
            refreshLayout.setOnLoadMoreListener(new ExpertAreaLoadMoreListener(ExpertAreaFragment.this));
            blankText.setOnClickListener(new ExpertAreaSearchClickListener(ExpertAreaFragment.this));

            //初始化列表数据
            resetAndLoad();

            //加载省市数据
            requester.getAsync(requester.prefs.getUrl("API_AREA_SEARCH"), new HashMap<>(), new ExpertAreaCallback(ExpertAreaFragment.this));
            //加载下拉列表
            dropDownMenu.setupMenu(menuTitles, filterViews, contentView);
        }

        // After the first call this is always the same View instance.
        return rootView;
    }

    /**
     * Only delegates; rootView is kept, so the next onCreateView reuses it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Goes back to page 1 and the default filters (fans 0, category 0, shop off, empty key, list
     * type 4) but keeps dateValue and whatever province and city ids request already holds, so an
     * area choice survives a reset.
     */
    public final void resetAndLoad(){
        pageIndex = 1;
        // Scrolls to the top first so the replaced first page is not shown partway down.
        recyclerView.scrollToPosition(0);
        request.setFans(0);
        request.setRankType(1);
        request.setCategory(0L);
        request.setDate(dateValue);
        request.setIsshop(0);
        request.setPageindex(pageIndex);
        request.setPagesize(pageSize);
        request.setListtype(4);
        request.setKey("");

        // false makes loadExperts show the full-screen loading layout for page 1.
        loadExperts(false);
    }

    /**
     * 加载排行榜数据
     */
    public final void loadExperts(boolean show) {
        //加载第一页时显示加载中
        if(pageIndex==1 && !show){
            // Only on page 1 with show false: everything but the loading layout is hidden, and the
            // no-more-data flag is cleared so load-more works again after an earlier end; with
            // show true the current layout stays.
            loadingLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.resetNoMoreData();
        }
        // The body is the JSON of request and request.getMap() supplies extra parameters; callers
        // must set request's page index before calling, while the pageIndex field is what the
        // callback uses for layout and paging decisions, so the two must agree.
        requester.postAsync(requester.prefs.getUrl("API_FANSRANK_TRADE"), new Gson().toJson(request), request.getMap(), new ApiCallback() {
            @Override
            public void onError(int code, String message) {
                // Error reported by the server: the blank layout replaces the list whatever the
                // page, and both hints are refreshed for the current request.
                showError(code, message);

                //设置布局显隐
                loadingLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                updateBlankHint(ExpertAreaFragment.this);
                updateFooterHint(ExpertAreaFragment.this);
            }

            @Override
            public void onFailure(IOException e) {
                // Transport failure: shows the no-data layout and stops any running refresh or
                // load-more animation.
                showNetworkError();

                //设置布局显隐
                noDataLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                loadingLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.GONE);
                updateBlankHint(ExpertAreaFragment.this);
                updateFooterHint(ExpertAreaFragment.this);
            }

            @Override
            public void onSuccess(String result) {
                //设置布局显隐
                loadingLayout.setVisibility(View.GONE);
                // Every parsed response first stops both the refresh and load-more indicators.
                noDataLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                try {
                    // optInt and optString return 0 and "" for missing keys, so a body without
                    // "code" is treated as code 0 and then needs non-empty data to count as
                    // success.
                    int code = new JSONObject(result).optInt("code");
                    String message = new JSONObject(result).optString("msg");
                    String data = new JSONObject(result).optString("data");
                    sortIndex = code;
                    // 1006 and 1010 open the one-key login with that code and switch MainActivity
                    // to its active tab; this and the other early returns skip the paging check
                    // below.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                        return;
                    } else if (code == 1003) {//跳转会员页
                        startActivity(new Intent(getActivity(), VipActivity.class));
                        return;
                    } else if(code == 1013){
                        refreshLayout.finishLoadMore();
                        startActivity(new Intent(getActivity(), VipActivity.class));
                        return;
                    }else if (code == 0 && !TextUtils.isEmpty(data)) {
                        // The whole body is parsed again with Gson into BaseResult<ResExpertArea>
                        // to get the typed list and the total count.
                        BaseResult<ResExpertArea> response = new Gson().fromJson(result, new TypeToken<BaseResult<ResExpertArea>>() {
                        }.getType());
                        ResExpertArea responseExpertArea = response.getData();
                        //总记录数
                        totalCount = response.getCount();
                        if (responseExpertArea != null) {
                            experts = responseExpertArea.getList();
                            if (experts != null && experts.size() > 0) {
                                // Page 1 replaces the adapter's rows, later pages append; with 20
                                // rows per page, page 2 brings the list from 20 to 40.
                                if (pageIndex == 1) {
                                    expertAdapter.dataList = experts;
                                } else {
                                    expertAdapter.addData(experts);
                                }
                                expertAdapter.notifyDataSetChanged();
                                blankLayout.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                // An empty page, even past page 1, hides the whole list and shows
                                // the blank layout.
                                blankLayout.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            blankLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                    } else {
                        blankLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        // Code 1002 shows the blank layout silently; every other code toasts the
                        // server message.
                        if (code != 1002) {
                            AppUtils.showToastView(context, message);
                        }
                        updateBlankHint(ExpertAreaFragment.this);
                    }

                    //是否能够加载更多
                    if(pageIndex*pageSize>=totalCount){
                        refreshLayout.setNoMoreData(true);
                        updateFooterHint(ExpertAreaFragment.this);
                    } else {
                        refreshLayout.setNoMoreData(false);
                    }
                } catch (JSONException e) {
                    // Unparseable JSON shows the blank layout and refreshes both hints.
                    e.printStackTrace();
                    blankLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    updateBlankHint(ExpertAreaFragment.this);
                    updateFooterHint(ExpertAreaFragment.this);
                }
            }
        });
    }

    /**
     * Picks the hint for an empty list from the current request: the search prompt, with the blank
     * and add-expert links, appears only when request.getKey() != "" holds, fans is 0 and the
     * province id equals 721879; otherwise the plain no-data text shows with both links hidden.
     */
    public static void updateBlankHint(ExpertAreaFragment fragment) {
        if(fragment.request.getKey()!="" && fragment.request.getFans()==0 && fragment.request.getProvinceId()==721879){
            fragment.hintText.setText("榜单中没有你想要的结果？");
            fragment.blankText.setVisibility(View.VISIBLE);
            fragment.addExpertText.setVisibility(View.VISIBLE);
        } else {
            fragment.hintText.setText("暂无数据");
            fragment.blankText.setVisibility(View.GONE);
            fragment.addExpertText.setVisibility(View.GONE);
        }
    }

    /**
     * Same condition as updateBlankHint, applied to the load-more footer; each time the search
     * link is shown it gets a new ExpertAreaSearchClickListener2.
     */
    public static void updateFooterHint(ExpertAreaFragment fragment) {
        if(fragment.request.getKey()!="" && fragment.request.getFans()==0 && fragment.request.getProvinceId()==721879){
            fragment.refreshFooter.getTv_blank().setText("榜单中没有你想要的结果？");
            fragment.refreshFooter.getTv_search().setVisibility(View.VISIBLE);
            fragment.refreshFooter.getTv_search().setOnClickListener(new ExpertAreaSearchClickListener2(fragment));
        } else {
            fragment.refreshFooter.getTv_blank().setText("我是有底线的~");
            fragment.refreshFooter.getTv_search().setVisibility(View.GONE);
        }
    }

    /**
     * 加载省市数据
     * @param areas 省市集合
     */
    public static void setupAreaPickers(ExpertAreaFragment fragment, List<ResArea> areas) {
        // Province names follow the order of areas; areas must be non-empty, since entry 0
        // supplies the default province and its cities.
        fragment.provinceNames = new ArrayList<>();
        for (ResArea area:areas) {
            fragment.provinceNames.add(area.getName());
        }
        // Selects the first province with city 0, titles the area tab with it and reloads page 1
        // right away, before the wheels are filled.
        fragment.request.setProvinceId(areas.get(0).getPid());
        fragment.request.setCityId(0L);
        fragment.dropDownMenu.updateTabText(3, fragment.provinceNames.get(0));
        //重新加载列表
        fragment.resetAndLoad();

        //加载省下拉数据
        fragment.provincePicker.setData(fragment.provinceNames);
        fragment.provincePicker.setSelectedItemTextColor(fragment.getResources().getColor(R.color.cl_fd7f2c));

        //初始化市级数据
        fragment.cityNames = new ArrayList<>();
        // "不限" takes position 0, so wheel position 0 matches city id 0 set above and position n is
        // city n-1 of the province.
        fragment.cityNames.add("不限");
        fragment.cityNames.addAll(areas.get(0).getCity());
        fragment.cityPicker.setData(fragment.cityNames);
        fragment.cityPicker.setSelectedItemPosition(0);
        // Both wheel listeners get the areas list passed in; this method does not assign
        // fragment.areas, which resetFilterMenu reads on its own.
        fragment.provincePicker.setOnWheelChangeListener(new ExpertAreaCityPickerListener(fragment, areas));
        fragment.cityPicker.setSelectedItemTextColor(fragment.getResources().getColor(R.color.cl_fd7f2c));
        fragment.cityPicker.setOnWheelChangeListener(new ExpertAreaCityPickListener(fragment, areas));
    }

    /**
     * 重置筛选菜单
     */
    public void resetFilterMenu() {
        // Does nothing until the menu is bound and getAccountId() is non-empty.
        if (null != dropDownMenu && !TextUtils.isEmpty(getAccountId())) {
            rankDates = categories = dayLabels;
            // Before hour 8 the date panel switches to the past-seven-days labels and dates,
            // otherwise to the last-seven-days ones; either way dateValue becomes the first date.
            if (isBeforeHour(8)) {
                categories = AppUtils.getPast7DaysLabels();
                rankDates = AppUtils.getPast7DaysDates();
                dateValue = AppUtils.getPast7DaysDates().get(0);
            } else {
                categories = dayLabels;
                rankDates = AppUtils.getLast7DaysDates();
                dateValue = AppUtils.getLast7DaysDates().get(0);
            }
            // Points the date adapter at the labels just chosen.
            categoryAdapter.dataList = categories;
            // Tab titles go back to their defaults; the area tab uses the first province name once
            // provinces are loaded, else "北京".
            dropDownMenu.updateTabText(0, rankTypes[0]);
            dropDownMenu.updateTabText(1, categories.get(0));
            dropDownMenu.updateTabText(2, "筛选");
            if (null != provinceNames && provinceNames.size() > 0) {
                dropDownMenu.updateTabText(3, provinceNames.get(0));
            } else {
                dropDownMenu.updateTabText(3, "北京");
            }
            // Each panel's selection, both wheels included, goes back to item 0.
            constellationAdapter.setSelectedPosition(0);
            categoryAdapter.setSelectedPosition(0);
            fansAdapter.setSelectedPosition(0);
            provincePicker.setSelectedItemPosition(0);
            cityPicker.setSelectedItemPosition(0);
            // Province and city fall back to the first area with city 0 only when the areas field
            // holds data.
            if (null != areas && areas.size() > 0) {
                selectedProvince = areas.get(0).getName();
                selectedCity = "不限";
                request.setProvinceId(areas.get(0).getPid());
                request.setCityId(0L);
            }

            recyclerView.scrollToPosition(0);
            // The shop flag is cleared in both request and the checkbox; resetAndLoad then resets
            // the rest and reloads page 1.
            request.setIsshop(0);
            shopCheckBox.setChecked(false);
            resetAndLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing opened here is closed in onPause under the same page name, so the two
        // strings must match.
        MobclickAgent.onPageStart("达人-地区排行榜");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("达人-地区排行榜");
    }

    /**
     * A reconnect resets every filter and reloads page 1, dropping the user's choices.
     */
    @Override
    public void onNetworkConnected() {
        //判断是否需要重置菜单
        resetFilterMenu();
    }

    @Override
    public void onNetworkDisconnected() {
        // Only hides the loading layout; whatever list or hint is showing stays.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVisible() {
        // Closes a dropdown left open when the fragment becomes visible again.
        if(dropDownMenu!=null && dropDownMenu.isOpen()){
            dropDownMenu.closeMenu();
        }
    }
    @Override
    public void onInvisible() {
    }

    @Override
    public void onTimeLimitReached() {
        // Reloads page 1 with the current date and area and the default values for every other
        // filter.
        resetAndLoad();
    }
}
