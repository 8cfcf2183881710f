/*
 * Reuses RegisterCallback unchanged, so errors, network failures and the login reply take the same
 * path as an SMS login.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.RegisterActivity;

/**
 * Handles RegisterActivity's API_WECHAT_BIND_MOBILE reply. Binding a phone to a WeChat login
 * completes that login, and the reply is a login like API_SMS_LOGIN's, handled the same way.
 */
public class BindMobileCallback extends RegisterCallback {

    public BindMobileCallback(RegisterActivity activity) {
        super(activity);
    }
}
