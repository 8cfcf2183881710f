/*
 * Touch listener for a video row that uses the horizontal distance between press and release to
 * decide whether to consume the release.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

//视频item滑动监听
public class VideoSwipeTouchListener implements View.OnTouchListener {
    public float downX;
    public float upX;

    public VideoSwipeTouchListener(UserVideoAdapter.VideoHolder holder) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            float dx = Math.abs(downX - upX);
            // Travel under 6 pixels, or from 6 to 60, lets the event through; beyond 60 it is
            // consumed. For example, a press at 20 and a release at 95 gives 75, which is
            // consumed.
            if (dx < 6) {
                return false;
            } else if (Math.abs(downX - upX) > 60) {
                return true;
            }
        }
        return false;
    }
}
