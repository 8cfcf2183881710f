/*
 * Converts between dp and pixels using the display density of the given context.
 */
package app.util;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts with the given context's display density, rounding to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Screen width in dp when inDp is true, otherwise in pixels.
     */
    public static int getScreenWidthDp(Context context, boolean inDp) {
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        if (!inDp) {
            return widthPx;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Example: 1080 px at density 2.625 gives 411.4 + 0.5, truncated to 411 dp.
        return (int) (widthPx / density + 0.5f);
    }
}
