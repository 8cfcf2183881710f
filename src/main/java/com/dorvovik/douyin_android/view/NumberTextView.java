/*
 * An AppCompatTextView that renders its text in the medium DIN Pro font from the app's assets,
 * replacing any typeface it is given.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NumberTextView extends AppCompatTextView {

    public NumberTextView(Context context) {
        super(context);
    }

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setTypeface(Typeface tf) {
        // tf is ignored, so XML or code that sets another typeface still ends up with this asset
        // font, created anew each time.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/dinpro-medium.ttf"));
    }
}
