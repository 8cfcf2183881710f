/*
 * Shows the app's name and version and sends each tap to its screen: back closes the activity, the
 * agreement and privacy rows both open X5WebActivity with a key naming the document, and the clear
 * row opens UnRegisterActivity. The main-thread subscriber getEventData closes the screen when a
 * "logout" message arrives. onResume and onPause report the start and end of the same page name to
 * the analytics agent, so the visible time of this screen is measured between them.
 */
package com.dorvovik.douyin_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;

import event.MessageEvent;

import app.util.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutUsActivity  extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_app_name)
    public TextView tvAppName;

    @BindView(R.id.tv_app_version)
    public TextView tvAppVersion;

    @BindView(R.id.rl_agreement)
    public RelativeLayout rl_agreement;
    @BindView(R.id.rl_privacy)
    public RelativeLayout rl_privacy;
    @BindView(R.id.rl_clear)
    public RelativeLayout rl_clear;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Binding must follow setContentView so the views can be found, and must come before the
        // listener and text calls below, which would hit null fields otherwise.
        ButterKnife.bind(this);
        ib_back.setOnClickListener(this);
        tv_title.setText("");
        tvAppName.setText(AppUtils.getAppName(this));
        // The version name gets a "v" prefix, so a version name of 1.2.0 is shown as v1.2.0.
        tvAppVersion.setText("v" + AppUtils.getVersionName(this));
        rl_agreement.setOnClickListener(this);
        rl_privacy.setOnClickListener(this);
        rl_clear.setOnClickListener(this);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent eventData) {
        // A null event is ignored, and of the messages only "logout" has an effect; any other text
        // falls through the switch.
        if (eventData != null) {
            switch (eventData.getMsg()) {
                case "logout":
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd, or the analytics agent cannot
        // pair the start with its end.
        MobclickAgent.onPageStart("关于我们");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("关于我们");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // The braces give each case its own scope, so the agreement and privacy cases can both
            // declare a local named intent.
            case R.id.rl_agreement: {
                Intent intent = new Intent(this, X5WebActivity.class);
                // Both web rows use the same "agreement" extra key; only its value decides which
                // document X5WebActivity shows.
                intent.putExtra("agreement", "key_user_agreement");
                startActivity(intent);
            }
            break;
            case R.id.rl_clear:
                // The clear row carries no extras; UnRegisterActivity is opened on top of this
                // screen, which stays open.
                startActivity(new Intent(AboutUsActivity.this, UnRegisterActivity.class));
                break;
            case R.id.rl_privacy: {
                Intent intent = new Intent(this, X5WebActivity.class);
                intent.putExtra("agreement", "key_user_privacy");
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }
}
