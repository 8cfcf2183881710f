/*
 * Adds nothing to the X5 WebView but a two-argument constructor, which passes the Context and
 * AttributeSet straight to the SDK class.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The Tencent X5 web view that X5WebActivity creates in code and adds to its frame.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
