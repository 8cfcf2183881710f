/*
 * Runs SearchActivity1 end to end against the backend. It opens the screen either from a
 * ranking-link intent or from Home's search entry, types or taps keywords, and waits on the All,
 * Expert, Goods and Live fragments' adapters and blank views. The static helpers build the link
 * intent, search through the search view's icon and switch pager tabs through their title views.
 * The tests cover four things: results reaching every tab; detail, more and add-expert navigation;
 * the history chips with delete; and expert paging up to the total. Each test logs in with its own
 * phone number before opening the screen.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.VideoTest.pullUp;
import static com.dorvovik.douyin_android.VideoTest.tap;
import static com.dorvovik.douyin_android.VideoTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.result.ResSearchGoods;
import com.dorvovik.douyin_android.bean.result.ResSearchLive;
import com.dorvovik.douyin_android.bean.result.ResSearchLog;
import com.dorvovik.douyin_android.bean.result.ResSearchRexpert;
import com.dorvovik.douyin_android.fragment.SearchAllFragment;
import com.dorvovik.douyin_android.fragment.SearchExpertFragment;
import com.dorvovik.douyin_android.fragment.SearchGoodsFragment;
import com.dorvovik.douyin_android.fragment.SearchLiveFragment;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

    private TimeZone hostZone;

    /** The phone's zone: the live tab asks for "today" in the device's zone, the stand-in dates lives in China time. */
    @Before
    public void chinaTime() {
        hostZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void hostTime() {
        TimeZone.setDefault(hostZone);
    }

    /** The search screen as the live-goods ranking's "not in the list? search" link opens it. */
    static SearchActivity1 openFromRankingLink(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity1.class);
        // "isSearch" true opens straight into the results. "type" 2 selects pager page 2, the
        // Goods tab, as the first test asserts.
        intent.putExtra("isSearch", true);
        intent.putExtra("type", 2);
        intent.putExtra("searchStr", keyword);
        return Robolectric.buildActivity(SearchActivity1.class, intent).setup().get();
    }

    static void typeAndSearch(SearchActivity1 search, String keyword) {
        search.searchView.setTextStr(keyword);
        // The search runs from a tap on iv_search inside the search view, not from setting the
        // text; tap runs a frame before and after the click.
        tap(search.searchView.findViewById(R.id.iv_search));
    }

    static void tapTab(SearchActivity1 search, int i) {
        // The title TextView's parent is the clickable tab cell, so the click is sent to that
        // cell.
        tap((View) search.mTabs.getTitleView(i).getParent());
    }

    static String firstGoods(SearchGoodsFragment goods) {
        // Reads row 0 without a size check; the callers guard it by testing the size first inside
        // the same short-circuit condition.
        return ((ResSearchGoods) goods.goodsAdapter.getDataList().get(0)).getProTitle();
    }

    @Test
    public void rankingLinkSearchThenTypedSearchReachesAllFourTabs() throws Exception {
        loginBySms("13960000061");
        SearchActivity1 search = openFromRankingLink("面膜");
        assertEquals(View.VISIBLE, search.llSearchResult.getVisibility());
        assertEquals(2, search.viewpager.getCurrentItem());
        SearchGoodsFragment goods = search.goodsFragment;
        waitUntil(() -> goods.goodsAdapter.getDataList().size() == 1 && firstGoods(goods).contains("面膜"));

        SearchExpertFragment experts = search.expertFragment;
        SearchLiveFragment lives = search.liveFragment;
        // The other tabs also load for the link keyword: 4 experts and more than one live row.
        // Because of this, the size-1 checks after retyping show a reload rather than a first
        // load.
        waitUntil(() -> experts.adapter.getDataList().size() == 4 && lives.liveAdapter.getDataList().size() > 1);
        // One typed keyword refreshes all three tabs at once: experts and lives drop to one row
        // each, and goods shows its blank view.
        typeAndSearch(search, "美妆");
        waitUntil(() -> experts.adapter.getDataList().size() == 1);
        waitUntil(() -> lives.liveAdapter.getDataList().size() == 1);
        waitUntil(() -> goods.llBlank.getVisibility() == View.VISIBLE);
        assertEquals("美妆研究所", ((ResSearchRexpert) experts.adapter.getDataList().get(0)).getNickname());
        assertEquals("美妆研究所", ((ResSearchLive) lives.liveAdapter.getDataList().get(0)).getNickName());

        tapTab(search, 0);
        SearchAllFragment all = search.allFragment;
        // The All tab is read only once its loader is gone and the expert list is shown; its
        // counts would not be final before then.
        waitUntil(() -> all.llLoad.getVisibility() == View.GONE && all.rvAllExpert.getVisibility() == View.VISIBLE);
        assertEquals(1, all.expertAdapter.getItemCount());
        assertEquals(View.VISIBLE, all.ivGoodsBlank.getVisibility());
        assertEquals(1, all.liveAdapter.getItemCount());
    }

    @Test
    public void resultTabsOpenDetailsMoreAndAddExpert() throws Exception {
        loginBySms("13960000062");
        SearchActivity1 search = openFromRankingLink("面膜");
        SearchGoodsFragment goods = search.goodsFragment;
        waitUntil(() -> goods.goodsAdapter.getDataList().size() == 1 && firstGoods(goods).contains("面膜"));
        tapRow(goods.rvGoods, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), detail.getComponent().getClassName());
        // The goods row passes its own product URL to X5WebActivity under "detail_url".
        assertEquals(((ResSearchGoods) goods.goodsAdapter.getDataList().get(0)).getProductDetailUrl(), detail.getStringExtra("detail_url"));

        tapTab(search, 0);
        SearchAllFragment all = search.allFragment;
        waitUntil(() -> all.llLoad.getVisibility() == View.GONE && all.rvAllGoods.getVisibility() == View.VISIBLE);
        // expertMore moves the pager to page 1 and hands the current keyword to the Expert
        // fragment.
        tap(all.expertMore);
        assertEquals(1, search.viewpager.getCurrentItem());
        SearchExpertFragment experts = search.expertFragment;
        assertEquals("面膜", experts.keyword);
        // The add control that is shown depends on whether rlExpert is visible; either path must
        // start AddExpertActivity with the keyword under "searchStr".
        tap(experts.rlExpert.getVisibility() == View.VISIBLE ? experts.llAdd : experts.tvExpertAdd);
        Intent add = shadowOf(search).getNextStartedActivity();
        assertEquals(AddExpertActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("面膜", add.getStringExtra("searchStr"));
    }

    @Test
    public void historyChipSearchesAgainAnEmptyBoxGoesBackAndDeleteClearsIt() throws Exception {
        loginBySms("13960000063");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.homeFragment.getView().findViewById(R.id.ll_search).performClick();
        // Robolectric records started intents but does not launch them, so the search screen is
        // built from the intent that Home's search entry started.
        SearchActivity1 search = Robolectric.buildActivity(SearchActivity1.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> search.llBlankHistory.getVisibility() == View.VISIBLE);

        typeAndSearch(search, "美妆");
        assertEquals(View.VISIBLE, search.llSearchResult.getVisibility());
        SearchAllFragment all = search.allFragment;
        waitUntil(() -> all.llLoad.getVisibility() == View.GONE && all.rvAllExpert.getVisibility() == View.VISIBLE);
        settle();
        // A reload replaces searchLogs with a new list, so the reference kept here lets the later
        // != check detect that the history was fetched again.
        List<ResSearchLog> shown = search.searchLogs;
        search.searchView.setTextStr("");   // emptying the box goes back to the history, searching nothing
        assertEquals(View.VISIBLE, search.rlSearchHistory.getVisibility());
        waitUntil(() -> search.searchLogs != shown);
        assertEquals(1, search.historyAdapter.getItemCount());
        // The All fragment keeps the last searched keyword even after the box is emptied and the
        // history is shown.
        assertEquals("美妆", all.keyword);

        tapRow(search.rvSearchHistory, 0);
        assertEquals("美妆", search.searchView.getTextStr());
        assertEquals(View.VISIBLE, search.llSearchResult.getVisibility());
        settle();

        List<ResSearchLog> before = search.searchLogs;
        search.searchView.setTextStr("");
        waitUntil(() -> search.searchLogs != before);
        tap(search.ivDelete);
        waitUntil(() -> search.llBlankHistory.getVisibility() == View.VISIBLE);
        // The confirmation is read from the R.id.msg view inside the toast's own view, not from a
        // plain toast text.
        assertEquals("删除成功", ((TextView) AppUtils.toast.getView().findViewById(R.id.msg)).getText().toString());
        List<ResSearchLog> deleted = search.searchLogs;
        // A fresh load after the delete checks that the history is empty on the backend too, not
        // only in the list on screen.
        search.loadSearchLog();
        waitUntil(() -> search.searchLogs != deleted);
        assertEquals(0, search.historyAdapter.getItemCount());
        assertTrue(search.searchLogs.isEmpty());
    }

    @Test
    public void expertTabLoadsMorePagesUpToTheTotal() throws Exception {
        loginBySms("13960000065");
        // With 25 matches and pages of 10, the pulls load 10, 20 and then 25 rows. The finally
        // block resets the padding so that later tests see the usual expert set.
        CollectionsTest.padExperts(25);   // 25 more included experts, all named 候补达人N
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity1.class);
            intent.putExtra("isSearch", true);   // as the expert ranking's search link opens it
            intent.putExtra("type", 1);
            intent.putExtra("searchStr", "候补达人");
            SearchExpertFragment experts = Robolectric.buildActivity(SearchActivity1.class, intent).setup().get().expertFragment;
            waitUntil(() -> experts.adapter.getDataList().size() == 10);
            pullUp(experts.mRefreshLayout);
            waitUntil(() -> experts.adapter.getDataList().size() == 20);
            pullUp(experts.mRefreshLayout);
            waitUntil(() -> experts.adapter.getDataList().size() == 25);
            pullUp(experts.mRefreshLayout);
            settle();
            // Three pages hold all 25 rows, and the extra pull after reaching the total leaves
            // page at 3 and the list at 25.
            assertEquals(3, experts.page);
            assertEquals(25, experts.adapter.getDataList().size());
        } finally {
            CollectionsTest.padExperts(0);
        }
    }

    @Test
    public void ampersandIsSearchedAsALiteral() throws Exception {
        loginBySms("13960000064");
        SearchActivity1 search = openFromRankingLink("美妆");
        tapTab(search, 0);
        SearchAllFragment all = search.allFragment;
        waitUntil(() -> all.llLoad.getVisibility() == View.GONE && all.rvAllExpert.getVisibility() == View.VISIBLE);
        // A lone "&" is sent as the keyword; the blank views below can only appear if the request
        // was accepted and returned nothing.
        typeAndSearch(search, "&");
        // Accepted and matching nothing: a refused call would keep the last lists on screen.
        waitUntil(() -> all.llLoad.getVisibility() == View.GONE && all.ivExpertBlank.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, all.ivGoodsBlank.getVisibility());
        assertEquals(View.VISIBLE, all.ivLiveBlank.getVisibility());
    }
}
