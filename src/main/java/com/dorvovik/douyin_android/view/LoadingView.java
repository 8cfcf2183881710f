/*
 * Its only constructor takes a Context and an AttributeSet, as layout inflation does, and it is
 * always indeterminate, so it shows motion without a progress value.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinner shown while a page loads; app.util.LoadingWebViewClient shows and hides it.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
