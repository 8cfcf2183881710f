/*
 * Drives the Goods tab on Robolectric after an SMS login, through its four sub-tabs: the
 * douyinFragment sub-tab (held as volume) and the live, brand and shop sub-tabs. Setup opens the
 * tab and waits for the first sub-tab's full list. Each test then changes the keyword, a drop-down
 * column or the sub-tab, and waits for the adapter list to reach the count the server data gives.
 * The RankTabs helpers do the view work: typing, choosing, tapping and reading the started Intent.
 * Tests then check adapter rows, blank-state visibility and the detail URL a tap opens. The
 * replies arrive asynchronously, so every check after a change is behind a waitUntil.
 */
package com.dorvovik.douyin_android;

import static com.dorvovik.douyin_android.MainScreenTest.cell;
import static com.dorvovik.douyin_android.RankTabs.choose;
import static com.dorvovik.douyin_android.RankTabs.menuText;
import static com.dorvovik.douyin_android.RankTabs.openTab;
import static com.dorvovik.douyin_android.RankTabs.search;
import static com.dorvovik.douyin_android.RankTabs.started;
import static com.dorvovik.douyin_android.RankTabs.tapRow;
import static com.dorvovik.douyin_android.RankTabs.tapSubTab;
import static com.dorvovik.douyin_android.VideoTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.fragment.GoodsBrandFragment;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;
import com.dorvovik.douyin_android.fragment.GoodsFragment;
import com.dorvovik.douyin_android.fragment.GoodsLiveFragment;
import com.dorvovik.douyin_android.fragment.GoodsShopFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Goods tab, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTabTest extends AppTestBase {
    private MainActivity main;
    private GoodsFragment goods;
    /**
     * The sub-tab shown first. Tests that do not switch sub-tabs work only through it.
     */
    private GoodsDouyinFragment volume;

    @Before
    public void openTheGoodsTab() throws Exception {
        // This class logs in with its own number, separate from the numbers the Live and Login
        // tests use.
        loginBySms("13900000020");
        main = openTab(R.id.tab_goods);
        goods = main.goodsFragment;
        volume = goods.douyinFragment;
        // Five is the unfiltered list. Waiting for it means the first reply has landed before a
        // test changes anything, so a later wait for a smaller count can only be met by the
        // filtered reply.
        waitUntil(() -> volume.goodsAdapter.getDataList().size() == 5);
    }

    /**
     * Reads from the adapter's data list, not the views. A row past the end of the list throws
     * IndexOutOfBoundsException.
     */
    private String volumeTitle(int row) {
        return volume.goodsAdapter.getDataList().get(row).getTitle();
    }

    @Test
    public void keywordFiltersTheShownRankAndCategoriesReachEverySubTab() {
        // Only the first sub-tab's category adapter is awaited. The other three are asserted at
        // once, so the test expects all four to be filled by the time the first one is.
        waitUntil(() -> volume.categoryAdapter.getItemCount() == 4);
        assertEquals(4, goods.liveFragment.topCategoryAdapter.getItemCount());
        assertEquals(4, goods.brandFragment.categoryAdapter.getItemCount());
        assertEquals(4, goods.shopFragment.topCategoryAdapter.getItemCount());

        // The keyword goes to the tab-wide search box but is checked on the shown sub-tab: five
        // rows narrow to the single match.
        search(goods.searchView, "牛肉");

        waitUntil(() -> volume.goodsAdapter.getDataList().size() == 1);
        assertEquals("手工牛肉酱 200g", volumeTitle(0));
    }

    @Test
    public void volumeRankFollowsTheSourceAndCategoryChoices() {
        // Column 2 is the source filter. Item 3 is the one labelled 小店, as the menuText check
        // confirms.
        choose(volume.dropDownMenu, 2, R.id.constellation, 3);   // 小店
        waitUntil(() -> volume.goodsAdapter.getDataList().size() == 2);
        assertEquals("小店", menuText(volume.dropDownMenu, 2));
        assertEquals("低脂鸡胸肉即食 10袋", volumeTitle(0));
        // frame lets the RecyclerView bind the new rows, so cell can find row 0's rate view.
        // Reading the view before that could see a stale or missing cell.
        frame();
        TextView rate = (TextView) cell(volume.recyclerView, 0, R.id.ntv_rate);
        assertEquals("22.0%", rate.getText().toString());

        // A row tap opens the detail page in X5WebActivity. The goods id is the tail of the
        // detail_url extra.
        tapRow(volume.recyclerView, 0);
        Intent detail = started(main);
        assertEquals(X5WebActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("detail_url").endsWith("id=goods-2005"));

        // Column 3 adds a category while 小店 stays chosen in column 2. The filters combine, so the
        // list empties.
        choose(volume.dropDownMenu, 3, R.id.constellation, 1);   // 美妆护肤: no 小店 goods there
        // In the empty state the blank layout replaces the refresh layout. With filters only, the
        // hint is the plain no-data text and the site-search link stays hidden.
        waitUntil(() -> volume.blankLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, volume.refreshLayout.getVisibility());
        assertEquals("暂无数据", volume.hintText.getText().toString());
        assertEquals(View.GONE, volume.blankText.getVisibility());
    }

    @Test
    public void emptyRankForAKeywordOffersSiteSearch() {
        // An empty result caused by a keyword shows a different hint, and makes the blank link
        // clickable for a site-wide search.
        search(goods.searchView, "榴莲");
        waitUntil(() -> volume.blankLayout.getVisibility() == View.VISIBLE);
        assertEquals("榜单中没有你想要的结果？", volume.hintText.getText().toString());

        // The link hands the keyword to SearchActivity1 with type 2. The Live tab's equivalent
        // link passes 3.
        volume.blankText.performClick();
        Intent site = started(main);
        assertEquals(SearchActivity1.class.getName(), site.getComponent().getClassName());
        assertEquals(2, site.getIntExtra("type", 0));
        assertEquals("榴莲", site.getStringExtra("searchStr"));
    }

    @Test
    public void loadMoreStopsAtTheTotal() {
        // All five rows came in the first page, so totalCount already equals the list size.
        // autoLoadMore therefore declines to start, returning false.
        assertEquals(5, volume.totalCount);
        assertFalse(volume.refreshLayout.autoLoadMore());
        // Even after pending work runs, index stays at the first page and the footer switches to
        // its end-of-list text.
        settle();
        assertEquals(1, volume.index);
        assertEquals("我是有底线的~", volume.refreshFooter.getTv_blank().getText().toString());
    }

    @Test
    public void goodsVideoRankFollowsTheCategoryAndOpensTheVideo() {
        // Sub-tab 1 is the goods video rank, a separate fragment with its own drop-down and four
        // unfiltered rows.
        tapSubTab(goods.mTabs, 1);
        GoodsLiveFragment videos = goods.liveFragment;
        waitUntil(() -> videos.rankAdapter.getDataList().size() == 4);

        choose(videos.dropDownMenu, 2, R.id.constellation, 0);   // 食品饮料
        waitUntil(() -> videos.rankAdapter.getDataList().size() == 2);
        assertEquals("食品饮料", menuText(videos.dropDownMenu, 2));

        tapRow(videos.recyclerView, 0);
        // contains rather than endsWith, so either of the two food rows' ids passes. The test does
        // not pin which one sorts first.
        assertTrue(started(main).getStringExtra("detail_url").contains("id=video-600"));
    }

    @Test
    public void brandRankFollowsTheCategoryAndOpensTheBrand() {
        // Sub-tab 2 lists brands. Its category filter is also drop-down column 2, and 美妆护肤 leaves
        // a single brand.
        tapSubTab(goods.mTabs, 2);
        GoodsBrandFragment brands = goods.brandFragment;
        waitUntil(() -> brands.brandAdapter.getDataList().size() == 4);

        choose(brands.dropDownMenu, 2, R.id.constellation, 1);   // 美妆护肤
        waitUntil(() -> brands.brandAdapter.getDataList().size() == 1);
        assertEquals("水润", brands.brandAdapter.getDataList().get(0).getBrandName());

        tapRow(brands.recyclerView, 0);
        assertTrue(started(main).getStringExtra("detail_url").endsWith("id=brand-4002"));
    }

    @Test
    public void shopRankFollowsTheDateAndCategoryAndOpensTheShop() {
        // Sub-tab 3 lists shops and has a date column (1) as well as the category column (2).
        tapSubTab(goods.mTabs, 3);
        GoodsShopFragment shops = goods.shopFragment;
        waitUntil(() -> shops.shopAdapter.getDataList().size() == 4);

        // Choosing date item 2 changes two things. The menu label takes subCategoryNames' entry 2,
        // and dateValue takes dateNames' entry 2, which is the value the request uses.
        choose(shops.dropDownMenu, 1, R.id.constellation, 2);   // two days back
        assertEquals(shops.subCategoryNames.get(2), menuText(shops.dropDownMenu, 1));
        assertEquals(shops.dateNames.get(2), shops.dateValue);
        // The category is narrowed while the chosen date stays in force, so the single remaining
        // row belongs to that day.
        choose(shops.dropDownMenu, 2, R.id.constellation, 2);   // 服饰内衣
        waitUntil(() -> shops.shopAdapter.getDataList().size() == 1);
        assertEquals("简棉服饰", shops.shopAdapter.getDataList().get(0).getShopTitle());

        tapRow(shops.recyclerView, 0);
        assertTrue(started(main).getStringExtra("detail_url").endsWith("id=shop-3003"));
    }
}
