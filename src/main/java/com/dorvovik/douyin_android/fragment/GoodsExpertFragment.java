/*
 * Shows a single-page ranking list of goods experts under a two-tab drop-down menu: the first tab
 * holds a one-entry rank-type filter and the second a list of recent day labels. onCreateView
 * builds the views once and keeps rootView for reuse. loadRanks sends the current keyword and
 * timeValue to the rank endpoint, and its callback switches between the loading, blank and list
 * layouts. onNetworkConnected sets both menu selections, the keyword and the date back to their
 * first entries before reloading. showResult is the shared switch between the list and the blank
 * view that the response paths call.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.ConstellationAdapter2;
import app.adapter.DropDownAdapter;
import app.adapter.GoodsExpertRankAdapter;

import net.ellazo.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResGoodsExpertRanks;
import com.dorvovik.douyin_android.view.DropDownMenu;
import com.dorvovik.douyin_android.view.MRefreshFooter;


import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.listener.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener2.BaseFragment;
import app.listener2.GoodsExpertItemClickListener;
import app.listener2.GoodsExpertMenuListener;
import app.listener2.GoodsExpertSearchClickListener;
import app.listener2.GoodsExpertTabListener;

import app.util.AppUtils;
import app.util.OneKeyLogin;


public class GoodsExpertFragment extends BaseFragment {

    /**
     * ButterKnife fills this from R.id.dropDownMenu during ButterKnife.bind in onCreateView; the
     * other view fields below are looked up by hand from the inflated list layout, so they stay
     * null until onCreateView has run.
     */
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    public SmartRefreshLayout refreshLayout;
    public MRefreshFooter refreshFooter;
    public RecyclerView recyclerView;
    public LinearLayout blankLayout;
    public LinearLayout loadingLayout;

    /**
     * Kept across onCreateView calls so the view tree, its adapters and any loaded rows are built
     * only once per fragment instance.
     */
    public View rootView;
    /**
     * Order matters: index 0 is the rank-type panel and index 1 the date panel, matching the order
     * of menuTitles and the tab indexes passed to updateTabText.
     */
    public List<View> filterViews = new ArrayList<>();
    public GoodsExpertRankAdapter rankAdapter;

    /**
     * The single entry is both the first tab's title and the only item offered by filterAdapter.
     */
    public String[] dayRankTitles = {"日榜"};
    public List<String> menuTitles = new ArrayList<>();

    /**
     * Assigned the same list object as dayLabels, so its entries are the day labels shown in the
     * date panel; timeNames holds the dates at matching positions, and entry 0 of each is the
     * default selection.
     */
    public List<String> constellationNames = new ArrayList<>();
    public List<String> timeNames = new ArrayList<>();

    public List<String> dayLabels = new ArrayList<>();
    public List<String> weekLabels = new ArrayList<>();
    public List<String> monthLabels = new ArrayList<>();
    public List<String> weekValues = new ArrayList<>();
    public List<String> monthValues = new ArrayList<>();

    /**
     * Both are read once at the start of loadRanks, so a change only takes effect on the next
     * request; an empty keyword is still sent, as an empty parameter.
     */
    public String timeValue = "";
    public String keyword = "";//关键词

    public List<ResGoodsExpertRanks> ranks;
    public ConstellationAdapter2 filterAdapter;
    public DropDownAdapter typeAdapter;

    public GoodsExpertFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused rootView that is still attached to an earlier container is detached first,
        // because a View can have only one parent and attaching it again would otherwise throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_list_dropdownmenu, null);
            ButterKnife.bind(this, rootView);
            // These label and value lists come from AppUtils date helpers and are computed only
            // when the view is first built.
            dayLabels = AppUtils.getLast7DaysLabels();
            weekLabels = AppUtils.getRecentWeekRanges();
            monthLabels = AppUtils.getRecentMonths();
            weekValues = AppUtils.getRecentWeekRangeDates();
            monthValues = AppUtils.getRecentMonthRanges();

            constellationNames = dayLabels;
            timeNames = AppUtils.getLast7DaysDates();


            menuTitles.clear();
            menuTitles.add(dayRankTitles[0]);
            // Tab 1 starts on the first day label, which requires the day-label and date lists to
            // be non-empty, since get(0) throws IndexOutOfBoundsException on an empty list.
            menuTitles.add(constellationNames.get(0));
            // The first date entry becomes the initial time value sent with each request.
            timeValue = timeNames.get(0);

            // The rank-type panel uses a FlexboxLayoutManager so its items can wrap across rows,
            // while the date panel below uses a vertical LinearLayoutManager.
            View constellationView = getLayoutInflater().inflate(R.layout.layout_filter_custom_view_across, null);
            RecyclerView constellationList = constellationView.findViewById(R.id.constellation);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            constellationList.setLayoutManager(flexboxLayoutManager);
            filterAdapter = new ConstellationAdapter2(activity, Arrays.asList(dayRankTitles));
            constellationList.setAdapter(filterAdapter);

            View type1Layout = getLayoutInflater().inflate(R.layout.layout_filter_custom_view, null);
            RecyclerView type1List = type1Layout.findViewById(R.id.constellation);
            type1List.setLayoutManager(new LinearLayoutManager(activity));
            typeAdapter = new DropDownAdapter(activity, constellationNames);
            type1List.setAdapter(typeAdapter);

            filterAdapter.setOnItemClickListener(new GoodsExpertMenuListener(this));
            typeAdapter.setOnItemClickListener(new GoodsExpertTabListener(this));

            filterViews.clear();
            filterViews.add(constellationView);
            filterViews.add(type1Layout);

            View listView = LayoutInflater.from(activity).inflate(R.layout.layout_list_refresh, null);
            refreshLayout = listView.findViewById(R.id.mRefreshLayout);
            refreshFooter = listView.findViewById(R.id.mRefreshFooter);
            recyclerView = listView.findViewById(R.id.mRecyclerView);
            blankLayout = listView.findViewById(R.id.ll_blank);
            loadingLayout = listView.findViewById(R.id.ll_load);
            TextView tvBlank = listView.findViewById(R.id.tv_blank);
            TextView tv_add_expert = listView.findViewById(R.id.tv_expert_add);
            tv_add_expert.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            // Change animations are turned off for the list's item animator; the cast relies on
            // the RecyclerView's default animator being a SimpleItemAnimator.
            recyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            rankAdapter = new GoodsExpertRankAdapter(activity);
            rankAdapter.setOnItemClickListener(new GoodsExpertItemClickListener(this));
            recyclerView.setAdapter(rankAdapter);
            // Pull-to-refresh and load-more are both disabled because the list is filled from a
            // single request with no paging; after each successful response the footer is marked
            // as having no more data.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            tvBlank.setOnClickListener(new GoodsExpertSearchClickListener(this));
            loadRanks(false);
            // setupMenu receives the two titles, the two filter panels in the same order, and the
            // list layout as the content shown under the menu.
            dropDownMenu.setupMenu(menuTitles, filterViews, listView);
            loadRanks(false);

        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Uses the same page name as onPageStart in onResume, so the two analytics calls pair up.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商品-达人销量榜");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("商品-达人销量榜");

    }

    @Override
    public void onNetworkConnected() {
        // Runs only once the view has been built and an account id is present; otherwise nothing
        // is reset or reloaded.
        if (dropDownMenu != null && !TextUtils.isEmpty(getAccountId())) {
            constellationNames = dayLabels;
            timeNames = AppUtils.getLast7DaysDates();

            //标题
            dropDownMenu.updateTabText(0, dayRankTitles[0]);
            // The tab texts, both adapter selections and timeValue all go back to position 0
            // together, so the menu shows the same filter that the next request uses.
            dropDownMenu.updateTabText(1, constellationNames.get(0));

            filterAdapter.setSelectedPosition(0);//选择状态恢复第一
            typeAdapter.setSelectedPosition(0);//选择状态恢复第一
            keyword = "";
            // Here the time value comes from the time-name list, as in onCreateView.
            timeValue = timeNames.get(0);
            //刷新
            recyclerView.scrollToPosition(0);
            loadRanks(false);
        }
    }

    @Override
    public void onNetworkDisconnected() {
        // Only hides the loading overlay; whichever of the list or blank layout was showing stays
        // as it is.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVisible() {
        if (dropDownMenu != null) {
            if (dropDownMenu.isOpen()) {//菜单打开 先关闭
                dropDownMenu.closeMenu();
            }
        }
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onTimeLimitReached() {
        // Passing true reloads without showing the loading overlay or hiding the current list, so
        // the existing rows stay visible until the response replaces them.
        loadRanks(true);
    }

    /**
     * When useCache is false, the loading overlay replaces both the list and the blank layout, and
     * the footer's no-more-data state is cleared; when true, the visible layouts are left alone.
     * In both cases one GET is sent, and the callback below decides what is shown afterwards.
     */
    public final void loadRanks(boolean useCache) {
        if (!useCache) {
            loadingLayout.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);

            refreshLayout.resetNoMoreData();
        }

        // The query string and the params map below are both built from this one snapshot of
        // keyword and timeValue.
        String keyword = this.keyword;
        String time = this.timeValue;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                e.getMessage();
                loadingLayout.setVisibility(View.GONE);
                blankLayout.setVisibility(View.GONE);
                // On an IO failure all three layouts end up hidden, so neither the old list nor
                // the blank view is shown.
                refreshLayout.setVisibility(View.GONE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                loadingLayout.setVisibility(View.GONE);

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                try {
                    // Missing keys yield 0 or an empty string through optInt and optString, so a
                    // body with no code field is handled as code 0.
                    int code = new JSONObject(response).optInt("code");
                    String msg = new JSONObject(response).optString("msg");
                    String data = new JSONObject(response).optString("data");

                    // Codes 1006 and 1010 open the one-key login for that code and call
                    // MainActivity.instance.selectTab with the active tab index and 0. The
                    // callback then returns without changing the list or blank layout, apart from
                    // the loading overlay already hidden above.
                    if (code == 1006 || code == 1010) {
                        OneKeyLogin.showOneKeyLogin(activity, code);
                        MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
                        return;
                    }
                    // Code 1013 opens VipActivity and, like the login case, returns with the list
                    // layouts unchanged.
                    if (code == 1013) {
                        refreshLayout.finishLoadMore();
                        Intent intent = new Intent(getActivity(), VipActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Gson parses the whole body again into a typed BaseResult. A non-empty list
                    // replaces the adapter's rows through clear followed by addData. An empty or
                    // null list shows the blank layout and leaves the old rows in the adapter.
                    if (code == 0 && !TextUtils.isEmpty(data)) {//请求成功
                        BaseResult<List<ResGoodsExpertRanks>> baseResult = new Gson().fromJson(response,
                                new TypeToken<BaseResult<List<ResGoodsExpertRanks>>>() {
                                }.getType());
                        ranks = baseResult.getData();

                        if (ranks != null && ranks.size() > 0) {
                            rankAdapter.clear();
                            rankAdapter.addData(ranks);
                            showResult(GoodsExpertFragment.this, true);
                        } else {
                            showResult(GoodsExpertFragment.this, false);
                        }
                    } else {
                        // Any other code shows msg as a toast, except 1002, which goes straight to
                        // the blank layout; for example, code 0 with an empty data string also
                        // lands here and toasts msg.
                        if (code != 1002) {
                            AppUtils.showToastView(context, msg);
                        }
                        showResult(GoodsExpertFragment.this, false);
                    }
                    // These run after every branch that did not return early, marking the single
                    // page as complete so the footer shows its end-of-list text.
                    rankAdapter.notifyDataSetChanged();
                    refreshLayout.setNoMoreData(true);
                    refreshFooter.getTv_blank().setText("我是有底线的~");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON shows the blank layout without a toast.
                    showResult(GoodsExpertFragment.this, false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                showError(code, msg);
                loadingLayout.setVisibility(View.GONE);
                showResult(GoodsExpertFragment.this, false);
            }
        };
        // Only a keyword that is exactly "&" is percent-encoded, becoming "%26", and the params
        // map then receives the encoded form too; any other keyword is used unchanged.
        if ("&".equals(keyword)) {
            try {
                keyword = URLEncoder.encode(keyword, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // With an empty keyword and a time value T, this gives "keyword=&time=T"; the built URL
        // and the params map carrying the same two values both go to requester.getAsync.
        String query = "keyword=" + keyword + "&time=" + time;
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(requester.prefs, "API_GOODS_EXPERT_RANK", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("time", time);
        requester.getAsync(url, params, callback);
    }

    /**
     * Called by the callbacks with the enclosing fragment: true shows the list and hides the blank
     * layout, false does the reverse, and either way the adapter is told to redraw. It never
     * touches loadingLayout, so callers hide that themselves.
     */
    public static void showResult(GoodsExpertFragment fragment, boolean show) {
        if (show) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.blankLayout.setVisibility(View.GONE);
        } else {
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.blankLayout.setVisibility(View.VISIBLE);
        }
        fragment.rankAdapter.notifyDataSetChanged();
    }
}
