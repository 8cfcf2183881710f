/*
 * Shows a looping banner carousel: a ViewPager of banner images with a row of dots below it, which
 * advances on a Handler timer and sends taps to app screens. setResBannerList supplies the data,
 * and startSlideshow then builds the pages, the dots and the timer. The pager holds bannerCount +
 * 2 pages, with a copy of the last banner in front and a copy of the first at the end. When
 * scrolling stops on a copy, it jumps to the real page, so the loop looks endless. Dragging pauses
 * the timer through autoPlaying, and attaching or detaching the view reposts or removes the timer
 * task. A tap reads the banner's tag from the HomeBannerListener's fragment and then switches a
 * main tab, opens an activity, handles VIP access or opens the banner url in a web page.
 */
package com.dorvovik.douyin_android.view;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.AddExpertActivity;
import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.SearchActivity1;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.activity.X5WebActivity;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.dorvovik.douyin_android.bean.result.ResBanner;
import com.dorvovik.douyin_android.fragment.HomeFragment;

import app.listener2.HomeBannerListener;

import java.util.ArrayList;
import java.util.List;

import app.util.HomeNavHelper;
import app.util.PrefsUtils;
import app.util.AppUtils;
import app.util.GlideUtils;
import app.util.NetworkUtils;
import app.util.UserLoader;

import com.google.gson.Gson;

public class ImageSlideshow extends FrameLayout {
    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotContainer;

    /**
     * Banners set by setResBannerList and read by startSlideshow; clicks read the listener
     * fragment's own bannerList instead.
     */
    private List<ResBanner> bannerList;

    /**
     * Prebuilt page views, bannerCount + 2 of them, indexed by adapter position and handed out by
     * the adapter.
     */
    private List<View> viewList;
    /**
     * Maps each dot index to its highlighted state, kept in step with the dot backgrounds and
     * rebuilt on each startSlideshow.
     */
    private SparseBooleanArray dotStates;

    /**
     * bannerCount is set from the list size in startSlideshow. dotSize and dotSpace are pixels
     * read only when the dots are built. autoPlayDelay is read on each post. currentPage is the
     * adapter position the timer advances from.
     */
    private int bannerCount,
            dotSize = 10,
            dotSpace = 10,
            autoPlayDelay = 3000,
            currentPage;
    /**
     * Created in startSlideshow only when there are two or more banners, so it stays null for a
     * single banner and every use checks it first.
     */
    public Handler handler;
    /**
     * Cleared while the user drags, and set again when the pager settles or goes idle.
     */
    public boolean autoPlaying;
    private OnItemClickListener itemClickListener;
    /**
     * Runs on handler and reposts itself, so one start keeps it running until its callbacks are
     * removed; while paused it only checks again after 5000 ms.
     */
    public Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoPlaying) {
                // Steps to the next position and wraps past the end copy. With bannerCount 3,
                // currentPage goes 1→2→3→4; the idle jump then resets it to 1, and if it is still
                // 4 the modulo gives 4 % 4 + 1 = 1.
                currentPage = (currentPage % (bannerCount + 1)) + 1;
                viewPager.setCurrentItem(currentPage);
                handler.postDelayed(autoPlayRunnable, autoPlayDelay);
            } else
                handler.postDelayed(autoPlayRunnable, 5000);
        }
    };

    public ImageSlideshow(Context context) {
        this(context, null);
    }

    public ImageSlideshow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSlideshow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with attachToRoot true adds the banner layout inside this frame, so the
        // lookups below find its pager and dot row.
        LayoutInflater.from(context).inflate(R.layout.layout_banner, this, true);
        viewPager = findViewById(R.id.vp_image_title);
        dotContainer = findViewById(R.id.ll_dot);
        // Starts empty, so a startSlideshow call before setResBannerList only logs and does not
        // fail.
        bannerList = new ArrayList<>();
    }

    /**
     * Builds one view per adapter position: position 0 shows the last banner, position bannerCount
     * + 1 shows the first, and position i shows banner i - 1. For example, with three banners,
     * positions 0–4 show banners 2, 0, 1, 2, 0.
     */
    private void setViewList(List<ResBanner> mList) {
        viewList = new ArrayList<>();
        for (int i = 0; i < bannerCount + 2; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_banner, null);
            ImageView imageView = view.findViewById(R.id.iv_image);
            // An h5Img that parses as an int is loaded as a resource id; otherwise the
            // NumberFormatException branch passes the same string to loadRoundedCorners.
            try {
                if (i == 0) {
                    GlideUtils.loadRoundedCornersResource(context, Integer.parseInt(mList.get(bannerCount - 1).getH5Img()), imageView, 5,
                            true, true, true, true);
                } else if (i == bannerCount + 1) {
                    GlideUtils.loadRoundedCornersResource(context, Integer.parseInt(mList.get(0).getH5Img()), imageView, 5,
                            true, true, true, true);
                } else {
                    GlideUtils.loadRoundedCornersResource(context, Integer.parseInt(mList.get(i - 1).getH5Img()), imageView, 5,
                            true, true, true, true);
                }
            } catch (NumberFormatException e) {
                if (i == 0) {
                    GlideUtils.loadRoundedCorners(context, mList.get(bannerCount - 1).getH5Img(), imageView, 5,
                            true, true, true, true);
                } else if (i == bannerCount + 1) {
                    GlideUtils.loadRoundedCorners(context, mList.get(0).getH5Img(), imageView, 5,
                            true, true, true, true);
                } else {
                    GlideUtils.loadRoundedCorners(context, mList.get(i - 1).getH5Img(), imageView, 5,
                            true, true, true, true);
                }
            }
            viewList.add(view);
        }
    }

    /**
     * Must run after bannerCount is set, since setViewList and the listener's position checks
     * depend on it.
     */
    private void setViewPager(List<ResBanner> mList) {
        setViewList(mList);
        viewPager.setAdapter(new ImageSlideshow.BannerPagerAdapter());
        // Position 1 is the first real banner; currentPage is set along with it so the timer
        // advances from there.
        viewPager.setCurrentItem(currentPage = 1);
        // Removing old listeners keeps repeated startSlideshow calls from stacking several
        // listeners on the same pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Dot j belongs to position j + 1. Copy positions 0 and bannerCount + 1 match no
                // dot, so all dots go gray until the idle jump selects the real page and this runs
                // again.
                for (int j = 0; j < dotContainer.getChildCount(); j++) {
                    if (j == i - 1) {
                        dotContainer.getChildAt(j).setBackgroundResource(R.drawable.shape_bg_circle_while);
                        if (!dotStates.get(j))
                            dotStates.put(j, true);
                    } else {
                        dotContainer.getChildAt(j).setBackgroundResource(R.drawable.shape_bg_circle_gray);
                        if (dotStates.get(j))
                            dotStates.put(j, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Dragging pauses the timer; settling and idle resume it.
                switch (i) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        autoPlaying = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        autoPlaying = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // On a copy page, jump without animation to the real page that shows the
                        // same banner: position 0 goes to bannerCount, and the end copy goes to 1.
                        if (viewPager.getCurrentItem() == 0)
                            viewPager.setCurrentItem(bannerCount, false);
                        else if (viewPager.getCurrentItem() == bannerCount + 1)
                            viewPager.setCurrentItem(1, false);
                        // Syncs currentPage with the page where the user left the pager, so the
                        // timer continues from it.
                        currentPage = viewPager.getCurrentItem();
                        autoPlaying = true;
                        break;
                }
            }
        });
    }

    /**
     * 开始轮播
     */
    public void startSlideshow() {
        // setResBannerList must be called first; a null or empty list only logs an error.
        if (bannerList != null && !bannerList.isEmpty()) {
            bannerCount = bannerList.size();
            setViewPager(bannerList);

            dotStates = new SparseBooleanArray();
            dotContainer.removeAllViews();
            // Adds one gray dot per banner, dotSize square with half of dotSpace as each margin,
            // e.g. 10 px dots with 5 px on every side.
            for (int i = 0; i < bannerCount; i++) {
                View dot = new View(context);
                dot.setBackgroundResource(R.drawable.shape_bg_circle_gray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
                params.leftMargin = dotSpace / 2;
                params.rightMargin = dotSpace / 2;
                params.topMargin = dotSpace / 2;
                params.bottomMargin = dotSpace / 2;
                dotContainer.addView(dot, params);
                dotStates.put(i, false);
            }
            // Highlights the first dot to match the start at position 1; the list is non-empty
            // here, so child 0 exists.
            dotContainer.getChildAt(0).setBackgroundResource(R.drawable.shape_bg_circle_while);
            dotStates.put(0, true);

            // A task posted by an earlier start stops before the new one is posted.
            if (handler != null)
                handler.removeCallbacks(autoPlayRunnable);
            // A single banner doesn't auto-play, and no handler is created for it.
            if (bannerCount < 2)
                autoPlaying = false;
            else {
                autoPlaying = true;
                // The no-argument Handler uses the calling thread's looper, so startSlideshow
                // should be called on the UI thread, where the runnable moves the pager.
                handler = new Handler();
                handler.postDelayed(autoPlayRunnable, autoPlayDelay);
            }
        } else
            Log.e("ImageSlideshow", "数据为空");
    }

    /**
     * 自动轮播的时间间隔
     *
     * @param delay 需要的毫秒数(ms)
     */
    public void setDelay(int delay) {
        // Takes effect from the next post of autoPlayRunnable.
        autoPlayDelay = delay;
    }

    /**
     * 底部轮播图点的大小
     *
     * @param size 需要的像素值(px)
     */
    public void setDotSize(int size) {
        // Read only when startSlideshow builds the dots, so set it before starting.
        dotSize = size;
    }

    /**
     * 底部轮播图点的间距
     *
     * @param space 需要的像素值(px)
     */
    public void setDotSpace(int space) {
        // Like the dot size, this is read only when the dots are built in startSlideshow.
        dotSpace = space;
    }

    /**
     * Has no methods; the click handler casts the stored listener to HomeBannerListener, so the
     * listener passed in must be of that type.
     */
    public interface OnItemClickListener {

    }

    /**
     * Must be set before any page is clicked, because the click handler dereferences it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setResBannerList(List<ResBanner> list) {
        bannerList = list;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts the timer after reattachment only if a slideshow with two or more banners was
        // started; removing first avoids a second copy of the task.
        if (handler != null && bannerCount >= 2) {
            handler.removeCallbacks(autoPlayRunnable);
            handler.postDelayed(autoPlayRunnable, autoPlayDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so it doesn't keep running while the view is off screen.
        if (handler != null)
            handler.removeCallbacks(autoPlayRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Serves the prebuilt views from viewList instead of inflating one per position, so a position
     * always gets the same view object.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the key, so an identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewList.get(position);
            // The listener captures position, so each page maps to the banner at position - 1 in
            // the fragment's list.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the first page is a copy of the last banner, so pages are shifted by one
                    int index = position - 1;
                    HomeBannerListener listener = (HomeBannerListener) itemClickListener;
                    // Nothing happens unless both the login check and the network check pass for
                    // the fragment's activity.
                    if (AppUtils.checkLogin(listener.fragment.activity) && NetworkUtils.isNetworkAvailable(listener.fragment.activity)) {
                        // Tag 0 marks a plain link, and the else branch opens the banner url if it
                        // isn't empty; any other tag picks an in-app destination.
                        if (listener.fragment.bannerList.get(index).getTag() != 0) {
                            HomeFragment fragment = listener.fragment;
                            HomeNavHelper navHelper = fragment.viewHelper;
                            BaseActivity activity = fragment.activity;
                            ResBanner banner = fragment.bannerList.get(index);
                            // These are set before the switch because the VIP branch and showVipPopup
                            // read them from navHelper. vipIndex defaults to "5".
                            navHelper.activity = activity;
                            navHelper.context = activity;
                            navHelper.banner = banner;
                            navHelper.vipIndex = "5";
                            // Tags 1–3 select main tab 3 with sub-tabs 0–2, tags 4–6 select tab 2
                            // with sub-tabs 0–2, and tags 11–12 select tab 1 with sub-tabs 0–1.
                            // Tags 7 and 8 open the search and expert screens, tags 9, 13 and 14
                            // start a new instance of the current activity's class, and unknown
                            // tags do nothing.
                            switch (banner.getTag()) {
                                case 1:
                                    MainActivity.instance.selectTab(3, 0);
                                    break;
                                case 2:
                                    MainActivity.instance.selectTab(3, 1);
                                    break;
                                case 3:
                                    MainActivity.instance.selectTab(3, 2);
                                    break;
                                case 4:
                                    MainActivity.instance.selectTab(2, 0);
                                    break;
                                case 5:
                                    MainActivity.instance.selectTab(2, 1);
                                    break;
                                case 6:
                                    MainActivity.instance.selectTab(2, 2);
                                    break;
                                case 7:
                                    activity.startActivity(new Intent(activity, SearchActivity1.class));
                                    break;
                                case 8:
                                    activity.startActivity(new Intent(activity, AddExpertActivity.class));
                                    break;
                                case 9:
                                    activity.startActivity(new Intent(activity, activity.getClass()));
                                    break;
                                case 10: {
                                    // The VIP level (navHelper.position) is refreshed only when stored user info exists.
                                    // Otherwise the level already on navHelper is used.
                                    String userInfoJson = PrefsUtils.getValue(activity, "userInfo", "");
                                    if (!TextUtils.isEmpty(userInfoJson)) {
                                        // The stored JSON is parsed as UserInfo with the type from
                                        // UserLoader, and its VIP level becomes
                                        // navHelper.position.
                                        navHelper.position = ((UserInfo) new Gson().fromJson(userInfoJson, new UserLoader(navHelper).getType())).getVipLevel();
                                    }
                                    // Levels 0, 3, 4 and 5 open VipActivity, where a non-empty
                                    // banner url replaces the default vipIndex. Levels 1 and 2 go
                                    // to showVipPopup, and any other level does nothing.
                                    switch (navHelper.position) {
                                        case 0:
                                        case 3:
                                        case 4:
                                        case 5: {
                                            Intent intent = new Intent(navHelper.activity, VipActivity.class);
                                            if (navHelper.banner.getUrl() != null && !TextUtils.isEmpty(navHelper.banner.getUrl())) {
                                                navHelper.vipIndex = navHelper.banner.getUrl();
                                            }
                                            intent.putExtra("vipIndex", navHelper.vipIndex);
                                            navHelper.activity.startActivity(intent);
                                            break;
                                        }
                                        case 1:
                                        case 2:
                                            navHelper.showVipPopup(activity);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                }
                                case 11:
                                    MainActivity.instance.selectTab(1, 0);
                                    break;
                                case 12:
                                    MainActivity.instance.selectTab(1, 1);
                                    break;
                                case 13:
                                    activity.startActivity(new Intent(activity, activity.getClass()));
                                    break;
                                case 14:
                                    activity.startActivity(new Intent(activity, activity.getClass()));
                                    break;
                                default:
                                    break;
                            }
                        } else if (listener.fragment.bannerList.get(index).getUrl() != null
                                && !TextUtils.isEmpty(listener.fragment.bannerList.get(index).getUrl())) {
                            // Opens the url in X5WebActivity, with agreement set to h5_detail and
                            // the url passed as detail_url.
                            Intent intent = new Intent(listener.fragment.activity, X5WebActivity.class);
                            intent.putExtra("agreement", "h5_detail");
                            intent.putExtra("detail_url", listener.fragment.bannerList.get(index).getUrl());
                            listener.fragment.activity.startActivity(intent);
                        }
                    }
                }
            });
            // The view must have no parent here; destroyItem removes it when the page leaves, so
            // it can be added again later.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Positions past the end of viewList are skipped; setViewList replaces viewList before
            // a new adapter is set, so an old position may not exist in the new list.
            if (viewList.size() > position)
                container.removeView(viewList.get(position));
        }
    }
}
