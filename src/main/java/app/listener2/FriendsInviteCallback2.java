/*
 * Handles the server response for the friends-invitation status. onSuccess reads code, msg and
 * data from the JSON envelope, and codes 1006 and 1010 open the one-key login prompt. When code is
 * 0 and data is not empty, Gson maps the body into a BaseResult<FriendsBean> held on the activity.
 * The invited mobile list and the count label are then refreshed. The invitation count picks how
 * many of four progress steps turn orange, and the friends popup is shown. Other codes show msg as
 * a toast, while onError and onFailure pass to the activity's error and disconnected-network
 * hints.
 */
package app.listener2;

import android.text.TextUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.FriendsBean;
import com.dorvovik.douyin_android.fragment.FriendsActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.AppUtils;
import app.util.OneKeyLogin;
import net.ellazo.ApiCallback;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class FriendsInviteCallback2 implements ApiCallback {
    /**
     * Activity whose widgets and shared fields (friendsResult, invitedMobiles, friendsAdapter)
     * this callback writes on every successful response.
     */
    public final FriendsActivity activity;
    public FriendsInviteCallback2(FriendsActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String responseBody) {
        try {
            // opt* readers never throw for a missing key: a missing code reads as 0 and a missing
            // msg or data as "". Only a body that is not valid JSON throws, and that is caught
            // below.
            int code = new JSONObject(responseBody).optInt("code");
            String msg = new JSONObject(responseBody).optString("msg");
            String data = new JSONObject(responseBody).optString("data");
            // This check does not return, so codes 1006 and 1010 are non-zero and also reach the
            // else branch, which toasts msg after the login prompt opens.
            if (code == 1006 || code == 1010) {
                OneKeyLogin.showOneKeyLogin(activity, code);
            }
            // Both conditions are needed for the typed parse. Code 0 with empty data falls to the
            // else branch and only shows msg.
            if (code == 0 && !TextUtils.isEmpty(data)){
                Gson jsonParser = new Gson();
                Type type = new TypeToken<BaseResult<FriendsBean>>(){}.getType();
                // The whole response body is parsed a second time, now into typed objects, and
                // replaces the activity's friendsResult.
                activity.friendsResult = jsonParser.fromJson(responseBody, type);
                if(activity.friendsResult.getData() != null){
                    // When the server sends no mobile list, the previous entries in invitedMobiles
                    // and the adapter are left as they were.
                    if(activity.friendsResult.getData().getInvitationMobileList() != null){
                        // The activity's list is emptied and refilled in place with the new
                        // mobiles before the adapter is notified.
                        activity.invitedMobiles.clear();
                        // The cast requires the list from getInvitationMobileList() to be an
                        // ArrayList.
                        ArrayList<String> mobiles = (ArrayList<String>)activity.friendsResult.getData().getInvitationMobileList();
                        activity.invitedMobiles.addAll(mobiles);
                        activity.friendsAdapter.notifyDataSetChanged();
                    }
                    // The label wraps the count with the "人" suffix, so a count of 2 gives "(2人)".
                    activity.friendsNum.setText("(" + activity.friendsResult.getData().getInvitationCount() + "人)");
                    // Step k (one to four) is drawn orange when the count is at least k: its line,
                    // background and circle all switch. startNumBg always gets the success
                    // background. Any count outside 0 to 3, including 4 or more or a negative
                    // value, reaches the final branch.
                    if(activity.friendsResult.getData().getInvitationCount() == 0){
                        activity.oneNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press));
                        activity.twoNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.threeNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.fourNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.startNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.oneNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.twoNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.threeNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.fourNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.oneNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                        activity.twoNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                        activity.threeNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                        activity.fourNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                    }else if(activity.friendsResult.getData().getInvitationCount() == 1){
                        activity.oneNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press));
                        activity.twoNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.threeNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.fourNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.startNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.oneNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.twoNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.threeNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.fourNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.oneNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.twoNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                        activity.threeNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                        activity.fourNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                    } else if(activity.friendsResult.getData().getInvitationCount() == 2){
                        activity.oneNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press));
                        activity.twoNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press2));
                        activity.threeNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.fourNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.startNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.oneNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.twoNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.threeNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.fourNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.oneNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.twoNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.threeNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                        activity.fourNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                    } else if(activity.friendsResult.getData().getInvitationCount() == 3){
                        activity.oneNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press));
                        activity.twoNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press2));
                        activity.threeNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press2));
                        activity.fourNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_press2));
                        activity.startNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.oneNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.twoNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.threeNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.fourNumBg.setBackground(activity.getDrawable(R.drawable.friends_fild_img));
                        activity.oneNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.twoNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.threeNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.fourNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_circle));
                    }else{
                        activity.oneNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press));
                        activity.twoNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press2));
                        activity.threeNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press2));
                        activity.fourNumLin.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_press2));
                        activity.startNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.oneNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.twoNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.threeNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.fourNumBg.setBackground(activity.getDrawable(R.drawable.friends_secess_bg));
                        activity.oneNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.twoNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.threeNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        activity.fourNumCircle.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_friends_circle));
                        // The button text says the reward has been claimed, and
                        // setClickable(false) stops it from responding. No branch above re-enables
                        // it or restores its text, so a later response with a lower count leaves
                        // it locked.
                        activity.inviteButton.setText("您已领取成功");
                        activity.inviteButton.setTextColor(activity.getColor(R.color.white));
                        activity.inviteButton.setBackground(activity.getDrawable(R.drawable.shape_bg_gray_friends_bt));
                        activity.inviteButton.setClickable(false);
                    }
                    // The popup opens whenever data is non-null, after all the step widgets are
                    // set, whatever the count.
                    FriendsActivity.showFriendsPopup(activity);
                }
            }else{
                // Also reached for codes 1006 and 1010 after the login prompt, and for code 0 with
                // empty data.
                AppUtils.showToastView(activity, msg);
            }
        } catch (JSONException e) {
            // A malformed body is only logged, so no toast or popup appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int errorCode, String message) { activity.showError(errorCode, message); }

    @Override
    public void onFailure(IOException e) { activity.showNetworkDisconnectedHint(); }
}
