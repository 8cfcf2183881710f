/*
 * Resolves a colour resource id to its packed colour value through the context's Resources and
 * sets it as a TextView's text colour.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

public final class TextColorUtil {

    public static void applyTextColor(Context appContext, int colorRes, TextView textView) {
        Resources resources = appContext.getResources();
        int colorValue = resources.getColor(colorRes);
        textView.setTextColor(colorValue);
    }

}
