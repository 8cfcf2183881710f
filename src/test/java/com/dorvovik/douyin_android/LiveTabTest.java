/*
 * Drives the Live tab on Robolectric after an SMS login: the hourly hot list, the live-expert rank
 * and the live-goods rank. Setup opens the tab and waits for the hot list's four unfiltered rows.
 * Each test then types a keyword into the tab-wide search box, picks a drop-down column, or
 * switches sub-tabs with tapSubTab. It waits for the adapter's data list to reach the expected
 * size. Checks cover the rows, the blank state's hint and links, and the Intent a tap starts. The
 * expert sub-tab has two category columns, and they combine.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.RankTabs.choose;
import static com.dorvovik.douyin_android.RankTabs.menuText;
import static com.dorvovik.douyin_android.RankTabs.openTab;
import static com.dorvovik.douyin_android.RankTabs.search;
import static com.dorvovik.douyin_android.RankTabs.started;
import static com.dorvovik.douyin_android.RankTabs.tapRow;
import static com.dorvovik.douyin_android.RankTabs.tapSubTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.LiveExpertFragment;
import com.dorvovik.douyin_android.fragment.LiveFragment;
import com.dorvovik.douyin_android.fragment.LiveGoodsFragment;
import com.dorvovik.douyin_android.fragment.LiveHotListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Live tab, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest extends AppTestBase {
    private MainActivity main;
    private LiveFragment live;
    private LiveHotListFragment hot;

    @Before
    public void openTheLiveTab() throws Exception {
        // This class uses its own number, separate from the Goods and Login tests' accounts.
        loginBySms("13900000030");
        main = openTab(R.id.tab_live);
        live = main.liveFragment;
        hot = live.hotListFragment;
        // Waiting for the full hot list first means later waits for smaller counts can only be met
        // by the filtered reply.
        waitUntil(() -> hot.adapter.getDataList().size() == 4);
    }

    @Test
    public void keywordFiltersTheHourlyRankAndCategoriesReachTheSubTabs() {
        // Both of the expert sub-tab's category adapters are awaited together. The live-goods
        // sub-tab's adapter is then asserted without a wait, so the test expects it filled by
        // then.
        waitUntil(() -> live.expertFragment.authorCategoryAdapter.getItemCount() == 4
                && live.expertFragment.goodsCategoryAdapter.getItemCount() == 4);
        assertEquals(4, live.goodsFragment.goodsAdapter.getItemCount());

        // The keyword narrows the hourly list from four rows to the single match. Tapping that row
        // opens its detail page in X5WebActivity.
        search(live.searchView, "美妆");

        waitUntil(() -> hot.adapter.getDataList().size() == 1);
        assertEquals("美妆研究所", hot.adapter.getDataList().get(0).getNickname());
        tapRow(hot.mRecyclerView, 0);
        Intent detail = started(main);
        assertEquals(X5WebActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("detail_url").endsWith("id=live-5002"));
    }

    @Test
    public void emptyHourlyRankOffersSiteSearch() {
        // A keyword with no match shows the blank layout. Its link starts SearchActivity1 with
        // type 3 and carries the same keyword.
        search(live.searchView, "无此直播");
        waitUntil(() -> hot.llBlank.getVisibility() == View.VISIBLE);

        hot.tvBlank.performClick();
        Intent site = started(main);
        assertEquals(SearchActivity1.class.getName(), site.getComponent().getClassName());
        assertEquals(3, site.getIntExtra("type", 0));
        assertEquals("无此直播", site.getStringExtra("searchStr"));
    }

    @Test
    public void liveExpertRankFollowsTheGoodsCategoryAndIndustry() {
        // Sub-tab 1 is the live-expert rank, with three unfiltered authors.
        tapSubTab(live.mTabs, 1);
        LiveExpertFragment experts = live.expertFragment;
        waitUntil(() -> experts.liveAuthorAdapter.getDataList().size() == 3);

        // Column 3 filters by the goods category an author sells. 食品饮料 leaves one author.
        choose(experts.dropDownMenu, 3, R.id.constellation, 0);   // 食品饮料
        waitUntil(() -> experts.liveAuthorAdapter.getDataList().size() == 1);
        assertEquals("小厨娘日记", experts.liveAuthorAdapter.getDataList().get(0).getNickName());
        assertEquals("食品饮料", menuText(experts.dropDownMenu, 3));
        tapRow(experts.recyclerView, 0);
        assertTrue(started(main).getStringExtra("detail_url").endsWith("id=expert-1001"));

        // Column 2 filters by the author's own category. It combines with the 食品饮料 choice still
        // set in column 3, so nothing matches. Because no keyword was typed, the hint is the plain
        // no-data text.
        choose(experts.dropDownMenu, 2, R.id.constellation, 1);   // 美妆: none sells 食品饮料
        waitUntil(() -> experts.blankLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", experts.hintText.getText().toString());
    }

    @Test
    public void emptyLiveExpertRankOffersSearchAndAdding() {
        tapSubTab(live.mTabs, 1);
        LiveExpertFragment experts = live.expertFragment;
        waitUntil(() -> experts.liveAuthorAdapter.getDataList().size() == 3);
        settle();   // the tab sends its first request twice: both replies land before the search's

        // The search is typed while the expert sub-tab is showing, so its empty result carries the
        // keyword prompt instead of the no-data text.
        search(live.searchView, "无此达人");
        waitUntil(() -> experts.blankLayout.getVisibility() == View.VISIBLE);
        assertEquals("榜单中没有你想要的结果？", experts.hintText.getText().toString());

        // The expert blank state has two links. The first opens the site search.
        experts.blankText.performClick();
        assertEquals(SearchActivity1.class.getName(), started(main).getComponent().getClassName());
        // The second opens AddExpertActivity and passes along the keyword that found nothing.
        experts.addExpertText.performClick();
        Intent add = started(main);
        assertEquals(AddExpertActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("无此达人", add.getStringExtra("searchStr"));
    }

    @Test
    public void liveGoodsRankFollowsTheCategoryAndOpensTheProduct() {
        // Sub-tab 2 is the live-goods rank, with four unfiltered products.
        tapSubTab(live.mTabs, 2);
        LiveGoodsFragment products = live.goodsFragment;
        waitUntil(() -> products.liveGoodsAdapter.getDataList().size() == 4);

        choose(products.dropDownMenu, 2, R.id.constellation, 0);   // 食品饮料
        waitUntil(() -> products.liveGoodsAdapter.getDataList().size() == 2);
        assertEquals("食品饮料", menuText(products.dropDownMenu, 2));

        tapRow(products.recyclerView, 0);
        // contains rather than endsWith, so either of the two food products passes. Row order
        // between them is not pinned.
        assertTrue(started(main).getStringExtra("detail_url").contains("id=goods-200"));
    }
}
