/*
 * Connects ForegroundTracker events to a BaseFragment's background timer. Going to the background
 * starts a one-second Timer that posts a message to the fragment's tickHandler. Coming back checks
 * the count against 1800 and then resets the timer state.
 */
package app.listener2;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import app.util.ForegroundTracker;

public class ForegroundTimerListener implements ForegroundTracker.ForegroundListener {
    public final BaseFragment owner;

    public ForegroundTimerListener(BaseFragment owner){
        this.owner = owner;
    }

    @Override
    public void onBackground() {
        if (owner.timer == null) {
            owner.timer = new Timer();
        }
        if (owner.timerTask == null) {
            owner.timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    owner.tickHandler.sendMessage(message);
                }
            };
        }
        // Zero delay and a 1000 ms period give one tick per second, so 30 minutes in the
        // background reaches 1800.
        owner.timer.schedule(owner.timerTask, 0, 1000);
    }

    @Override
    public void onForeground() {
        // Example: 31 minutes in the background gives about 1860 ticks, which is at least 1800, so
        // onTimeLimitReached runs before the reset.
        if (owner.elapsedTicks >= 1800) {
            // 已超时
            owner.onTimeLimitReached();
        }
        // 重置计时器
        owner.resetTimer();
    }
}
