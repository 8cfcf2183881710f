// Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no package registry serves.
// A small wheel: it shows the given items, the middle row is the selected one, it scrolls by drag and
// fling, settles on an item and then tells the listener which position was selected.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private List data = new ArrayList();
    private int itemTextColor = Color.parseColor("#888888");
    private int selectedItemTextColor = Color.BLACK;
    private int itemHeight;
    private int selectedItemPosition;
    /** Scroll offset in pixels: selectedItemPosition * itemHeight when at rest. */
    private int offset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private boolean touchTriggered;
    private boolean touching;
    private VelocityTracker velocityTracker;
    private OnWheelChangeListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (textSize * 2.4f);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFling = configuration.getScaledMinimumFlingVelocity();
        maxFling = configuration.getScaledMaximumFlingVelocity();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        if (selectedItemPosition > this.data.size() - 1) {
            selectedItemPosition = Math.max(0, this.data.size() - 1);
        }
        scroller.forceFinished(true);
        offset = selectedItemPosition * itemHeight;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** Moves the wheel to the position without telling the listener. */
    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        selectedItemPosition = position;
        scroller.forceFinished(true);
        offset = position * itemHeight;
        invalidate();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int first = Math.max(0, offset / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(data.size() - 1, offset / itemHeight + VISIBLE_ITEMS / 2 + 1);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(selected ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, paint);
        }
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                touchTriggered = true;
                touching = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(SCROLL_STATE_DRAGGING);
                    }
                }
                if (dragging) {
                    int dy = (int) (lastY - event.getY());
                    offset = Math.max(0, Math.min(maxOffset(), offset + dy));
                    if (listener != null) {
                        listener.onWheelScrolled(offset);
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle row moves to that row.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    offset = Math.max(0, Math.min(maxOffset(), offset + rows * itemHeight));
                    settle();
                } else {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                        // End on a whole item.
                        int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        scroller.setFinalY(Math.max(0, Math.min(maxOffset(), end)));
                        if (listener != null) {
                            listener.onWheelScrollStateChanged(SCROLL_STATE_SCROLLING);
                        }
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                touching = false;
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int target = Math.round(offset / (float) itemHeight) * itemHeight;
        scroller.startScroll(0, offset, 0, target - offset, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (listener != null) {
                listener.onWheelScrolled(offset);
            }
            postInvalidateOnAnimation();
            if (!scroller.isFinished()) {
                return;
            }
        }
        if (touchTriggered && !touching && scroller.isFinished()) {
            touchTriggered = false;
            int position = Math.max(0, Math.min(data.size() - 1, Math.round(offset / (float) itemHeight)));
            offset = position * itemHeight;
            selectedItemPosition = position;
            invalidate();
            if (listener != null) {
                listener.onWheelScrollStateChanged(SCROLL_STATE_IDLE);
                listener.onWheelSelected(position);
            }
        }
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
