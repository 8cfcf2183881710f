/*
 * Subclass that adds nothing, so unbind errors, failures and replies take exactly the bind
 * callback's path, including the 1006 and 1010 branch.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.UserSettingActivity;

/**
 * Handles UserSettingActivity's API_WECHAT_UNBIND reply, which the app reads as it reads the bind
 * reply: on code 0 the server's msg is shown and the user info is reloaded.
 */
public class WechatUnbindCallback extends WechatBindCallback {

    public WechatUnbindCallback(UserSettingActivity activity) {
        super(activity);
    }
}
