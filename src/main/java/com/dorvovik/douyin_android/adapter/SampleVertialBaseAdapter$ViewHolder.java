package com.dorvovik.douyin_android.adapter;

import android.widget.TextView;

/**
 * Holder type; its binding class fills vstv_name.
 */
public class SampleVertialBaseAdapter$ViewHolder {
    public TextView vstv_name;
}
