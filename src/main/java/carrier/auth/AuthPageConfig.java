/*
 * Describes the auth page's look through a mutable builder. Callers set AuthPageBuilder's public
 * fields and add custom views, then build wraps that builder in an AuthPageConfig. The config
 * keeps a reference to the builder, not a copy, so later changes to the builder show through. It
 * also carries a separate AuthThemeConfig.Builder for the CMCC SDK's page.
 */
package carrier.auth;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;
import java.util.List;

import callbacks.CustomViewListener;

/**
 * Look of the one-key auth page, built by AuthPageBuilder. Sizes and offsets are in dp, text sizes
 * in sp.
 */
public class AuthPageConfig {
    /**
     * The builder that made this config; every look setting is read from its fields.
     */
    public final AuthPageBuilder page;
    /** Theme for the China Mobile SDK's own page. */
    public final AuthThemeConfig.Builder themeBuilder = new AuthThemeConfig.Builder();

    AuthPageConfig(AuthPageBuilder page) {
        this.page = page;
    }

    /**
     * A view placed on the page; a click calls the listener and, with finishOnClick, closes the page.
     */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean inNavBar;
        public final CustomViewListener listener;

        CustomView(View view, boolean finishOnClick, boolean inNavBar, CustomViewListener listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inNavBar = inNavBar;
            this.listener = listener;
        }
    }

    public static class AuthPageBuilder {
        /**
         * Fields without an initialiser start as 0, false or null; only logoVisible, sloganVisible
         * and numberTextSize (18 sp) have explicit defaults.
         */
        public boolean navVisible;
        public int logoWidth;
        public int logoHeight;
        public int logoTop;
        public Drawable logoDrawable;
        public boolean logoVisible = true;
        public int numberTop;
        public int numberHeight;
        public int numberTextSize = 18;
        public int loginBtnWidth;
        public int loginBtnTop;
        public Drawable loginBtnBackground;
        public boolean sloganVisible = true;
        public int sloganTop;
        public Toast toast;
        public Drawable checkboxUnchecked;
        public Drawable checkboxChecked;
        public int checkboxWidth;
        public int checkboxHeight;
        public int checkboxMarginLeft;
        public int privacyTop;
        public boolean checkboxDefaultChecked;
        public int privacyTextColor;
        public int privacyLinkColor;
        public String protocolName;
        public String protocolUrl;
        public String privacyName;
        public String privacyUrl;
        public String privacyPrefix;
        public String privacyAnd;
        public String privacySeparator;
        public String privacySuffix;
        public String privacyEnd;
        public int privacyTextSize;
        /**
         * Views are kept in the order added; nothing stops the same view from being added twice.
         */
        public final List<CustomView> customViews = new ArrayList<>();

        /**
         * Wraps the arguments in a CustomView and appends it; the listener may be null, since
         * nothing here checks it.
         */
        public void addCustomView(View view, boolean finishOnClick, boolean inNavBar, CustomViewListener listener) {
            customViews.add(new CustomView(view, finishOnClick, inNavBar, listener));
        }

        /**
         * Each call makes a new config over the same builder, so several configs built from one
         * builder share its state.
         */
        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
