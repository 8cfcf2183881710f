/*
 * Classifies a touch by horizontal travel between down and up: under 6 pixels, or from 6 through
 * 60, the event passes on, while over 60 the up event is consumed so the view's own touch handling
 * does not get it; a drag from x 100 to x 20 travels 80 pixels and is consumed.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener2 implements View.OnTouchListener {
    public float downX;
    public float upX;

    public SwipeTouchListener2(CollectProductAdapter.CollectProductHolder collectProductHolder) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            downX = motionEvent.getX();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            upX = motionEvent.getX();
            //如果滑动距离小于6px，那么就不算左右滑动。
            if (Math.abs(downX - upX) < 6) {
                return false;
            }
            if (Math.abs(downX - upX) > 60) {
                return true;
            }
        }
        return false;
    }
}
