/*
 * Scrolls a list automatically while a touch rests near one of its edges. onTouch turns each touch
 * position into a signed velocity per axis and, when canScrollList allows, starts ScrollRunnable,
 * which reposts itself each animation frame and scrolls the list by the vertical velocity times
 * elapsed time, shaped by ScrollerState's ramp-up and ramp-down. Lifting or cancelling the touch
 * calls updateScroller to begin the ramp-down, and the runnable stops when that ends or the list
 * cannot scroll further.
 */
package autoscroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class AutoScroller implements View.OnTouchListener {

    public final ScrollerState scrollState = new ScrollerState();

    public final View target;
    public final Interpolator interpolator = new AccelerateInterpolator();
    public final static int tapTimeout = ViewConfiguration.getTapTimeout();

    public boolean enabled;
    public int edgeType;

    /**
     * Each per-axis array uses index 0 for horizontal and 1 for vertical, matching the direction
     * argument onTouch passes to computeTargetVelocity.
     */
    public float[] edgeRatio = new float[] {0,0};
    public float[] maxRange = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] rampFactor = new float[] {0,0};
    public float[] minVelocity = new float[] {0,0};
    public float[] maxVelocity = new float[] {Float.MAX_VALUE, Float.MAX_VALUE};

    public int activationDelay;

    /**
     * needsReset makes the runnable restart its timing on its next run, needsCancel makes it send
     * the target one ACTION_CANCEL, isActive is true while a scroll is running or pending, and
     * wasTriggered marks that this gesture has already started once, so later starts skip the
     * activation delay.
     */
    public boolean needsReset;
    public boolean needsCancel;
    public boolean isActive;
    public boolean wasTriggered;

    public Runnable scrollRunnable;

    public AutoScroller(View target) {
        this.target = target;

        final float density = Resources.getSystem().getDisplayMetrics().density;

        // Velocities are in pixels per millisecond: at density 2, (int)(1575 * 2 + 0.5) / 1000
        // gives a maximum of 3.15, and the minimum works out to 0.63.
        maxVelocity[0] = maxVelocity[1] = (int) (1575.0F * density + 0.5F) / 1000.0F;
        minVelocity[0] = minVelocity[1] = (int) (315.0F * density + 0.5F) / 1000.0F;
        edgeType = 1;
        maxRange[0] = maxRange[1] = Float.MAX_VALUE;
        edgeRatio[0] = edgeRatio[1] = 0.2F;
        rampFactor[0] = rampFactor[1] = 0.001F;
        activationDelay = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.maxDuration = 500;
    }

    /**
     * Derives a signed velocity from how deep coordinate lies in the edge zone at each end of
     * size. With the defaults, size 1000, coordinate 50, a 1000-pixel target and density 2: the
     * edge is 200, the near end gives 1 - 50/200 = 0.75 and the far end 0, so the difference is
     * -0.75; the accelerate interpolator squares it to -0.5625, times 0.001 * 1000 stays -0.5625,
     * and the minimum raises its size to -0.63.
     */
    public final float computeTargetVelocity(int direction, float coordinate, float size, float direvectionceSize) {
        final float edge = clamp(edgeRatio[direction] * size, 0, maxRange[direction]);
        final float valueNormalized = computeEdgeValue(coordinate, edge);
        final float valueSymmetrical = computeEdgeValue(size - coordinate, edge);
        final float valueDiff = valueSymmetrical - valueNormalized;

        float value = 0;

        if (valueDiff < 0) {
            value = -interpolator.getInterpolation(-valueDiff);
            value = clamp(value, -1,1);
        } else if (valueDiff > 0) {
            value = interpolator.getInterpolation(valueDiff);
            value = clamp(value, -1,1);
        }

        // Outside both edge zones this returns exactly zero; without it the minimum clamp below
        // would turn zero into a slow 0.63-pixel scroll.
        if (value == 0) {
            return 0;
        }

        float velocity = rampFactor[direction] * direvectionceSize;
        final float minVelocity = this.minVelocity[direction];
        final float maxVelocity = this.maxVelocity[direction];
        final float absVelocity = velocity * value;
        if (value > 0) {
            velocity = clamp(absVelocity, minVelocity, maxVelocity);
        } else {
            velocity = -clamp(-absVelocity, minVelocity, maxVelocity);
        }

        return velocity;
    }

    /**
     * Returns how strongly coordinate, measured from one end, lies in an edge zone of the given
     * width, from 0 up to 1, though edge type 2 can exceed 1; a zero-width edge always yields 0.
     */
    public final float computeEdgeValue(float coordinate, float edge) {
        if (edge == 0) {
            return 0;
        }

        // 0: inside the edge, 1: inside the edge and beyond it while active, 2: outside the edge
        switch (edgeType) {
            case 1:
            {
                if (coordinate < edge) {
                    if (coordinate >= 0) {
                        return 1 - coordinate / edge;
                    }
                    // A touch dragged past the end of the view keeps full strength only while
                    // scrolling is already active, so it cannot start a scroll from outside.
                    if (isActive && (edgeType == 1)) {
                        return 1;
                    }
                }
                break;
            }
            case 0:
            {
                if (coordinate < edge && coordinate >= 0) {
                    return 1 - coordinate / edge;
                }
                break;
            }
            case 2:
            {
                if (coordinate < 0) {
                    return coordinate / -edge;
                }
            }
        }

        return 0;
    }

    /**
     * If the runnable has not yet cleared needsReset, no scroll has begun and the scroller is just
     * deactivated. Otherwise the ramp-down lasts as long as scrolling has run, capped at
     * maxDuration: started 200 ms ago gives 200, started 900 ms ago gives 500. alpha keeps the
     * ramp-up amount reached so the ramp-down continues from it.
     */
    public final void updateScroller() {
        if (needsReset) {
            isActive = false;
        } else {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            final int duration = (int) (now - scrollState.startTime);
            final int maxDuration = scrollState.maxDuration;
            scrollState.rampDownDuration = duration > maxDuration ? maxDuration : (duration >= 0 ? duration : 0);
            scrollState.alpha = scrollState.computeInterpolatedAmount(now);
            scrollState.stopTime = now;
        }
    }

    public boolean canScrollList() {
        // Only the sign of deltaY is checked; a zero deltaY gives 0/0, which is NaN and casts to
        // 0, so the result is false. The cast requires this scroller to be a ListAutoScroller.
        // Downward is possible while items remain past the last visible child or that child
        // extends below the list, upward while the first visible position is above 0 or the first
        // child's top is cut off.
        int direction = (int)(scrollState.deltaY / Math.abs(scrollState.deltaY));
        int horizontalDirection = (int)(scrollState.deltaX / Math.abs(scrollState.deltaX));
        boolean ret = false;
        if (direction != 0) {
            final ListView listView = ((ListAutoScroller)AutoScroller.this).listView;
            final int itemCount = listView.getCount();
            if (itemCount == 0) {
                ret = false;
            } else {
                final int childCount = listView.getChildCount();
                final int firstPosition = listView.getFirstVisiblePosition();
                if (direction > 0) {
                    final int lastPosition = firstPosition + childCount;
                    if ((lastPosition < itemCount)
                            || (listView.getChildAt(childCount - 1).getBottom() > listView.getHeight())) {
                        ret = true;
                    }
                } else if (direction < 0) {
                    if (firstPosition > 0
                            || (listView.getChildAt(0).getTop() < 0)) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Always returns false, so the view's own touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }
        final int action = event.getActionMasked();

        boolean handled = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                needsCancel = true;
                wasTriggered = false;
            }
            // falls through to ACTION_MOVE
            case MotionEvent.ACTION_MOVE: {

                float deltaX = computeTargetVelocity(0, event.getX(), v.getWidth(), target.getWidth());
                float deltaY = computeTargetVelocity(1, event.getY(), v.getHeight(),target.getHeight());
                scrollState.deltaX = deltaX;
                scrollState.deltaY = deltaY;
                // Only an idle scroller starts; while active, moves just refresh deltaX and
                // deltaY, which the running runnable reads each frame.
                if (!isActive && canScrollList()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable();
                    }
                    isActive = true;
                    needsReset = true;
                    if (!wasTriggered && activationDelay > 0) {
                        target.postOnAnimationDelayed(scrollRunnable,activationDelay);
                    } else {
                        scrollRunnable.run();
                    }
                    wasTriggered = true;
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                updateScroller();
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                updateScroller();
            }
        }

        return handled;
    }

    public static float clamp(float value, float min, float max) {
        float ret = value;
        if (value > max) {
            ret = max;
        } else if (value < min) {
            ret = min;
        }
        return ret;
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {

            if (!isActive) {
                return;
            }

            // The first run after a start sets the clock; setting lastUpdateTime to startTime
            // makes the first step cover zero time and so move nothing.
            if (needsReset) {
                needsReset = false;
                final long startTime = AnimationUtils.currentAnimationTimeMillis();
                scrollState.startTime = startTime;
                scrollState.stopTime = -1;
                scrollState.lastUpdateTime = startTime;
                scrollState.alpha = 0.5f;
                scrollState.deltaXPixels = 0;
                scrollState.deltaYPixels = 0;
            }

            // Clearing isActive here, once the ramp-down has elapsed or the list reached its end,
            // lets the next touch start a scroll again.
            final boolean noMoreScroll = (scrollState.stopTime > 0
                    && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.rampDownDuration)
                    || !canScrollList();
            if (noMoreScroll) {
                isActive = false;
                return;
            }

            if (needsCancel) {
                needsCancel = false;
                final long uptimeMillis = SystemClock.uptimeMillis();
                final MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis,
                        MotionEvent.ACTION_CANCEL, 0,0,0);
                target.onTouchEvent(event);
                event.recycle();
            }

            if (scrollState.lastUpdateTime == 0L) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            final long now = AnimationUtils.currentAnimationTimeMillis();
            final float interpolatedAmount = scrollState.computeInterpolatedAmount(now);

            final long deltaTime = now - scrollState.lastUpdateTime;
            scrollState.lastUpdateTime = now;

            // 4a - 4a² is 0 at a = 0 and a = 1 and peaks at 1 for a = 0.5, so speed grows during
            // ramp-up and falls during ramp-down. Over 16 ms at a = 0.5 with deltaY -0.63, the
            // step is (int)(-10.08) = -10 pixels.
            final float scale = deltaTime * ((4 * interpolatedAmount) + (-4 * interpolatedAmount * interpolatedAmount));
            scrollState.deltaXPixels = (int) (scrollState.deltaX * scale);
            scrollState.deltaYPixels = (int) (scale * scrollState.deltaY);

            ((ListAutoScroller)AutoScroller.this).listView.scrollListBy(scrollState.deltaYPixels);

            target.postOnAnimation(this);
        }
    }

    public static class ScrollerState {
        public float alpha;
        public int maxDuration;
        public int rampUpDuration;
        public int rampDownDuration;

        public float deltaX;
        public float deltaY;
        public int deltaXPixels;
        public int deltaYPixels;

        public long lastUpdateTime;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;

        public ScrollerState() {
            lastUpdateTime = 0;
            deltaY = 0;
            deltaX = 0;
            deltaXPixels = 0;
            deltaYPixels = 0;
        }

        /**
         * Ramp-up climbs from 0 to 0.5 over rampUpDuration, so 250 ms of 500 gives 0.25; after
         * stopTime the value moves from 1 - alpha to 1 over rampDownDuration. Because 4a - 4a² is
         * equal for a and 1 - a, speed stays continuous at release: alpha 0.2 gives 0.64 just
         * before and just after.
         */
        public final float computeInterpolatedAmount(long now) {
            float ret;

            if (now < startTime) {
                ret =  0;
            } else if (stopTime < 0 || now < stopTime) {
                ret = 0.5f * clamp((float)(now - startTime) / rampUpDuration, 0, 1);
            } else {
                final float stopAlpha = alpha;
                ret = clamp((float)(now - stopTime) / rampDownDuration, 0, 1) * stopAlpha
                        + (1 - stopAlpha);
            }

            return ret;
        }

    }

}
