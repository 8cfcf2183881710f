/*
 * Gson TypeToken subclass that captures UserInfo as its generic type.
 */
package app.util;

import com.dorvovik.douyin_android.bean.UserInfo;

import com.google.gson.reflect.TypeToken;

public class UserLoader extends TypeToken<UserInfo> {
    public UserLoader(HomeNavHelper homeNavHelper) {
    }
}
