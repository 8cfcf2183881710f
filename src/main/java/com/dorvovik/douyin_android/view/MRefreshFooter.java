/*
 * A load-more footer for SmartRefreshLayout: it inflates a layout holding two text views into
 * itself and relabels tv_blank as the layout reports state changes. setNoMoreData switches it into
 * a mode where state changes leave the text alone, and setView then picks the end-of-list label,
 * so the mode must be set before setView is called. Most callbacks do nothing; it reports the
 * FixedFront spinner style and no horizontal drag.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class MRefreshFooter extends LinearLayout implements RefreshFooter {
    public TextView tv_search;
    public TextView tv_blank;
    public boolean noMoreMode = false;

    public TextView getTv_blank() {
        return tv_blank;
    }

    public TextView getTv_search() {
        return tv_search;
    }

    public MRefreshFooter(Context context) {
        this(context, null);
    }

    public MRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, the layout's children are attached to this LinearLayout, so the
        // lookups below search this view's own children.
        View inflate = View.inflate(context, R.layout.layout_refresh_footer, this);
        tv_search = inflate.findViewById(R.id.tv_nomore_search);
        tv_blank = inflate.findViewById(R.id.tv_nomore_blank);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // In no-more mode the text is left untouched so the label chosen through setView stays;
        // otherwise the search hint is hidden and tv_blank follows the state.
        if (!noMoreMode) {
            tv_search.setVisibility(GONE);
            // States not listed here, such as LoadFinish, fall to default and keep whatever text
            // was last set.
            switch (newState) {
                case None:
                case PullUpToLoad:
                    tv_blank.setText("上拉加载更多");
                    break;
                case Loading:
                case LoadReleased:
                    tv_blank.setText("正在加载...");
                    break;
                case ReleaseToLoad:
                    tv_blank.setText("加载完成");
                    break;
                case Refreshing:
                    tv_blank.setText("正在刷新...");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int extendLeft, int extendRight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int scrollBoundary, int footerHeight) {

    }

    @Override
    public void onMoving(boolean leftSide, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returning 0 requests no delay before the layout completes the finish.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always returns true, reporting to the layout that this footer handles the no-more-data
        // state itself.
        if (noMoreMode!= noMoreData)
            noMoreMode = noMoreData;
        return true;
    }


    /**
     * In no-more mode, true shows the prompt about the list lacking the wanted result and false
     * shows the end-of-list label; outside that mode both give the same pull-up text as the None
     * state.
     */
    public void setView(boolean boo) {
        if (noMoreMode){
            if (boo){
                tv_blank.setText("榜单中没有你想要的结果？");
            }else{
                tv_blank.setText("我是有底线的~");
            }
        }else{
            tv_blank.setText("上拉加载更多");
        }
    }
}
