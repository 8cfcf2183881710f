/*
 * Builds the home screen. It binds the layout, attaches click, refresh and item listeners, and
 * fills a banner slideshow, a grid of title entries and five ranking sections (live, goods,
 * experts, shops, videos) from the server. loadHomeData, loadNavigation and loadServiceInfo each
 * send asynchronous requests through the inherited requester. Each reply is parsed twice: first
 * with JSONObject to check code and data, then with Gson into a BaseResult, whose data becomes a
 * capped adapter list or a rebuilt row of live cards. Most sections switch between their list and
 * a blank placeholder depending on the outcome. onCreateView must run before loadHomeData, because
 * it creates the adapters and the two request objects that loadHomeData sends; onResume, the
 * EventBus handler and the network callbacks later send some requests again.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseBannerAdapter;
import app.adapter.HomeExpertAdapter;
import app.adapter.HomeGoodsAdapter;
import app.adapter.HomeTitleAdapter;
import app.adapter.ShopAdapter;
import app.adapter.VerticalBannerAdapter;
import app.adapter.VideoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.NavigationManagerActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.activity.VideoActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.VerticalModel;
import com.dorvovik.douyin_android.bean.req.ReqBannerBean;
import com.dorvovik.douyin_android.bean.req.ReqDYVolumeRanksAnonymous;
import com.dorvovik.douyin_android.bean.req.ReqFansRank;
import com.dorvovik.douyin_android.bean.result.ResBanner;
import com.dorvovik.douyin_android.bean.result.ResDYVolumeRanks;
import com.dorvovik.douyin_android.bean.result.ResFansRank;
import com.dorvovik.douyin_android.bean.result.ResHomeShop;
import com.dorvovik.douyin_android.bean.result.ResHomeVideo;
import com.dorvovik.douyin_android.bean.result.ResLiveProHourRank;
import com.dorvovik.douyin_android.bean.result.ResNavitation;
import com.dorvovik.douyin_android.view.ImageSlideshow;
import com.dorvovik.douyin_android.view.LivingView;
import com.dorvovik.douyin_android.view.VerticalBannerView;

import app.listener2.BaseFragment;
import app.listener2.HomeBannerListener;
import app.listener2.HomeItemClickListener;
import app.listener2.HomeLayoutManager;
import app.listener2.HomeLinearLayoutManager;
import app.listener2.HomeLinearLayoutManagerAlt;
import app.listener2.HomeItemClickListener2;
import app.listener2.HomeProductClickListener;
import app.listener2.HomeRankClickListener;
import app.listener2.HomeRefreshListener;
import app.listener2.HomeShopItemClickListener;
import app.listener2.HomeVideoItemClickListener;

import app.base.BaseListAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.DialogHelper;
import app.util.GlideUtils;
import app.util.HomeNavHelper;
import app.util.PrefsUtils;

import net.ellazo.ApiCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import event.MessageEvent;

/**
 * A single onClick serves the search bar, the "more" links and the floating gif button. List items
 * use separate listener objects, each built with this fragment, which reach its public fields.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    /**
     * Slideshow whose autoPlaying flag, handler and autoPlayRunnable loadHomeData reaches into
     * directly, to stop auto-play before handing it a new list.
     */
    @BindView(R.id.is_gallery)
    public ImageSlideshow isGallery;
    @BindView(R.id.rv_title)
    public RecyclerView rvTitle;
    @BindView(R.id.ll_blank_goods)
    public LinearLayout llBlankGoods;
    @BindView(R.id.tv_goods_more)
    public TextView tvGoodsMore;
    @BindView(R.id.rv_all_goods)
    public RecyclerView rvAllGoods;
    @BindView(R.id.ll_blank_expert)
    public LinearLayout llBlankExpert;
    @BindView(R.id.tv_expert_more)
    public TextView tvExpertMore;
    @BindView(R.id.rv_all_expert)
    public RecyclerView rvAllExpert;
    @BindView(R.id.ll_blank_shop)
    public LinearLayout llBlankShop;
    @BindView(R.id.tv_shop_more)
    public TextView tvShopMore;
    @BindView(R.id.rv_all_shop)
    public RecyclerView rvAllShop;
    @BindView(R.id.ll_blank_video)
    public LinearLayout llBlankVideo;
    @BindView(R.id.tv_video_more)
    public TextView tvVideoMore;
    @BindView(R.id.rv_all_video)
    public RecyclerView rvAllVideo;
    @BindView(R.id.rv_all_live)
    public RecyclerView rvAllLive;
    /**
     * Scroll container around llLive. Every branch of the live-rank callbacks sets both it and
     * llBlankLive, so exactly one of the two is visible after any reply.
     */
    @BindView(R.id.hsl_all_live)
    public HorizontalScrollView hslAllLive;
    @BindView(R.id.ll_blank_live)
    public LinearLayout llBlankLive;
    /**
     * Holds one inflated card per live entry. The live callback empties it before addLiveRankItem
     * appends, so a reload replaces the cards rather than adding more.
     */
    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.tv_live_more)
    public TextView tvLiveMore;
    /**
     * Every callback in loadHomeData and loadNavigation calls finishRefresh, so the refresh
     * indicator stops when the first reply of any kind arrives, not when all of them have arrived.
     */
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.home_gif_friends)
    public GifImageView home_gif_friends;

    /**
     * Replaced by the parsed list when the banner reply has code 0 and non-empty data, or by two
     * fixed entries on a network failure. Every other outcome leaves it as it was.
     */
    public List<ResBanner> bannerList;
    public HomeTitleAdapter titleAdapter;
    public HomeExpertAdapter expertAdapter;
    public HomeGoodsAdapter goodsAdapter;
    public ShopAdapter shopAdapter;
    public VideoAdapter videoAdapter;
    public HomeNavHelper viewHelper = new HomeNavHelper();
    /**
     * Full shop list as received. shopAdapter is given at most its first five entries.
     */
    public List<ResHomeShop.Shop> shopList;
    /**
     * Built once in onCreateView. No code in this class changes it afterwards, so every later
     * loadHomeData call sends the date computed when the view was created.
     */
    public ReqDYVolumeRanksAnonymous goodsRankRequest;
    /**
     * Full goods ranking as received. goodsAdapter is given at most its first six entries.
     */
    public List<ResDYVolumeRanks.Rank> goodsRankList;
    /**
     * Full fans ranking as received. expertAdapter is given at most its first five entries.
     */
    public List<ResFansRank.Fans> fansList;
    public ReqFansRank fansRankRequest;
    /**
     * Either the server's selected navigation or the three fixed fallback entries from
     * loadNavigation. It becomes titleAdapter's data.
     */
    public List<ResNavitation.HomeTitleNavigation> navigationList;
    /**
     * Sent as the "index" extra when the video "more" link opens VideoActivity.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Wires the whole screen, builds the goods and fans requests, then calls loadHomeData. The
     * requests must exist before that call, because loadHomeData serializes both with Gson.
     */
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the root's layout parameters from XML are not applied
        // against any parent.
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Must run before any bound field is touched below; until it runs, those fields are null.
        ButterKnife.bind(this, view);
        llSearch.setOnClickListener(this);
        tvExpertMore.setOnClickListener(this);
        tvGoodsMore.setOnClickListener(this);
        tvLiveMore.setOnClickListener(this);
        tvShopMore.setOnClickListener(this);
        tvVideoMore.setOnClickListener(this);
        home_gif_friends.setOnClickListener(this);
        // Pull-down refresh only; load-more stays off, and the rebound animation lasts 200 ms.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setReboundDuration(200);
        // Raises the gif button above its siblings so the views it shares a parent with do not
        // cover it.
        home_gif_friends.bringToFront();
        //下拉刷新监听事件
        mRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        //Banner图点击事件监听
        isGallery.setOnItemClickListener(new HomeBannerListener(this));
        //RecyclerView
        // 1. 定义一个网格布局管理器，每行显示4个item
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        //2. 给RecyclerView设置布局管理器
        rvTitle.setLayoutManager(layoutManager);
        titleAdapter = new HomeTitleAdapter(activity);
        // TitleItemFactory builds and binds each title cell. The item click listener set below is
        // separate from the ll_title listener that bindView attaches.
        titleAdapter.setHolderCallback(new TitleItemFactory());
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new HomeItemClickListener(this));
        //goods
        // 1. 定义一个线性布局管理器
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(activity);
        //横向布局
        goodsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //2. 给RecyclerView设置布局管理器
        rvAllGoods.setLayoutManager(goodsLayoutManager);
        // The goods row scrolls horizontally, using the layout manager built just above.
        goodsAdapter = new HomeGoodsAdapter(activity);
        rvAllGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new HomeProductClickListener(this));
        //expert
        HomeLinearLayoutManager expertLayoutManager = new HomeLinearLayoutManager(this, activity);
        //2. 给RecyclerView设置布局管理器
        rvAllExpert.setLayoutManager(expertLayoutManager);
        expertAdapter = new HomeExpertAdapter(activity);
        rvAllExpert.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new HomeItemClickListener2(this));
        //shop
        HomeLinearLayoutManagerAlt shopLayoutManager = new HomeLinearLayoutManagerAlt(this, activity);
        //2. 给RecyclerView设置布局管理器
        rvAllShop.setLayoutManager(shopLayoutManager);
        shopAdapter = new ShopAdapter(activity);
        rvAllShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new HomeShopItemClickListener(this));
        //video
        HomeLayoutManager videoLayoutManager = new HomeLayoutManager(this, activity);
        //2. 给RecyclerView设置布局管理器
        rvAllVideo.setLayoutManager(videoLayoutManager);
        videoAdapter = new VideoAdapter(activity);
        rvAllVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new HomeVideoItemClickListener(this));

        // Fixed query for the goods ranking. Page index 1 with size 6 matches the six items the
        // goods row can show; age and gender share the same string value.
        goodsRankRequest = new ReqDYVolumeRanksAnonymous();
        goodsRankRequest.setAge("不限");
        goodsRankRequest.setCategoryId("0");
        goodsRankRequest.setGender("不限");
        goodsRankRequest.setIndex(1);
        goodsRankRequest.setKeyword("");
        goodsRankRequest.setProFrom(-1);
        goodsRankRequest.setRankType(1);
        goodsRankRequest.setSize(6);
        // When isBeforeHour(8) returns true, the query uses the day before yesterday; otherwise it
        // uses yesterday.
        boolean isDefault = isBeforeHour(8);
        if (isDefault) {
            goodsRankRequest.setTime(AppUtils.getDayBeforeYesterday());
        } else {
            goodsRankRequest.setTime(AppUtils.getYesterday());
        }
        goodsRankRequest.setType(1);

        // Fixed query for the fans ranking. Page size 5 matches the five items the expert row
        // shows.
        fansRankRequest = new ReqFansRank();
        fansRankRequest.setCategory(0);
        // Checked again with the same rule as the goods request, so both requests normally ask for
        // the same date.
        isDefault = isBeforeHour(8);
        if (isDefault) {
            fansRankRequest.setDate(AppUtils.getDayBeforeYesterday());
        } else {
            fansRankRequest.setDate(AppUtils.getYesterday());
        }
        fansRankRequest.setFans(0);
        fansRankRequest.setFavorite(0);
        fansRankRequest.setIsshop(0);
        fansRankRequest.setListtype(0);
        fansRankRequest.setPageindex(1);
        fansRankRequest.setPagesize(5);
        fansRankRequest.setRankType(1);
        fansRankRequest.setVideo(0);

        // First load of all six sections. Later loads come from the network callbacks or other
        // callers of this method.
        loadHomeData();

        return view;
    }

    /**
     * Ends the analytics page opened in onResume(). Both calls must use the same page name for the pair
     * to match.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.d(logTag, "onPause:");
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on every return to the fragment. It refreshes the title grid, repeats the service
     * check, opens the analytics page, and clears register_tag when it holds a value. loadHomeData
     * is not called here, so the ranking sections keep their data until it runs again.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNavigation();
        loadServiceInfo();
        MobclickAgent.onPageStart("首页");
        if (!TextUtils.isEmpty(PrefsUtils.getValue(activity, "register_tag", ""))) {
            PrefsUtils.removeValue(activity, "register_tag");
        }
    }

    /**
     * EventBus接受事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent event) {
        // Delivered on the main thread. Only the message msg_userinfo_success triggers another
        // service check; any other message and a null event change nothing.
        if (event != null) {
            switch (event.getMsg()) {
                case "msg_userinfo_success":
                    loadServiceInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 定义监听事件
     */
    @Override
    public void onClick(View v) {
        // The login check comes before the switch, so no click on these views does anything for a
        // user who fails AppUtils.checkLogin.
        if (!AppUtils.checkLogin(activity)) return;
        // The host activity must be a MainActivity. The cast runs before the switch, so even the
        // search and video cases depend on it.
        MainActivity mainActivity = (MainActivity) activity;
        switch (v.getId()) {
            //首页搜索
            case R.id.ll_search:
                Intent intent = new Intent(activity, SearchActivity1.class);
                activity.startActivity(intent);
                break;
            case R.id.tv_goods_more:
                // The "more" links for goods, experts, shops and live switch tabs in MainActivity
                // with the value pairs shown; shops shares its first value with goods and differs
                // only in the second.
                mainActivity.selectTab(1, 0);
                break;
            case R.id.tv_expert_more:
                mainActivity.selectTab(2, 0);
                break;
            case R.id.tv_shop_more:
                mainActivity.selectTab(1, 3);
                break;
            case R.id.tv_video_more:
                Intent intent1 = new Intent(activity, VideoActivity.class);
                intent1.putExtra("index", DEFAULT_INDEX);
                activity.startActivity(intent1);
                break;
            case R.id.tv_live_more:
                mainActivity.selectTab(3, 0);
                break;
            case R.id.home_gif_friends:
                // Repeats the login check, this time with context instead of activity, before
                // opening the friends screen with index 0.
                if (!AppUtils.checkLogin(context)) return;
                Intent intent2 = new Intent(activity, FriendsActivity.class);
                intent2.putExtra("index", 0);
                activity.startActivity(intent2);
                break;
        }
    }

    /**
     * 定义一个载入异步数据的方法
     */
    public final void loadHomeData() {
        ReqBannerBean bannerBean = new ReqBannerBean(1, 3);
        // The banner bean is sent twice over: once as a Gson JSON body and once as the map from
        // getMap().
        requester.postAsync(requester.prefs.getUrl("API_ACTIVITIES"), new Gson().toJson(bannerBean), bannerBean.getMap(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                // Called before parsing, so the indicator stops even if the JSON turns out to be
                // malformed.
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    // optInt returns 0 when "code" is missing or not numeric, so such a reply
                    // passes the success check; optString returns an empty string when "data" is
                    // missing.
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    // A reply needs both code 0 and non-empty data. A failed check leaves the
                    // current slides in place.
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<List<ResBanner>>>() {
                        }.getType();
                        // Parsed a second time with Gson, using the generic type token to rebuild
                        // the List of ResBanner.
                        BaseResult result = (BaseResult) jsonParser.fromJson(resultVo, type);
                        bannerList = (List<ResBanner>) result.getData();
                        // A null or empty list is ignored, so the slideshow keeps showing what it
                        // had.
                        if (bannerList != null && bannerList.size() > 0) {
                            //stop轮播图片，避免重复轮播
                            isGallery.autoPlaying = false;
                            Handler handler = isGallery.handler;
                            if (handler != null) {
                                Runnable autoPlayRunnable = isGallery.autoPlayRunnable;
                                if (autoPlayRunnable != null) {
                                    handler.removeCallbacks(autoPlayRunnable);
                                }
                            }
                            //每次获取数据后重新开启轮播图片事件，否则不自动轮播图片
                            isGallery.setResBannerList(bannerList);
                            isGallery.startSlideshow();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                // An error reply only stops the indicator; the slideshow keeps its previous
                // slides.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(IOException exceptions) {
                // On a network failure the slideshow still gets two fixed entries, so it does not
                // stay empty.
                showNetworkError();
                mRefreshLayout.finishRefresh();
                //无网络情况下显示默认图
                bannerList = new ArrayList<>();
                ResBanner banner1 = new ResBanner();
                // Fixed h5Img values for the two offline slides, passed unchanged to the
                // slideshow.
                banner1.setH5Img("2131230819");
                bannerList.add(banner1);
                ResBanner banner2 = new ResBanner();
                banner2.setH5Img("2131230820");
                bannerList.add(banner2);
                //stop轮播图片，避免重复轮播
                isGallery.autoPlaying = false;
                Handler handler = isGallery.handler;
                if (handler != null) {
                    Runnable autoPlayRunnable = isGallery.autoPlayRunnable;
                    if (autoPlayRunnable != null) {
                        handler.removeCallbacks(autoPlayRunnable);
                    }
                }
                isGallery.setResBannerList(bannerList);
                isGallery.startSlideshow();
            }
        });

        //直播榜 - 查询所有主播近1小时直播排行
        requester.getAsync(requester.prefs.getUrl("API_LIVE_PRO_HOURRANK_ANONYMOUS"), new HashMap<>(), new ApiCallback() {

            @Override
            public void onError(int statusCode, String error) {
                // Live errors and failures always show the blank placeholder; unlike the banner,
                // they put no fallback content in place.
                hslAllLive.setVisibility(View.GONE);
                llBlankLive.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(IOException exceptions) {
                // 网络错误，请重试。
                exceptions.getMessage();
                hslAllLive.setVisibility(View.GONE);
                llBlankLive.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String resultVo) {
                // finishRefresh comes first, as in the other callbacks, so a parse exception
                // cannot leave the indicator running.
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<List<ResLiveProHourRank>>>() {
                        }.getType();
                        BaseResult<List<ResLiveProHourRank>> result = (BaseResult<List<ResLiveProHourRank>>) jsonParser.fromJson(resultVo, type);
                        result.getCode();
                        List<ResLiveProHourRank> list = result.getData();

                        // With one or more entries the live row replaces the placeholder; a null
                        // or empty list shows the placeholder instead.
                        if (list != null && list.size() > 0) {
                            hslAllLive.setVisibility(View.VISIBLE);
                            llBlankLive.setVisibility(View.GONE);
                            List<ResLiveProHourRank> showList = null;
                            // At most six cards: a list of 10 entries shows its first 6, and a
                            // list of 4 shows all 4.
                            if (list.size() > 6) {
                                showList = list.subList(0, 6);
                            } else {
                                showList = list;
                            }
                            // Removes the previous cards before adding new ones. Without this,
                            // each reload would append another set.
                            llLive.removeAllViews();
                            for (ResLiveProHourRank slr : showList) {
                                // Each card is inflated, configured and appended to llLive by the
                                // static helper below.
                                HomeFragment.addLiveRankItem(HomeFragment.this, slr);
                            }
                        } else {
                            hslAllLive.setVisibility(View.GONE);
                            llBlankLive.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hslAllLive.setVisibility(View.GONE);
                        llBlankLive.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hslAllLive.setVisibility(View.GONE);
                    llBlankLive.setVisibility(View.VISIBLE);
                }
            }
        });
        //抖音销量榜-商品榜单（未登录）
        requester.postAsync(requester.prefs.getUrl("API_POST_DYVOLUMERANKS_ANONYMOUS"), new Gson().toJson(goodsRankRequest), goodsRankRequest.getMap(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                // Goods replies follow the same parse as the banner, but the data is a
                // ResDYVolumeRanks object whose getRanks() gives the list.
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    // There is no else here: a reply with a non-zero code or no data leaves the
                    // goods row exactly as it was.
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<ResDYVolumeRanks>>() {
                        }.getType();
                        BaseResult<ResDYVolumeRanks> result = (BaseResult<ResDYVolumeRanks>) jsonParser.fromJson(resultVo, type);
                        ResDYVolumeRanks ranks = result.getData();
                        if (ranks != null) {
                            goodsRankList = ranks.getRanks();
                            if (goodsRankList != null && goodsRankList.size() > 0) {
                                rvAllGoods.setVisibility(View.VISIBLE);
                                llBlankGoods.setVisibility(View.GONE);
                                // At most six items: 8 ranks become the first 6, exactly 6 give
                                // subList(0, 6), which is all of them, and 5 are kept whole.
                                if (goodsRankList.size() > 5) {
                                    goodsAdapter.dataList = goodsRankList.subList(0, 6);
                                } else {
                                    goodsAdapter.dataList = goodsRankList;
                                }
                                // The adapter's dataList is replaced outright, so a full
                                // notifyDataSetChanged is needed to redraw the row.
                                goodsAdapter.notifyDataSetChanged();
                            } else {
                                //空白页
                                rvAllGoods.setVisibility(View.GONE);
                                llBlankGoods.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //空白页
                            rvAllGoods.setVisibility(View.GONE);
                            llBlankGoods.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rvAllGoods.setVisibility(View.GONE);
                    llBlankGoods.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                mRefreshLayout.finishRefresh();
                rvAllGoods.setVisibility(View.GONE);
                llBlankGoods.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(IOException exceptions) {
                // Only the goods and banner requests call showNetworkError on a failure; the other
                // sections just switch to their placeholders.
                showNetworkError();
                mRefreshLayout.finishRefresh();
                rvAllGoods.setVisibility(View.GONE);
                llBlankGoods.setVisibility(View.VISIBLE);
            }
        });
        //请求抖音粉丝榜-头部网红榜（未登录）
        requester.postAsync(requester.prefs.getUrl("API_FANSRANK_ANONYMOUS"), new Gson().toJson(fansRankRequest), fansRankRequest.getMap(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    // Unlike goods, a non-zero code or empty data here shows the server's msg as a
                    // toast and switches to the blank placeholder.
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<ResFansRank>>() {
                        }.getType();
                        BaseResult<ResFansRank> result = (BaseResult<ResFansRank>) jsonParser.fromJson(resultVo, type);
                        ResFansRank fansRank = result.getData();
                        // A null ResFansRank changes nothing, so the expert row keeps whatever it
                        // showed before.
                        if (fansRank != null) {
                            fansList = fansRank.getList();
                            if (fansList != null && fansList.size() > 0) {
                                rvAllExpert.setVisibility(View.VISIBLE);
                                llBlankExpert.setVisibility(View.GONE);
                                // At most five experts: a page of 7 shows entries 0 to 4.
                                if (fansList.size() > 5) {
                                    expertAdapter.dataList = fansList.subList(0, 5);
                                } else {
                                    expertAdapter.dataList = fansList;
                                }
                                expertAdapter.notifyDataSetChanged();
                            } else {
                                rvAllExpert.setVisibility(View.GONE);
                                llBlankExpert.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        AppUtils.showToastView(context, resultMsg);
                        rvAllExpert.setVisibility(View.GONE);
                        llBlankExpert.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rvAllExpert.setVisibility(View.GONE);
                    llBlankExpert.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                // Errors call showError with the status and text, then show the placeholder;
                // network failures skip that call.
                showError(statusCode, error);
                rvAllExpert.setVisibility(View.GONE);
                llBlankExpert.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(IOException exceptions) {
                rvAllExpert.setVisibility(View.GONE);
                llBlankExpert.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }
        });
        //好店榜单（未登录）
        requester.postAsync(requester.prefs.getUrl("API_SHOP_SEARCH_ANONYMONS"), "", new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<ResHomeShop>>() {
                        }.getType();
                        BaseResult<ResHomeShop> result = (BaseResult<ResHomeShop>) jsonParser.fromJson(resultVo, type);
                        ResHomeShop homeShop = result.getData();
                        if (homeShop != null) {
                            shopList = homeShop.getShopList();
                            if (shopList != null && shopList.size() > 0) {
                                rvAllShop.setVisibility(View.VISIBLE);
                                llBlankShop.setVisibility(View.GONE);
                                // At most five shops: 9 become the first 5, and 3 are kept whole.
                                if (shopList.size() > 5) {
                                    shopAdapter.dataList = shopList.subList(0, 5);
                                } else {
                                    shopAdapter.dataList = shopList;
                                }
                                shopAdapter.notifyDataSetChanged();
                            } else {
                                rvAllShop.setVisibility(View.GONE);
                                llBlankShop.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Any reply that fails the code or data check shows the server message and
                        // the shop placeholder.
                        AppUtils.showToastView(context, resultMsg);
                        rvAllShop.setVisibility(View.GONE);
                        llBlankShop.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rvAllShop.setVisibility(View.GONE);
                    llBlankShop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                showError(statusCode, error);
                rvAllShop.setVisibility(View.GONE);
                llBlankShop.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(IOException exceptions) {
                rvAllShop.setVisibility(View.GONE);
                llBlankShop.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }
        });
        //请求抖音爆款视频列表（显示前5条）（未登录）
        requester.postAsync(requester.prefs.getUrl("API_AWEME_SEARCH_ANONYMOUS"), "", new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<List<ResHomeVideo>>>() {
                        }.getType();
                        BaseResult<List<ResHomeVideo>> result = (BaseResult<List<ResHomeVideo>>) jsonParser.fromJson(resultVo, type);
                        // Here the data field is the list itself, with no wrapper object as in the
                        // goods, fans and shop replies.
                        List<ResHomeVideo> videoList = result.getData();
                        if (videoList != null && videoList.size() > 0) {
                            rvAllVideo.setVisibility(View.VISIBLE);
                            llBlankVideo.setVisibility(View.GONE);
                            // At most five videos: 12 become the first 5.
                            if (videoList.size() > 5) {
                                videoAdapter.dataList = videoList.subList(0, 5);
                            } else {
                                videoAdapter.dataList = videoList;
                            }
                            videoAdapter.notifyDataSetChanged();
                        } else {
                            rvAllVideo.setVisibility(View.GONE);
                            llBlankVideo.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppUtils.showToastView(context, resultMsg);
                        rvAllVideo.setVisibility(View.GONE);
                        llBlankVideo.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rvAllVideo.setVisibility(View.GONE);
                    llBlankVideo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                showError(statusCode, error);
                rvAllVideo.setVisibility(View.GONE);
                llBlankVideo.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(IOException exceptions) {
                rvAllVideo.setVisibility(View.GONE);
                llBlankVideo.setVisibility(View.VISIBLE);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Builds one live-rank card for slr and appends it to fragment.llLive. It is static and takes
     * the fragment so it can reach both the activity and the row. The caller must clear the row
     * first if it wants the cards replaced.
     */
    public static void addLiveRankItem(HomeFragment fragment, ResLiveProHourRank slr) {
        // 创建一个新的 LinearLayout 实例
        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(fragment.activity).inflate(
                R.layout.item_home_live, null);
        int widthDp = 105; // 设置宽度105dp
        int heightDp = 145; // 设置高度145dp
        //指定固定宽度和高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dpToPx(widthDp),
                DensityUtil.dpToPx(heightDp)
        );
        // The card gets 10 dp on the left, 5 dp on top and 8 dp at the bottom; there is no right
        // margin, so the left margin alone separates adjacent cards.
        int marginPx = DensityUtil.dpToPx(10);

        // 应用边距到 itemLayout
        params.leftMargin = marginPx;
        params.topMargin = DensityUtil.dpToPx(5); // 设置上边距
        params.bottomMargin = DensityUtil.dpToPx(8); // 设置下边距
        itemLayout.setLayoutParams(params);

        // 设置阴影效果
        itemLayout.setElevation(2); // 设置阴影的高度，单位是像素
        ImageView imageView = itemLayout.findViewById(R.id.iv_pic);

        LivingView living = itemLayout.findViewById(R.id.iv_live_status);
        VerticalBannerView verticalBannerView = itemLayout.findViewById(R.id.banner_view);

        // Loads the room logo with a radius of 10 and the four flags as given, showing
        // home_live_error while it loads or if it fails.
        GlideUtils.loadRoundedCornersWithPlaceholder(fragment.activity, slr.getRoom_logo(),
                R.drawable.home_live_error, imageView, 10, true, true, false, false);
        // Only status 1 restarts the live animation and shows it. Any other status hides the
        // indicator, which matters because the layout's default state is not relied on.
        if (slr.getStatus() == 1) {
            living.restartAnimations();
            living.setVisibility(View.VISIBLE);
        } else {
            living.setVisibility(View.GONE);
        }

        // The small vertical banner shows two entries: volume and sales, each formatted by
        // AppUtils.formatCountDouble.
        List<VerticalModel> verticalModels = new ArrayList<>();
        verticalModels.add(new VerticalModel("销量", AppUtils.formatCountDouble(slr.getLive_volume())));
        verticalModels.add(new VerticalModel("销售额", AppUtils.formatCountDouble(slr.getLive_sales())));
        VerticalBannerAdapter adapter = new VerticalBannerAdapter(verticalModels);

        verticalBannerView.setAdapter(adapter);

        // 启动纵向轮播，多于一条时才滚动
        BaseBannerAdapter bannerAdapter = verticalBannerView.adapter;
        if (bannerAdapter == null) {
            throw new RuntimeException("you must call setAdapter() before start");
        }
        // isStarted stops a second start on the same view from posting animRunnable twice. The
        // count check means a single-entry adapter never scrolls.
        if (!verticalBannerView.isStarted && bannerAdapter.getCount() > 1) {
            verticalBannerView.isStarted = true;
            verticalBannerView.post(verticalBannerView.animRunnable);
        }

        // Each card gets its own listener bound to its slr, so a tap opens the entry it shows.
        itemLayout.setOnClickListener(new HomeRankClickListener(fragment, slr));
        fragment.llLive.addView(itemLayout);
    }


    /**
     * Loads the title grid. It is called from onResume and both network callbacks, not from
     * loadHomeData.
     */
    public final void loadNavigation() {

        requester.getAsync(requester.prefs.getUrl("API_GET_NAVITAION"), new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    // Same two-step parse as the other requests, but getSelectedNavigation()
                    // supplies the list.
                    if (resultCode == 0 && !TextUtils.isEmpty(dataValue)) {
                        Gson jsonParser = new Gson();
                        Type type = new TypeToken<BaseResult<ResNavitation>>() {
                        }.getType();
                        BaseResult<ResNavitation> result = (BaseResult<ResNavitation>) jsonParser.fromJson(resultVo, type);
                        ResNavitation resNavitation = result.getData();
                        if (resNavitation != null) {
                            navigationList = resNavitation.getSelectedNavigation();
                            // A null or empty navigation list keeps whatever the grid showed
                            // before, whether that was server data or the offline fallback.
                            if (navigationList != null && navigationList.size() > 0) {
                                titleAdapter.dataList = navigationList;
                                titleAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                // An error reply leaves the grid unchanged; only a network failure installs the
                // fallback entries.
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(IOException exceptions) {
                mRefreshLayout.finishRefresh();
                //无网络情况下显示默认导航
                navigationList = new ArrayList<>();
                ResNavitation.HomeTitleNavigation hn1 = new ResNavitation.HomeTitleNavigation();
                hn1.setIcon("2131230887");
                hn1.setName("直播带货榜");
                navigationList.add(hn1);

                ResNavitation.HomeTitleNavigation hn2 = new ResNavitation.HomeTitleNavigation();
                hn2.setIcon("2131230847");
                hn2.setName("抖音销量榜");
                navigationList.add(hn2);

                ResNavitation.HomeTitleNavigation hn3 = new ResNavitation.HomeTitleNavigation();
                hn3.setIcon("2131230815");
                hn3.setName("粉丝总榜");
                navigationList.add(hn3);

                titleAdapter.dataList = navigationList;
                titleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Any response with code 0 opens the bonus dialog; the data field is not inspected. Errors and
     * failures do nothing. Both onResume() and the user-info event call this, so the dialog can appear
     * more than once.
     */
    public final void loadServiceInfo() {
        requester.getAsync(requester.prefs.getUrl("GETCUSTOMERSERVICE"), new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(String resultVo) {
                // This is the only callback here that stops the refresh indicator; errors and
                // failures rely on the other requests' callbacks for that.
                mRefreshLayout.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(resultVo);
                    int resultCode = jsonObject.optInt("code");
                    String resultMsg = jsonObject.optString("msg");
                    String dataValue = jsonObject.optString("data");
                    if (resultCode == 0) {
                        DialogHelper.showBonusDialog(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String error) {
            }

            @Override
            public void onFailure(IOException exceptions) {
            }
        });
    }

    /**
     * Reloads the title grid and all six sections whenever the network comes back.
     */
    @Override
    public void onNetworkConnected() {
        loadNavigation();
        loadHomeData();
    }

    /**
     * Sends the same requests on disconnect. If they then fail with an IOException, the onFailure
     * paths supply the fixed banner and navigation entries and switch the sections to their
     * placeholders.
     */
    @Override
    public void onNetworkDisconnected() {
        loadNavigation();
        loadHomeData();
    }

    /**
     * Left empty: reaching the time limit, becoming visible and becoming invisible change nothing
     * in this fragment.
     */
    @Override
    public void onTimeLimitReached() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * An inner class rather than a static one, so the click listener it installs can use the
     * fragment's activity.
     */
    public class TitleItemFactory implements BaseListAdapter.ItemHolderCallback {

        @Override
        public View createView(ViewGroup parent) {
            // Inflated without a parent, like the live cards, so the cell's root layout parameters
            // come from the grid's layout manager.
            return LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_recycler_hometitle, null);
        }

        @Override
        public void bindView(View view) {
            // bindView receives only the view and no data, so every title cell gets the same
            // listener: a login check, then NavigationManagerActivity.
            LinearLayout llTitle = (LinearLayout) view.findViewById(R.id.ll_title);
            llTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtils.checkLogin(activity)) return;
                    Intent intent = new Intent(activity, NavigationManagerActivity.class);
                    activity.startActivity(intent);
                }
            });
        }

    }
}
