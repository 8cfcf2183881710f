/*
 * Hosts the login screen: a two-tab pager of SMS and password login fragments, links to the
 * agreement and privacy pages, and a WeChat login button. onCreate creates the WeChat API handle
 * in wxApi, routes the four clickable views to onClick and builds the pager, whose tabs are
 * labelled from titles. WeChat login proceeds only when the consent checkbox is ticked and the
 * WeChat app is installed. It then sends an authorization request and closes this screen.
 */
package com.dorvovik.douyin_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.fragment.PwdLoginFragment;
import com.dorvovik.douyin_android.fragment.SmsLoginFragment;
import com.dorvovik.douyin_android.view.StableViewPager;

import app.util.AppUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Position i of this list must match titles[i]; onCreate adds SMS first and password second,
     * matching the array.
     */
    public List<Fragment> fragments = new CopyOnWriteArrayList<>();
    public String[] titles = new String[]{ "短信登录", "密码登录"};
    @BindView(R.id.ib_close) public ImageButton btnClose;
    @BindView(R.id.mTabs) public SlidingTabLayout mTabs;
    @BindView(R.id.viewpager) public StableViewPager mViewPager;
    @BindView(R.id.iv_wechat_login) public ImageView wechatLogin;
    @BindView(R.id.checkbox) public CheckBox mCheckbox;
    @BindView(R.id.tv_agreement) public TextView tv_agreement;
    @BindView(R.id.tv_privacy) public TextView tv_privacy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Assigned before any listener is attached, so onClick always finds wxApi set.
        wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WX_APP_ID", true);

        wechatLogin.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);

        fragments.add(new SmsLoginFragment());
        fragments.add(new PwdLoginFragment());
        LoginActivity.LoginPagerAdapter adapter = new LoginActivity.LoginPagerAdapter(
                getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The tab strip receives its labels from the titles array passed here.
        mTabs.setViewPager(mViewPager, titles);
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_wechat_login:
                // Consent is checked first, so an unticked box shows its error even when WeChat is
                // not installed.
                if (!mCheckbox.isChecked()){
                    AppUtils.showToastView(this, this.getResources().getString(R.string.error_privacy_not_checked));
                    return;
                }
                boolean isWXAppInstalled = wxApi.isWXAppInstalled();
                if (!isWXAppInstalled){
                    AppUtils.showToastView(this, "您的手机还未安装微信，请安装后再尝试");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    // Asks for the user-info scope; the fixed state string travels with the
                    // request.
                    req.scope = "snsapi_userinfo";
                    req.state = "Zsjx_Login";
                    wxApi.sendReq(req);
                    // Finishes straight after sending, without waiting for any reply.
                    finish();
                }
                break;
            case R.id.tv_agreement:
                // Both links open X5WebActivity with an "agreement" extra; only the extra's value
                // differs between them.
                Intent intent = new Intent(this, X5WebActivity.class);
                intent.putExtra("agreement", "key_user_agreement");
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                intent = new Intent(this, X5WebActivity.class);
                intent.putExtra("agreement", "key_user_privacy");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the fixed fragment list. getItem, getCount and getPageTitle return the fragment, the
     * count and the tab title for a position.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter {
        public LoginPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions stay below getCount, which is fragments.size(), two after onCreate, so the
            // index stays inside the two-entry titles array.
            return titles[position];
        }

    }
}
