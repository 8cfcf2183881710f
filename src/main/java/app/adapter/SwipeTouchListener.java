/*
 * Touch filter for collected-expert rows that records X at finger down and, at finger up, returns
 * true only when the horizontal gap exceeds 60 pixels.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

// 滑动删除的触摸事件
public class SwipeTouchListener implements View.OnTouchListener {

    public float downX;
    public float upX;

    public SwipeTouchListener(CollectExpertAdapter.CollectExpertHolder holder) {}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            // For example, down at 100 and up at 30 gives a gap of 70, which is consumed, while a
            // gap of 3 returns false so the tap goes on.
            if (Math.abs(downX - upX) < 6) { // 点击
                return false;
            } else if (Math.abs(downX - upX) > 60) { // 滑动删除
                return true;
            }
        }
        return false;
    }
}
