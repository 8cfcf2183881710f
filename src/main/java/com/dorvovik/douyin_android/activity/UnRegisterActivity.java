/*
 * Shows an account-cancellation screen: onCreate fills the account-type, phone and membership
 * labels from the stored user info, and the confirm button, once the agreement checkbox is ticked,
 * opens an SMS-code dialog whose confirm sends the code to the unregister endpoint. Users at VIP
 * level 5 with auto-renew type "5" and a duration of "1", "3" or "12" first get a warning dialog
 * whose OK button leads into that SMS dialog. userInfo, phone, vipType and duration are set in
 * onCreate and read later by the click handlers and dialogs. If countDownTimer is non-null, it is
 * cancelled when the SMS dialog is cancelled and when the activity is destroyed.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.NumberEditTextUtils;
import app.listener.UnregisterCallback;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DensityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.dorvovik.douyin_android.view.NumberEditText;

import java.util.HashMap;

/**
 * @title: 账号注销
 */
public class UnRegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.tv_account)
    public TextView tv_account;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.btn_confirm)
    public Button btn_confirm;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.tv_agreement)
    public TextView tv_agreement;
    @BindView(R.id.tv_limit_time)
    public TextView tv_limit_time;
    /**
     * Starts as an empty string, so the SMS dialog shows an empty number rather than null when no
     * user info was loaded.
     */
    public String phone = "";
    public CountDownTimer countDownTimer;
    /**
     * Reassigned every time the SMS dialog is built; the confirm handler and the text watcher read
     * this field, so they always work on the latest dialog's input.
     */
    public NumberEditText smsCodeInput;
    /**
     * Used as a length threshold: any code with more than 0 characters enables the confirm button.
     */
    public static final int DEFAULT_INDEX = 0;
    public UserInfo userInfo;
    public String vipType;
    public String duration;

    /**
     * Builds a fresh dialog from dialog_unregister on each call, shows the user's phone, and wires
     * cancel, confirm, send-code and input-change handling.
     */
    public final void showUnregisterDialog() {
        View verificationCodeDialog = LayoutInflater.from(UnRegisterActivity.this).inflate(R.layout.dialog_unregister, null);
        TextView tvUserPhone = (TextView) verificationCodeDialog.findViewById(R.id.tv_user_phone);
        TextView tvCancel = (TextView) verificationCodeDialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) verificationCodeDialog.findViewById(R.id.tv_confirm);
        TextView tvSendMsg = (TextView) verificationCodeDialog.findViewById(R.id.tv_sendMsg);
        smsCodeInput = (NumberEditText) verificationCodeDialog.findViewById(R.id.et_smscode);
        //生成Dialog并且绑定布局
        AlertDialog.Builder bindingPhoneByWechatBuilder = new AlertDialog.Builder(UnRegisterActivity.this);
        bindingPhoneByWechatBuilder.setView(verificationCodeDialog);
        AlertDialog verificationCodeDialog2 = bindingPhoneByWechatBuilder.create();
        // The transparent window background lets the inflated layout's own background shape show
        // through.
        verificationCodeDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close this dialog, so it closes through its own buttons and the
        // timer cancel on the cancel button is not bypassed that way.
        verificationCodeDialog2.setCanceledOnTouchOutside(false);
        verificationCodeDialog2.show();
        //设置弹窗展示的大小
        WindowManager.LayoutParams params = verificationCodeDialog2.getWindow().getAttributes();
        params.width = DensityUtils.dpToPx(UnRegisterActivity.this, 330.0F);
        verificationCodeDialog2.getWindow().setAttributes(params);
        tvUserPhone.setText(phone);
        //取消按钮关闭弹窗并停止倒计时
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verificationCodeDialog2.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

            }
        });
        //确定按钮设置点击事件
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed code is sent twice: appended to the URL as a Code query parameter
                // and also placed in the request map.
                String code = NumberEditTextUtils.getTrimmedText(smsCodeInput);
                HashMap map = new HashMap<>();
                map.put("Code", code);
                // The server response is handled by UnregisterCallback, which receives this
                // activity.
                presenter.getAsync(presenter.prefs.getUrl("API_UNREGISTER") + "Code=" + code, map, new UnregisterCallback(UnRegisterActivity.this));

            }
        });
        // Sending the SMS code is delegated to SendCodeListener, which gets this activity and the
        // send label.
        tvSendMsg.setOnClickListener(new SendCodeListener(this, tvSendMsg));

        smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The confirm button is made clickable and coloured only while the input holds at
                // least one character, and greyed and unclickable when emptied; before the first
                // edit it keeps the layout's state.
                if (charSequence.length() > DEFAULT_INDEX) {
                    tvConfirm.setClickable(true);
                    tvConfirm.setBackground(getDrawable(R.drawable.shape_square_corner5_colorfd7f2c));
                } else {
                    tvConfirm.setClickable(false);
                    tvConfirm.setBackground(getDrawable(R.drawable.shape_bigbutton_disable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unregister);
        ButterKnife.bind(this);
        userInfo = getUserInfo();
        if (userInfo != null) {
            vipType = userInfo.getAutoVipType();
            duration = userInfo.getDuration();
            phone = userInfo.getPhone();
            tv_phone.setText(phone);
            // Bind type 1 means main account and 2 sub-account; any other value, including
            // unexpected ones, falls back to ordinary account.
            if (userInfo.getBindType() == 1) {
                tv_account.setText("主账号");
                tv_desc.setText(getString(R.string.unregister_main));
            } else if (userInfo.getBindType() == 2) {
                tv_account.setText("子账号");
                tv_desc.setText(getString(R.string.unregister_branch));
            } else {
                tv_account.setText("普通账号");
                tv_desc.setText(getString(R.string.unregister_free));
            }
            // Level 0 shows free user; level 5 with auto type "5" shows a continuous monthly,
            // quarterly or yearly plan for durations "1", "3" or "12" and leaves the label
            // unchanged for other durations; every other level shows the VIP name and expiry.
            if (userInfo.getVipLevel() == 0) {
                tv_limit_time.setText("免费版用户");
            } else if (userInfo.getVipLevel() == 5 && vipType.equals("5")) {
                if (duration.equals("1")) {
                    tv_limit_time.setText(AppUtils.getVipTypeName(userInfo.getVipLevel()) + "(连续包月)");
                }else if (duration.equals("3")) {
                    tv_limit_time.setText(AppUtils.getVipTypeName(userInfo.getVipLevel()) + "(连续包季)");
                }else if (duration.equals("12")) {
                    tv_limit_time.setText(AppUtils.getVipTypeName(userInfo.getVipLevel()) + "(连续包年)");
                }
            } else {
                // split(" ")[0] keeps only the text before the first space of the end time, so a
                // value with no space is shown whole.
                tv_limit_time.setText(AppUtils.getVipTypeName(userInfo.getVipLevel()) + "  " + userInfo.getVipEndTime().split(" ")[0] + " 到期");
            }

        }
        ib_back.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so it does not keep ticking after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Unregistering requires the agreement checkbox; otherwise only a toast is shown.
                if (!checkbox.isChecked()) {
                    AppUtils.showToastView(this, getResources().getString(R.string.error_unregister_privacy_not_checked));
                } else {
                    // Same subscription test as in onCreate; for those users a duration other than
                    // "1", "3" or "12" opens no dialog at all, while everyone else goes straight
                    // to the SMS dialog.
                    if (userInfo != null && userInfo.getVipLevel() == 5 && vipType.equals("5")){
                        if (duration.equals("1")) {
                            showVipUnregisterDialog("SVIP-个人版（连续包月）");
                        }else if (duration.equals("3")) {
                            showVipUnregisterDialog("SVIP-个人版（连续包季）");
                        }else if (duration.equals("12")) {
                            showVipUnregisterDialog("SVIP-个人版（连续包年）");
                        }
                    }else{
                        showUnregisterDialog();
                    }

                }
                break;
            case R.id.tv_agreement:
                // The agreement page is shown in X5WebActivity, selected by the key passed in the
                // "agreement" extra.
                Intent intent = new Intent(this, X5WebActivity.class);
                intent.putExtra("agreement", "key_user_unregister_agreement");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 会员注销
     */
    public final void showVipUnregisterDialog(String vipInfo) {

        // Builds the subscription warning dialog, embedding vipInfo in its message so the user
        // confirms before the SMS step.
        View verificationCodeDialog = LayoutInflater.from(UnRegisterActivity.this).inflate(R.layout.dialog_unregister_ok, null);
        TextView tv_vipinfo = (TextView) verificationCodeDialog.findViewById(R.id.ungister_content);
        Button ok = (Button) verificationCodeDialog.findViewById(R.id.ok_unregister);
        Button no = (Button) verificationCodeDialog.findViewById(R.id.no_unregister);
        //生成Dialog并且绑定布局
        AlertDialog.Builder bindingPhoneByWechatBuilder = new AlertDialog.Builder(UnRegisterActivity.this);
        bindingPhoneByWechatBuilder.setView(verificationCodeDialog);
        AlertDialog verificationCodeDialog2 = bindingPhoneByWechatBuilder.create();
        verificationCodeDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        verificationCodeDialog2.setCanceledOnTouchOutside(false);
        verificationCodeDialog2.show();
        WindowManager.LayoutParams params = verificationCodeDialog2.getWindow().getAttributes();
        params.width = DensityUtils.dpToPx(UnRegisterActivity.this, 300.0F);
        verificationCodeDialog2.getWindow().setAttributes(params);
        // This overrides the earlier false setting, so outside taps do close this warning dialog.
        verificationCodeDialog2.setCanceledOnTouchOutside(true);
        tv_vipinfo.setText("您当前的会员级别为"+vipInfo+",注销后产生的扣费由您自行承担，您确定要注销账号吗？");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SMS dialog is opened before this warning is dismissed, so the user moves
                // directly from the warning to the code entry.
                showUnregisterDialog();
                verificationCodeDialog2.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verificationCodeDialog2.dismiss();
            }
        });
    }
}
