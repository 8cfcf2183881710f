/*
 * An AppCompatEditText that draws its text in the medium DIN Pro font loaded from the app's
 * assets, whatever typeface it is given.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NumberEditText extends AppCompatEditText {

    public NumberEditText(Context context) {
        super(context);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setTypeface(Typeface tf) {
        // The typeface passed in is discarded, and the asset font is loaded again from the assets
        // on every call.
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/dinpro-medium.ttf"));
    }
}
