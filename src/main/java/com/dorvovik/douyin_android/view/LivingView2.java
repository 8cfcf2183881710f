/*
 * Draws a row of barCount solid rectangles in barColor, bottom-aligned inside the padding, each
 * one taller than the last. When built from XML, attributes from AttrIds.attrIdsSecond give the
 * color, the count and the width in dp; the one-argument constructor keeps the field defaults.
 * onLayout rebuilds the bars and the spacing from the current size, and onDraw draws them left to
 * right. The handler redraws the view on any message it receives.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;

import app.resources.AttrIds;

/**
 * 正在直播的柱状图动态效果
 */
public class LivingView2 extends View {
    private int barColor = 0xffff0000;
    /**
     * In pixels, converted from the dp attribute.
     */
    private float barWidth;

    private int barCount;

    /**
     * Drawing cursor, reset to the left padding at the start of each onDraw.
     */
    private float barX;


    /**
     * Gap between bars, computed in onLayout so that the first bar starts at the left padding and
     * the last one ends at the right padding.
     */
    private float barSpacing;

    private float bottomY;

    private Paint paint;
    private List<Bar> bars;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };

    public LivingView2(Context context) {
        super(context);
        initialize();
    }

    public LivingView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrIdsSecond);
        barColor = typedArray.getColor(0, 0xffffffff);
        barCount = typedArray.getInt(1, 3);
        // The width attribute is read in dp and stored in pixels.
        barWidth = DensityUtil.dpToPx(typedArray.getFloat(3, 2));
        typedArray.getInt(2, 40);
        initialize();
    }

    public LivingView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrIdsSecond);
        barColor = typedArray.getColor(0, 0xffffffff);
        barCount = typedArray.getInt(1, 3);
        barWidth = DensityUtil.dpToPx(typedArray.getFloat(3, 2));
        typedArray.getInt(2, 40);
        initialize();
    }

    private void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        // Filled in onLayout, so onDraw draws nothing before the first layout.
        bars = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barX = getPaddingLeft() + 0;
        for (int i = 0; i < bars.size(); i++) {
            // Each bar is barWidth wide and rises from bottomY by its own height.
            canvas.drawRect(barX, bottomY - bars.get(i).height, barX + barWidth, bottomY, paint);
            barX += barWidth + barSpacing;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bottomY = getHeight() - getPaddingBottom();
        if (bars != null)
            bars.clear();
        for (int i = 0; i < barCount; i++) {
            // Bar i is (0.2 + 0.1 × i) times the content height, e.g. 0.2, 0.3 and 0.4 for three
            // bars. Bars are rebuilt on every layout.
            bars.add(new Bar((float) (0.2 + i * 0.1) * (getHeight() - getPaddingBottom() - getPaddingTop())));
        }
        // Spreads the leftover width evenly across the gaps: with 100 px of content width, three 6
        // px bars give (100 − 18) / 2 = 41 px.
        barSpacing = ((getWidth() - getPaddingLeft() - getPaddingRight()) - (barWidth * barCount)) / (barCount - 1);
    }

    /**
     * Holds one bar's height in pixels, as drawn by onDraw.
     */
    class Bar {
        public float height;

        public Bar(float height) {
            this.height = height;
        }
    }
}
