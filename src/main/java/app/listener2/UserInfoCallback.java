/*
 * Handles the response of a UserFragment request: when the JSON code is 0 it shows the bonus
 * dialog through DialogHelper, while other codes, failures and errors change nothing visible.
 */
package app.listener2;

import app.util.DialogHelper;

import com.dorvovik.douyin_android.fragment.UserFragment;

import java.io.IOException;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoCallback implements ApiCallback {
  public final UserFragment fragment;

  public UserInfoCallback(UserFragment f) {
    this.fragment = f;
  }

  @Override
  public void onSuccess(String str) {
    try {
      int code = new JSONObject(str).optInt("code");
      new JSONObject(str).optString("msg");
      new JSONObject(str).optString("data");
      if (code == 0) {
        DialogHelper.showBonusDialog(fragment.activity);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onFailure(IOException exception) {}

  @Override
  public void onError(int resultCode, String errorMessage) {}
}
