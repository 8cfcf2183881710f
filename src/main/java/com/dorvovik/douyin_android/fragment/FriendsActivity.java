/*
 * Shows the invite-friends task screen: on creation it binds the progress views, requests the
 * inviter code, and then loads the task state from api/customer/GetInvitationTask.
 * loadInvitationTask's callback stores the parsed response in friendsResult and refills
 * invitedMobiles, the list shared with the popup's adapter. It also sets remainingSeconds and
 * picks the progress drawables and button state from the invitation count and status. With status
 * 0, a one-second handler task counts remainingSeconds down, writes characters of formatCountdown
 * into three text views, and reloads the task when it reaches zero. A successful WeChat share
 * event restarts the task when the status is -1 or 2, and onDestroy drops all pending handler
 * work.
 */
package com.dorvovik.douyin_android.fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.adapter.RegisterNoticeAdapter;
import app.listener.WindowDismissListener;
import app.listener2.FriendsCloseClickListener;
import app.listener2.FriendsDialogDismissListener;
import app.listener2.FriendsInvitationClickListener;
import app.listener2.FriendsInviteCallback;
import app.listener2.FriendsInviteCountCallback;
import app.listener2.FriendsShareClickListener;
import app.util.AppUtils;
import app.util.OneKeyLogin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.FriendsBean;

import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;

import event.MessageEvent;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 邀请好友任务界面
 */
public class FriendsActivity extends BaseActivity {
    public static final int zeroValue = 0;
    public Button inviteButton;
    /**
     * Step markers for the start slot and four invitation slots. loadInvitationTask gives each *Bg
     * view a success or unfilled drawable and each *Circle view an orange or gray circle, based on
     * the invitation count.
     */
    public TextView oneNumBg, twoNumBg, threeNumBg, fourNumBg, startNumBg, oneNumCircle, twoNumCircle, threeNumCircle, fourNumCircle;
    public RelativeLayout blackMask;
    /**
     * Connector bars between the slots, which turn orange once reached, plus the label that shows
     * the invitation count after an opening parenthesis.
     */
    public TextView oneNumLin, twoNumLin, threeNumLin, fourNumLin, friendsNum;
    public LinearLayout descLayout;
    /**
     * Final, so friendsAdapter, which is built from this same object, keeps seeing it;
     * loadInvitationTask clears and refills it in place and then notifies the adapter.
     */
    public final ArrayList<String> invitedMobiles = new ArrayList<>();
    /**
     * Reassigned each time showFriendsPopup runs, so it holds the most recently created popup.
     */
    public PopupWindow popupWindow;
    /**
     * Java runs field initialisers in declaration order, so invitedMobiles already exists here;
     * moving this line above the list would pass null to the adapter.
     */
    public RegisterNoticeAdapter friendsAdapter = new RegisterNoticeAdapter(invitedMobiles, this);
    /**
     * Last hour, minute and second parts produced by formatCountdown, which overwrites them on
     * every call.
     */
    public String hourText, minuteText, secondText, extraText;
    /**
     * Receive the first, second and third characters of the formatCountdown result; timeMiddle
     * shows the minute part.
     */
    public TextView timeHour, timeMiddle, timeSecond;
    /**
     * Set from the server's remaining-second value on each successful load, and lowered by one on
     * each countdownTask tick.
     */
    public long remainingSeconds = 0;// 剩余秒数
    /**
     * Replaced as a whole by each successful load; getEventData null-checks getData() before
     * reading the status, since a share can finish before any task has loaded.
     */
    public BaseResult<FriendsBean> friendsResult = new BaseResult<>();
    /**
     * Created while the activity is constructed, so it posts to that thread's looper, the main
     * thread for activities; countdownTask runs there, and onDestroy clears it.
     */
    public Handler handler = new Handler();
    //计时
    public Runnable countdownTask = new Runnable() {
        // Each tick lowers remainingSeconds, shows it, and posts itself again one second later
        // while time remains. The chain ends at zero or when the status is 1.
        @Override
        public void run() {
            // The decrement comes before formatting, so a counter of 3726 is displayed as 3725.
            remainingSeconds = --remainingSeconds;
            String countdown = formatCountdown(remainingSeconds);
            // split("") yields one string per character, and the loop copies only indices 0, 1 and
            // 2 into the three views; for 3725 the text "125" shows as 1, 2 and 5.
            String[] tt = countdown.split("");
            for (int idx = 0; idx < tt.length; idx++) {
                if (idx == 0) {
                    timeHour.setText(tt[0] + "");
                }
                if (idx == 1) {
                    timeMiddle.setText(tt[1] + "");
                }
                if (idx == 2) {
                    timeSecond.setText(tt[2] + "");
                }
            }
            // Re-posting only while the counter is positive ends the chain at zero; the status
            // check below can still cancel a tick that was just posted.
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
            // At exactly zero the task state is fetched again; if the server still reports status
            // 0, loadInvitationTask posts a fresh tick.
            if (remainingSeconds == 0) {
                loadInvitationTask();
            }
            // Status 1 (already claimed) removes the tick posted above, so counting stops even
            // though time remains.
            if (friendsResult != null) {
                if (friendsResult.getData().getStatus() == 1) {
                    handler.removeCallbacks(countdownTask);
                }
            }
        }
    };

    /**
     * Sets the whole activity window's alpha. Any value other than exactly 1 also adds
     * FLAG_DIM_BEHIND, while 1 clears the flag and restores full opacity; showFriendsPopup passes
     * 0.3.
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the attributes take effect only once they are set back on the window.
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Binds all views before loadInvitationTask runs, because its callback writes to them. It then
     * issues two requests in order: the inviter code, handled by FriendsInviteCallback, and the
     * task state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        // White status bar with dark icons so the bar stays readable on the white background.
        ImmersionBar statusBar = ImmersionBar.with(this);
        int barColor = ContextCompat.getColor(this, R.color.white);
        statusBar.statusBarColorInt(barColor);
        statusBar.statusBarDarkFont(true, 0.4F);
        statusBar.init();
        // 设置屏幕方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        blackMask = findViewById(R.id.comm_black);
        friendsNum = findViewById(R.id.friends_num);
        oneNumLin = findViewById(R.id.friends_one_num_lin);
        oneNumCircle = findViewById(R.id.friends_one_num_circle);
        twoNumLin = findViewById(R.id.friends_two_num_lin);
        twoNumCircle = findViewById(R.id.friends_two_num_circle);
        threeNumLin = findViewById(R.id.friends_three_num_lin);
        threeNumCircle = findViewById(R.id.friends_three_num_circle);
        fourNumLin = findViewById(R.id.friends_foure_num_lin);
        fourNumCircle = findViewById(R.id.friends_foure_num_circle);
        startNumBg = findViewById(R.id.friends_start_num_bg);
        oneNumBg = findViewById(R.id.friends_one_num_bg);
        twoNumBg = findViewById(R.id.friends_two_num_bg);
        threeNumBg = findViewById(R.id.friends_three_num_bg);
        fourNumBg = findViewById(R.id.friends_foure_num_bg);
        descLayout = findViewById(R.id.lin_friends_desc);
        inviteButton = findViewById(R.id.friends_bt);
        timeHour = findViewById(R.id.friends_time_hour);
        timeMiddle = findViewById(R.id.friends_time_month);
        timeSecond = findViewById(R.id.friends_time_second);
        RelativeLayout rela_bg = findViewById(R.id.rela_bg);
        rela_bg.setBackground(getDrawable(R.drawable.friend_three));
        // getUserInfo and wxApi are inherited from BaseActivity.
        getUserInfo();
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        // The share button, description row and black mask each pass this activity to a listener
        // class, which holds the click behaviour.
        inviteButton.setOnClickListener(new FriendsShareClickListener(this));
        descLayout.setOnClickListener(new FriendsInvitationClickListener(this));
        blackMask.setOnClickListener(new FriendsCloseClickListener(this));
        FriendsInviteCallback inviteCallback = new FriendsInviteCallback(this);
        // The inviter-code request sends no parameters, and its response is handled in
        // FriendsInviteCallback rather than in this class.
        HashMap params = new HashMap<>();
        // Requests run on the presenter's executor, so onCreate returns before either response
        // arrives.
        presenter.executor.execute(new ApiClient.RequestTask(presenter, params, "api/customer/GetInviterCode", inviteCallback));
        loadInvitationTask();
    }

    /**
     * Runs on the main thread because of the subscription mode, so the toast and request launch
     * need no thread switch. Only the two share-result messages are handled; any other message
     * falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent event) {
        if (event != null) {
            String messageInfo = event.getMsg();
            switch (messageInfo) {
                case "msg_wechat_share_success":
                    AppUtils.showToastView(FriendsActivity.this, "");
                    // A restart is requested only for status -1 or 2, where 2 is the timed-out
                    // state shown by loadInvitationTask; statuses 0 and 1 leave the task alone.
                    if (friendsResult.getData() != null && (friendsResult.getData().getStatus() == -1 || friendsResult.getData().getStatus() == 2)) {
                        FriendsInviteCountCallback restartCallback = new FriendsInviteCountCallback(this);
                        HashMap params = new HashMap<>();
                        // The restart response goes to FriendsInviteCountCallback, not to
                        // loadInvitationTask's callback.
                        presenter.executor.execute(new ApiClient.RequestTask(presenter, params, "api/customer/RestartInvitationTask", restartCallback));
                    }
                    break;
                case "msg_wechat_share_failed":
                    AppUtils.showToastView(FriendsActivity.this, "");
                    break;
            }
        }
    }

    /**
     * 弹出已邀请好友列表
     */
    public static void showFriendsPopup(FriendsActivity activity) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the popup's wrap_content size comes from the layout's
        // own root view.
        View view = inflater.inflate(R.layout.popwindow_friend_list, null);
        //列表数据
        RecyclerView recyclerView = view.findViewById(R.id.friends_recy_pop);
        RelativeLayout friend_null_data_rela = view.findViewById(R.id.friend_null_data_rela);
        ImageView dialogCloseImg = view.findViewById(R.id.dialog__close_img);
        // An empty list shows the no-data layout and hides the RecyclerView; otherwise the
        // reverse.
        if (activity.invitedMobiles.size() > 0) {
            friend_null_data_rela.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            friend_null_data_rela.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        recyclerView.setAdapter(activity.friendsAdapter);
        // The last argument makes the popup focusable, so it takes touch and back-key input while
        // it is shown.
        activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        activity.popupWindow.setContentView(view);
        activity.popupWindow.setTouchable(true);
        // 弹窗显示时背景变暗
        View rootview = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        // Dims the activity to alpha 0.3 while the popup is up; the dismiss listener and the
        // close-image listener receive the activity so they can handle closing.
        activity.setBackgroundAlpha(activity, 0.3f);
        activity.popupWindow.setOnDismissListener(new WindowDismissListener(activity));
        dialogCloseImg.setOnClickListener(new FriendsDialogDismissListener(activity));
        // Centred on screen with zero offsets.
        activity.popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Removing every callback and message stops countdownTask from ticking, or from calling
     * loadInvitationTask, after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 返回时间格式化
     */
    public String formatCountdown(Long countdownTimes) {
        // Narrows the long to int, splits it into hours, minutes and seconds, and stores each part
        // in its field. Example: 3725 becomes 62 minutes and 5 seconds, then 1 hour and 2 minutes,
        // returning "125".
        int countdownTime = countdownTimes.intValue();
        int hh = 0;
        int mm;
        if (countdownTime > 60) {
            mm = countdownTime / 60;
            countdownTime = countdownTime % 60;
        } else {
            mm = 0;
        }
        // Hours are split out only once the minute total exceeds 60; below that, the whole minute
        // count stays in mm.
        if (mm > 60) {
            hh = mm / 60;
            mm = mm % 60;
        }
        if (hh < 10) {
            hourText = "" + hh;
        } else {
            hourText = String.valueOf(hh);
        }
        if (mm < 10) {
            minuteText = "" + mm;
        } else {
            minuteText = String.valueOf(mm);

        }
        if (countdownTime < 10) {
            secondText = "" + countdownTime;
        } else {
            secondText = String.valueOf(countdownTime);
        }
        // The parts are joined with no separator, so the result's length is the total digit count;
        // the countdown views read its first three characters.
        return hourText + "" + minuteText + "" + secondText;
    }

    // 查询邀请任务状态
    public final void loadInvitationTask() {
        // Codes 1006 and 1010 open one-key login. Code 0 with non-empty data updates the screen.
        // Every other case, including 1006, 1010 and code 0 with empty data, shows msg as a toast
        // through the else branch.
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt gives 0 when "code" is absent, so a body without a code counts as
                    // success if its data is non-empty.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // data is read as a string only to test that it is present and non-empty; Gson
                    // parses the full body again below.
                    String info = jsonObject.optString("data");
                    if (code == 1006 ||
                            code == 1010) {
                        OneKeyLogin.showOneKeyLogin(FriendsActivity.this, code);
                    }
                    if (code == 0 && !TextUtils.isEmpty(info)) {
                        Gson gson = new Gson();
                        // The whole body, not just data, is parsed; the TypeToken keeps the
                        // generic FriendsBean type so that getData() returns a FriendsBean.
                        friendsResult = (BaseResult<FriendsBean>) gson.fromJson(data, new TypeToken<BaseResult<FriendsBean>>() {
                        }.getType());
                        if (friendsResult.getData() != null) {
                            // The list is replaced only when the response includes one; a null
                            // list leaves the previous entries and adapter contents in place.
                            if (friendsResult.getData().getInvitationMobileList() != null) {
                                invitedMobiles.clear();
                                ArrayList<String> invitationMobileList = (ArrayList<String>) friendsResult.getData().getInvitationMobileList();
                                invitedMobiles.addAll(invitationMobileList);
                                friendsAdapter.notifyDataSetChanged();
                            }
                            // The server's remaining seconds overwrite the local counter, which
                            // resynchronises the countdown on every load.
                            remainingSeconds = friendsResult.getData().getRemainingSecond();
                            friendsNum.setText("(" + friendsResult.getData().getInvitationCount() + "");
                            // 根据已邀请人数切换进度样式
                            if (friendsResult.getData().getInvitationCount() == 0) {
                                oneNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press));
                                twoNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                threeNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                fourNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                startNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                oneNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                twoNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                threeNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                fourNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                oneNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                                twoNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                                threeNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                                fourNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                            } else if (friendsResult.getData().getInvitationCount() == 1) {
                                oneNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press));
                                twoNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                threeNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                fourNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                startNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                oneNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                twoNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                threeNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                fourNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                oneNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                twoNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                                threeNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                                fourNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                            } else if (friendsResult.getData().getInvitationCount() == 2) {
                                oneNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press));
                                twoNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press2));
                                threeNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                fourNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                startNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                oneNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                twoNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                threeNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                fourNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                oneNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                twoNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                threeNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                                fourNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                            } else if (friendsResult.getData().getInvitationCount() == 3) {
                                oneNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press));
                                twoNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press2));
                                threeNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press2));
                                fourNumLin.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_press2));
                                startNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                oneNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                twoNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                threeNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                fourNumBg.setBackground(getDrawable(R.drawable.friends_fild_img));
                                oneNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                twoNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                threeNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                fourNumCircle.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_circle));
                            } else {
                                oneNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press));
                                twoNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press2));
                                threeNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press2));
                                fourNumLin.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_press2));
                                startNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                oneNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                twoNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                threeNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                fourNumBg.setBackground(getDrawable(R.drawable.friends_secess_bg));
                                oneNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                twoNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                threeNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                                fourNumCircle.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_circle));
                            }
                            // Status 0 starts ticking one second later. Status 1 shows a gray,
                            // non-clickable claimed button and a fixed time. Status 2 stops
                            // ticking and shows zeros with an orange restart button. Any other
                            // status leaves the button as it was.
                            if (friendsResult.getData().getStatus() == 0) {
                                // 任务进行中，开始倒计时
                                inviteButton.setClickable(true);
                                handler.postDelayed(countdownTask, 1000);
                            } else if (friendsResult.getData().getStatus() == 1) {
                                // 已经领取状态
                                inviteButton.setText("您已领取成功");
                                inviteButton.setTextColor(getColor(R.color.white));
                                inviteButton.setBackground(getDrawable(R.drawable.shape_bg_gray_friends_bt));
                                inviteButton.setClickable(false);
                                // The remaining time is drawn once, using the same character split
                                // as countdownTask, and then ticking is cancelled.
                                String countdown = formatCountdown(remainingSeconds);
                                String[] tt = countdown.split("");
                                for (int idx = 0; idx < tt.length; idx++) {
                                    if (idx == 0) {
                                        timeHour.setText(tt[0] + "");
                                    }
                                    if (idx == 1) {
                                        timeMiddle.setText(tt[1] + "");
                                    }
                                    if (idx == 2) {
                                        timeSecond.setText(tt[2] + "");
                                    }
                                }
                                // 停止计时
                                handler.removeCallbacks(countdownTask);
                            } else if (friendsResult.getData().getStatus() == 2) {
                                // 任务超时,可以再次开始
                                handler.removeCallbacks(countdownTask);
                                inviteButton.setText("任务已超时  重新开始");
                                inviteButton.setClickable(true);
                                inviteButton.setTextColor(getColor(R.color.text_color_org));
                                inviteButton.setBackground(getDrawable(R.drawable.shape_bg_orange_friends_bt));
                                timeSecond.setText("00");
                                timeHour.setText("00");
                                timeMiddle.setText("00");
                            }
                        }
                    } else {
                        // Shows the server's msg text for every response that was not handled as a
                        // successful load.
                        AppUtils.showToast(FriendsActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A malformed JSON body is only logged, and the screen keeps its previous
                    // state.
                    e.printStackTrace();
                }
            }

            // Network failures and server errors go to the inherited handlers, and the screen is
            // left unchanged.
            @Override
            public void onFailure(IOException e) {
                showNetworkDisconnectedHint();
            }

            @Override
            public void onError(int code, String mess) {
                showError(code, mess);
            }
        };
        // Sends no parameters; the request runs on the presenter's executor, and the callback
        // above receives the result.
        HashMap params = new HashMap<>();
        presenter.executor.execute(new ApiClient.RequestTask(presenter, params, "api/customer/GetInvitationTask", callback));
    }

    /**
     * Left empty: connectivity changes trigger no reload on this screen.
     */
    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }
}
