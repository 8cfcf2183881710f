/*
 * Click handler for the invite button on FriendsActivity. It first checks that the app used by
 * wxApi is installed, then ignores fast repeat clicks. When the button shows the timed-out text,
 * the click resets the button, the countdown display and the invited list; otherwise it opens the
 * friend share popup.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.FriendsActivity;

import app.ui.widget.SharePopupWindow;
import app.util.AppUtils;

public class FriendsShareClickListener implements View.OnClickListener {
    public final FriendsActivity activity;

    public FriendsShareClickListener(FriendsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without the app the handler shows a toast and returns before the fast-click check.
        if (!activity.wxApi.isWXAppInstalled()) {
            AppUtils.showToast(activity, "您的手机还未安装微信，请安装后再尝试");
            return;
        }
        //分享
        if (!AppUtils.isFastClick(800)){
            // contentEquals compares the button's current CharSequence with the timed-out label
            // text exactly.
            if("任务已超时  重新开始".contentEquals(activity.inviteButton.getText())){
                activity.inviteButton.setBackground(activity.getDrawable(R.drawable.shape_bg_orange_ungister_no));
                activity.inviteButton.setTextColor(activity.getColor(R.color.white));
                activity.inviteButton.setText("邀请好友");
                activity.timeHour.setText("03");
                activity.timeMiddle.setText("00");
                activity.timeSecond.setText("00");

                //清空已邀请账号记录
                activity.invitedMobiles.clear();

            }else{
                // extraText holds the invite code filled in by FriendsInviteCallback.
                SharePopupWindow friendShare = new SharePopupWindow(activity, "FRIENDSHARE", activity.extraText);
                friendShare.show();
            }
        }
    }

}
