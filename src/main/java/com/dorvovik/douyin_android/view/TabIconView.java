/*
 * Builds its two children in code, an ImageView above a TextView, and gives them the ids the
 * ButterKnife bindings look up before it binds them and reads the layout attributes. Selection
 * lives in the selected state of both children, so state-list drawables and colours on them follow
 * setIconStatus.
 */
package com.dorvovik.douyin_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovik.douyin_android.R;

/**
 * One bottom tab: an icon over a label. The icon and label come from android:src and
 * android:text in the layout. Status 0 marks the tab selected, any other value unselected.
 */
public class TabIconView extends LinearLayout {
    /**
     * Lets the constructor read android:src and android:text straight from the raw AttributeSet.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @BindView(R.id.ivTabIconLogo)
    public ImageView ivLogo;
    @BindView(R.id.tvTabText)
    public TextView tvText;

    public TabIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView logo = new ImageView(context);
        // The ids have to be set before ButterKnife.bind, which looks the children up by these
        // ids; without them ivLogo and tvText could not be bound.
        logo.setId(R.id.ivTabIconLogo);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(context);
        text.setId(R.id.tvTabText);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fills ivLogo and tvText through TabIconView_ViewBinding.
        ButterKnife.bind(this);
        if (attrs != null) {
            // When attrs is null (no layout) both children stay empty. getAttributeResourceValue
            // returns the default 0 when src is missing or not a resource reference, so 0 keeps
            // the empty image.
            int iconRes = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (iconRes != 0) {
                ivLogo.setImageResource(iconRes);
            }
            // A resource reference such as @string/name is used first; literal text in the layout
            // gives 0 here and is read instead as a raw string by the else branch.
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textRes != 0) {
                tvText.setText(textRes);
            } else if (attrs.getAttributeValue(ANDROID_NS, "text") != null) {
                tvText.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
            }
        }
    }

    public void setIconStatus(int status) {
        // Example: status 0 selects both children, while 1 or -1 clears both.
        boolean selected = status == 0;
        ivLogo.setSelected(selected);
        tvText.setSelected(selected);
    }
}
