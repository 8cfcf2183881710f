// Stand-in for the Shanyan one-key login SDK's auth page (com.chuanglan.shanyan_sdk), which no package
// registry serves. It draws the page from the config in carrier.auth.ThemeRegistry (the app's copy of the
// SDK core): logo, this device's masked number (intent extra "number"), the login button, the privacy
// checkbox with the agreement links, and the custom views; the login button asks carrier.auth.AuthCoordinator
// for the carrier token.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import carrier.auth.AuthCoordinator;
import carrier.auth.AuthPageConfig;
import carrier.auth.ThemeRegistry;

public class ShanYanOneKeyActivity extends Activity {
    /** The page on screen, so the app can close it after the login. */
    public static WeakReference<ShanYanOneKeyActivity> M;

    private String operator;
    private boolean checked;

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static AuthPageConfig.AuthPageBuilder page() {
        ThemeRegistry registry = ThemeRegistry.getInstance();
        AuthPageConfig config = registry.portraitConfig != null ? registry.portraitConfig
                : registry.defaultConfig != null ? registry.defaultConfig : registry.landscapeConfig;
        return config != null ? config.page : new AuthPageConfig.AuthPageBuilder();
    }

    private static String carrierTerms(String operator) {
        if ("CTCC".equals(operator)) {
            return "《天翼账号服务与隐私协议》";
        } else if ("CUCC".equals(operator)) {
            return "《联通统一认证服务条款》";
        }
        return "《中国移动认证服务条款》";
    }

    private static String carrierName(String operator) {
        if ("CTCC".equals(operator)) {
            return "中国电信";
        } else if ("CUCC".equals(operator)) {
            return "中国联通";
        }
        return "中国移动";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        M = new WeakReference<>(this);
        final AuthPageConfig.AuthPageBuilder page = page();
        operator = getIntent().getStringExtra("operator");
        String number = getIntent().getStringExtra("number");

        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);

        if (page.logoVisible) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(page.logoDrawable);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp(page.logoWidth), dp(page.logoHeight));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.topMargin = dp(page.logoTop);
            root.addView(logo, lp);
        }

        TextView numberView = new TextView(this);
        numberView.setText(number);
        numberView.setTextColor(Color.BLACK);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, page.numberTextSize);
        numberView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams numberLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                page.numberHeight > 0 ? dp(page.numberHeight) : ViewGroup.LayoutParams.WRAP_CONTENT);
        numberLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        numberLp.topMargin = dp(page.numberTop);
        root.addView(numberView, numberLp);

        if (page.sloganVisible) {
            TextView slogan = new TextView(this);
            slogan.setText("认证服务由" + carrierName(operator) + "提供");
            slogan.setTextColor(Color.GRAY);
            slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.topMargin = dp(page.numberTop + Math.max(page.numberHeight, 28) + page.sloganTop);
            root.addView(slogan, lp);
        }

        TextView loginButton = new TextView(this);
        loginButton.setText("本机号码一键登录");
        loginButton.setTextColor(Color.WHITE);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        loginButton.setGravity(Gravity.CENTER);
        if (page.loginBtnBackground != null) {
            loginButton.setBackground(page.loginBtnBackground);
        } else {
            loginButton.setBackgroundColor(Color.parseColor("#FD7F2C"));
        }
        RelativeLayout.LayoutParams loginLp = new RelativeLayout.LayoutParams(
                page.loginBtnWidth > 0 ? dp(page.loginBtnWidth) : ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        loginLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginLp.topMargin = dp(page.loginBtnTop);
        root.addView(loginButton, loginLp);

        // Privacy row at the bottom: checkbox, then the agreement text with its links.
        checked = page.checkboxDefaultChecked;
        LinearLayout privacyRow = new LinearLayout(this);
        privacyRow.setOrientation(LinearLayout.HORIZONTAL);
        privacyRow.setGravity(Gravity.CENTER_VERTICAL);
        final ImageView checkbox = new ImageView(this);
        checkbox.setImageDrawable(checked ? page.checkboxChecked : page.checkboxUnchecked);
        LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(dp(Math.max(page.checkboxWidth, 10)), dp(Math.max(page.checkboxHeight, 10)));
        boxLp.leftMargin = dp(page.checkboxMarginLeft);
        boxLp.rightMargin = dp(4);
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                checkbox.setImageDrawable(checked ? page.checkboxChecked : page.checkboxUnchecked);
            }
        });
        privacyRow.addView(checkbox, boxLp);
        TextView privacyText = new TextView(this);
        privacyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, page.privacyTextSize > 0 ? page.privacyTextSize : 12);
        privacyText.setTextColor(page.privacyTextColor != 0 ? page.privacyTextColor : Color.GRAY);
        int linkColor = page.privacyLinkColor != 0 ? page.privacyLinkColor : Color.BLUE;
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(text, page.privacyPrefix);
        append(text, carrierTerms(operator));
        if (!TextUtils.isEmpty(page.protocolName)) {
            append(text, page.privacySeparator);
            appendLink(text, "《" + page.protocolName + "》", page.protocolUrl, linkColor);
        }
        if (!TextUtils.isEmpty(page.privacyName)) {
            append(text, page.privacyAnd);
            appendLink(text, "《" + page.privacyName + "》", page.privacyUrl, linkColor);
        }
        append(text, page.privacySuffix);
        append(text, page.privacyEnd);
        privacyText.setText(text);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyRow.addView(privacyText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        RelativeLayout.LayoutParams privacyLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyLp.bottomMargin = dp(page.privacyTop);
        privacyLp.leftMargin = dp(20);
        privacyLp.rightMargin = dp(20);
        root.addView(privacyRow, privacyLp);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checked) {
                    if (page.toast != null) {
                        page.toast.show();
                    }
                    return;
                }
                AuthCoordinator.getInstance().requestToken(operator);
            }
        });

        // Views without a click handler are decoration and go below the clickable ones.
        for (AuthPageConfig.CustomView custom : page.customViews) {
            if (custom.listener == null && !custom.finishOnClick) {
                addCustomView(root, custom);
            }
        }
        for (AuthPageConfig.CustomView custom : page.customViews) {
            if (custom.listener != null || custom.finishOnClick) {
                addCustomView(root, custom);
            }
        }
        setContentView(root);
    }

    private void addCustomView(RelativeLayout root, final AuthPageConfig.CustomView custom) {
        if (custom.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) custom.view.getParent()).removeView(custom.view);
        }
        if (custom.listener != null || custom.finishOnClick) {
            custom.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (custom.listener != null) {
                        custom.listener.onClick(ShanYanOneKeyActivity.this, v);
                    }
                    if (custom.finishOnClick) {
                        finish();
                    }
                }
            });
        }
        if (custom.view.getLayoutParams() != null) {
            root.addView(custom.view);
        } else {
            root.addView(custom.view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private static void append(SpannableStringBuilder text, String part) {
        if (part != null) {
            text.append(part);
        }
    }

    private void appendLink(SpannableStringBuilder text, String label, final String url, final int color) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onBackPressed() {
        // Leaving the page without logging in.
        AuthCoordinator.getInstance().cancel();
        super.onBackPressed();
    }
}
