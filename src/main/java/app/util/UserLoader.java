package app.util;

import com.dorvovik.douyin_android.bean.UserInfo;

import app.json.GenericTypeHolder;

public class UserLoader extends GenericTypeHolder<UserInfo> {
    /**
     * The constructor ignores its HomeNavHelper argument and does nothing else.
     */
    public UserLoader(HomeNavHelper homeNavHelper) {
    }
}
