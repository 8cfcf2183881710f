/*
 * Shows a customer-service screen. It binds the views, sets a fixed title and wires the back
 * button to a close listener. It then loads an image, whose address comes from the current user's
 * info, into the QR-code view and attaches a long-press listener to that image. Analytics page
 * timing starts in onResume and ends in onPause under the same page name.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.CustomerServiceCloseListener;
import app.listener.QrCodeLongClickListener;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;

import app.util.GlideUtils;

public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.ib_back) public ImageButton ib_back;
    @BindView(R.id.tv_title) public TextView tv_title;
    @BindView(R.id.iv_qrcode) public ImageView iv_qrcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_customer_service);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout; the listener calls below would otherwise find null fields.
        ButterKnife.bind(this);
        getIntent().getStringExtra("from");
        tv_title.setText("联系客服");
        ib_back.setOnClickListener(new CustomerServiceCloseListener(this));
        GlideUtils.loadImage(this, getUserInfo().getServiceWechat(), iv_qrcode);
        iv_qrcode.setOnLongClickListener(new QrCodeLongClickListener(this));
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause; both calls must use the same page name to be matched.
        MobclickAgent.onPageStart("联系客服");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("联系客服");
    }
}
