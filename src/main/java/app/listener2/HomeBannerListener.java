/*
 * Holds a HomeFragment reference for the slideshow's item-click interface; the class body declares
 * nothing besides the constructor.
 */
package app.listener2;

import com.dorvovik.douyin_android.fragment.HomeFragment;
import com.dorvovik.douyin_android.view.ImageSlideshow;

/**
 *
 * 首页
 * 轮播事件
 *
 */
public class HomeBannerListener implements ImageSlideshow.OnItemClickListener {
    public final HomeFragment fragment;

    public HomeBannerListener(HomeFragment fragment){
        this.fragment = fragment;
    }
}
