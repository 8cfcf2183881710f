/*
 * Builds a filter bar: a horizontal tab strip, a 1dp white line, and a frame that stacks a
 * caller's content view, a translucent mask and a container of popup views. The constructor reads
 * styled attributes and adds those three rows at indexes 0, 1 and 2. setupMenu fills the strip
 * with one tab per text, putting dividers between tabs, so tab i sits at child index 2*i, which
 * updateTabText and setTabClickable rely on. selectedIndex holds the open tab's child index or -1;
 * this class only resets it to -1, while closeMenu, isOpen and setTabText read it.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;

import app.resources.AttrIds;
import app.ui.widget.MenuTabClickListener;

import java.util.List;

/**
 * 筛选菜单
 */
public class DropDownMenu extends LinearLayout {

    public int dividerColor = 0x00FFFFFF;  // 透明色
    public int menuTextColor = 0xFF890C85;

    public int textColor = 0xFF111111; // 文字黑色
    public int selectedIconResId = R.drawable.shouqi; // 文字选中图标
    public int arrowIconResId = R.drawable.zhankai; // 箭头
    public int maskColor = 0x88888888;
    /**
     * Treated as pixels: getDimensionPixelSize returns pixels and setupMenu applies it with
     * COMPLEX_UNIT_PX, so an unset attribute gives 14 px text.
     */
    public int textSize = 14;

    //默认弹出菜单的高度为屏幕高度的一半
    public float menuHeightRatio = 0.5f;

    public FrameLayout contentContainer, contentFrame;
    public LinearLayout tabBar;
    /**
     * -1 means no tab is open; any other value is used as a child index into tabBar.
     */
    public int selectedIndex = -1;
    public View maskView;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 下拉菜单初始化
    @SuppressWarnings("ConstantConditions")
    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL); // 设置方向

        // Each getter below reads position n of AttrIds.attrIdsFirst, so these indexes must follow
        // that array's order; an attribute that is not set keeps the field's default.
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrIdsFirst);
        // dividerColor 为分界线颜色 textColor为字体颜色
        // arrowIconResId小箭头 textSize 字体大小
        dividerColor = a.getColor(0, dividerColor);
        menuTextColor = a.getColor(7, menuTextColor);
        textColor = a.getColor(8, textColor);
        // Default white, used only as the tab bar background.
        int iconTextColorBg = a.getColor(2, 0xffffffff);
        maskColor = a.getColor(1, maskColor);
        textSize = a.getDimensionPixelSize(5, textSize);
        selectedIconResId = a.getResourceId(4, selectedIconResId);
        arrowIconResId = a.getResourceId(6, arrowIconResId);
        menuHeightRatio = a.getFloat(3, menuHeightRatio);
        // Every attribute is read before recycling, because the TypedArray cannot be used after it
        // is recycled.
        a.recycle();

        tabBar = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setPadding(dpToPx(10F), 0, 0, 0);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(iconTextColorBg);
        tabBar.setLayoutParams(params);
        // Explicit indexes fix the order as tab bar, line, content frame.
        addView(tabBar, 0);
        View v = new View(getContext());
        v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1)));
        v.setBackgroundColor(Color.WHITE);

        addView(v, 1);

        contentFrame = new FrameLayout(context);
        contentFrame.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, 2);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public void setupMenu(List<String> tabTexts, List<View> popupViews, View giuldingView) {
        // Tab i is paired with popup i, so both lists must have the same length or setup stops
        // here.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        // 设置tab( 头部按钮)
        for (int i = 0; i < tabTexts.size(); i++) {
            LinearLayout layout = new LinearLayout(getContext());
            // Tabs wrap their content and share leftover width by weight; with three tabs the
            // spare width is split 1.2 : 3 : 1.2.
            float weight = i==1 ? 3F : 1.2F;

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight);
            params.topMargin = dpToPx(5);
            params.bottomMargin = dpToPx(5);
            // 通过添加 文本和一张 icon 来实现 文字后面有一个小箭头
            layout.setOrientation(HORIZONTAL);
            // The first tab aligns left and the last right; with a single tab the i==0 branch
            // wins, so it aligns left.
            if (i==0) {
                layout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            }else if (i==tabTexts.size() - 1) {
                layout.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            }else{
                layout.setGravity(Gravity.BOTTOM);
            }
            // Horizontal padding is in dp, but the vertical 10 is raw pixels.
            layout.setPadding(dpToPx(3), 10, dpToPx(12), 10);
            layout.setLayoutParams(params);
            // The click listener gets this menu and the tab's layout so it can act on both.
            layout.setOnClickListener(new MenuTabClickListener(this, layout));

            // 文字
            TextView tv = new TextView(getContext());
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER);
            // textSize is already in pixels, so it is applied with the pixel unit rather than
            // scaled again.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tv.setTextColor(textColor);
            tv.setText(tabTexts.get(i));
            tv.setPadding(0, 0, dpToPx(5),0);

            // 箭头
            ImageView tabImage = new ImageView(getContext());
            tabImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tabImage.setPadding(0, 0, 0, dpToPx(2));
            tabImage.setImageDrawable(getResources().getDrawable(arrowIconResId));

            layout.addView(tv);
            layout.addView(tabImage);
            tabBar.addView(layout); // 将文字和箭头添加到菜单的最外层

            // 除最后一个标签外都加上分割线
            if (i < tabTexts.size() - 1) {
                // add menu divider
                View view = new View(getContext());
                // A 0.5dp width rounds to at least 1 px: at density 1, 0.5 + 0.5 truncates to 1;
                // at density 2, 1.0 + 0.5 also truncates to 1.
                LayoutParams paramsTabLine = new LayoutParams(dpToPx(0.5F), ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(paramsTabLine);
                view.setBackgroundColor(dividerColor);
                // With n tabs the strip holds 2n-1 children in the order tab, divider, tab, and so
                // on.
                tabBar.addView(view);
            }
        }

        // 让内容视图成为第一个孩子
        contentFrame.addView(giuldingView, 0);

        // 对内容添加一个遮罩层
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);

        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed area closes any open menu.
                closeMenu();
            }
        });
        contentFrame.addView(maskView, 1);
        // The mask stays hidden until a tab opens a menu.
        maskView.setVisibility(GONE);

        // 防止重复添加弹窗
        if (contentFrame.getChildAt(2) != null) {
            contentFrame.removeViewAt(2);
        }

        contentContainer = new FrameLayout(getContext()); // 遮罩层下边的容器

        // 根据传入的比例设置高度，默认是屏幕高度的一半
        WindowManager manager= (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenHeight = point.y;
        // The popup height is a share of the display height; for example 1920 px × 0.5 gives 960
        // px.
        int vigHeight = (int) (((float) screenHeight)*menuHeightRatio);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, vigHeight));

        contentContainer.setVisibility(GONE); // 下拉菜单初始化隐藏显示
        // At index 2 the container draws above the mask, so popups stay visible and clickable over
        // the dimmed content.
        contentFrame.addView(contentContainer, 2);
        // 设置菜单详细信息弹框
        for (int i = 0; i < popupViews.size(); i++) {
            // Popups fill the width and size their height to their content inside the fixed-height
            // container.
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (contentContainer.getChildAt(i) != null) {
                contentContainer.removeViewAt(i);
            }
            // 防止重复添加弹窗
            final ViewGroup pre = (ViewGroup) popupViews.get(i).getParent();
            // A view can have only one parent, and addView throws if it already has one, so each
            // popup is first detached from any earlier container.
            if (pre != null) {
                pre.removeView(popupViews.get(i));
            }
            // Popup i goes to container index i, matching tab i.
            contentContainer.addView(popupViews.get(i), i);
        }
    }

    /**
     * 更新tab的标题
     *
     * @param position
     * @param text
     */
    public void updateTabText(int position, String text) {
        if (position != -1) {
            // position is a tab number, and doubling it skips the dividers: tab 2 is child 4.
            LinearLayout tabLayout = (LinearLayout) tabBar.getChildAt(position + position);
            TextView tvTabTitle = (TextView) tabLayout.getChildAt(0);
            tvTabTitle.setText(text);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // selectedIndex is used directly as a tabBar child index here, not as a tab number.
        if (selectedIndex != -1) {
            LinearLayout currentTabLayout = (LinearLayout) tabBar.getChildAt(selectedIndex);
            TextView currentTabTextView = (TextView) currentTabLayout.getChildAt(0);
            currentTabTextView.setTextColor(textColor);
            ImageView icon = (ImageView) (currentTabLayout.getChildAt(1)); // 关闭菜单时恢复箭头图标
            icon.setImageDrawable(getResources().getDrawable(arrowIconResId));

            // Both the popup container and the mask are hidden, and each is given its exit
            // animation.
            contentContainer.setVisibility(GONE);
            contentContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Resetting makes later closeMenu calls do nothing and makes isOpen return false.
            selectedIndex = -1;
        }
    }

    public int dpToPx(float dipValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics()) + 0.5);
    }

    /**
     * 菜单是否正在显示
     */
    public boolean isOpen() {
        return selectedIndex != -1;
    }

    /**
     * 设置tab状态
     */
    public void setTabClickable(boolean clickable) {
        // Stepping by 2 visits only the tabs at even indexes and skips the dividers between them.
        for (int i = 0; i < tabBar.getChildCount(); i += 2) {
            tabBar.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * 设置Tab上的文字。
     *
     * @param text
     */
    public void setTabText(String text) {
        // The text changes only while a tab is open, and it goes to the tab at selectedIndex.
        if (selectedIndex != -1) {
            LinearLayout currentTabLayout = (LinearLayout) tabBar.getChildAt(selectedIndex);
            TextView tvTabTitle = (TextView) currentTabLayout.getChildAt(0);
            tvTabTitle.setText(text);
        }
    }
}
