/*
 * Animates an android.graphics.Movie by drawing its current frame onto canvas on each tick and
 * setting frameBitmap as targetView's background. frameTicker draws one frame and reposts itself
 * every 16 ms while targetView is non-null, so setting targetView to null ends the loop after the
 * next tick. Callers fill movie, canvas, frameBitmap and targetView before posting frameTicker.
 * The view shows the drawing only if canvas was created over frameBitmap.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import config.SdkConfig;

public class GifRenderer {
    public static volatile GifRenderer instance = null;
    public static final int BACKGROUND_COLOR = Color.parseColor("#FFFFFF");

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the renderer, so
     * getInstance must first run on a thread that has one.
     */
    public Handler handler = new Handler();
    public Movie movie;
    public Bitmap frameBitmap;
    public Canvas canvas;
    public Paint paint;
    public View targetView;

    public Runnable frameTicker = new Runnable() {
        @Override
        public void run() {
            try {
                drawFrame(GifRenderer.this);

                if (null != targetView) {
                    // A 16 ms delay gives roughly 60 frames per second.
                    handler.postDelayed(frameTicker, 16L);
                }
            } catch (Exception e) {
                // Because the repost is skipped here, any exception while drawing stops the
                // animation.
                e.printStackTrace();

                int logLevel = SdkConfig.logLevel;
            }
        }
    };

    public static void drawFrame(GifRenderer renderer) {
        // save and restore bracket the frame so canvas state changes made while drawing do not
        // carry over to the next tick.
        renderer.canvas.save();

        // 初始化画笔
        renderer.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 设置画笔样式
        renderer.paint.setColor(BACKGROUND_COLOR);
        renderer.paint.setStyle(Paint.Style.FILL);
        renderer.paint.setAntiAlias(true);
        renderer.paint.setDither(true);

        // 画背景
        renderer.canvas.drawPaint(renderer.paint);

        long time = System.currentTimeMillis();

        // Seek the movie to the current frame
        int duration = renderer.movie.duration();
        // Playback loops on wall-clock time: with duration 1000 and time ending in 4567, the frame
        // at 567 ms is shown. A zero duration pins the frame at 0 and avoids a modulo by zero.
        renderer.movie.setTime(duration > 0 ? (int) (time % duration) : 0);

        // Draw the new frame
        renderer.movie.draw(renderer.canvas, 0, 0);

        // Use the new bitmap
        BitmapDrawable bd = new BitmapDrawable(renderer.frameBitmap);

        View view = renderer.targetView;

        if (null != view) {
            // A new BitmapDrawable over the same bitmap is set on every frame, which makes the
            // view take the updated pixels.
            view.setBackground(bd);
        }

        renderer.canvas.restore();
    }

    public static GifRenderer getInstance()  {
        if (null == instance) {
            synchronized (GifRenderer.class) {
                if (null == instance) {
                    instance = new GifRenderer();
                }
            }
        }

        return instance;
    }
}
