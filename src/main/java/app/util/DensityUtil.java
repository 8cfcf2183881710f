package app.util;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * Uses system display metrics, not a Context's. For example, 10 dp at density 1.75 is 17.5 +
     * 0.5, which gives 18 px.
     */
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f); // 0.5f is to round the result
    }

}
