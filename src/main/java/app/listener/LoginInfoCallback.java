/*
 * A Gson TypeToken subclass that fixes LoginInfo as its type, so an instance's getType() can drive
 * parsing of LoginInfo JSON.
 */
package app.listener;

import com.google.gson.reflect.TypeToken;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.bean.LoginInfo;

public class LoginInfoCallback extends TypeToken<LoginInfo> {

    public LoginInfoCallback(MainActivity activity) {
        super();
    }
}
