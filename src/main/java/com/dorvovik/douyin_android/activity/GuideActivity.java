/*
 * Shows a three-page swipeable introduction with a privacy dialog opened over it as soon as the
 * activity is created. The pages are inflated into pageViews, which GuidePagerAdapter serves to
 * the ViewPager; only the third page's enter button gets a listener. The dialog holds a privacy
 * layout, whose web view loads the clause page, and a deny layout. Its four buttons either switch
 * between the two layouts or pass the dialog to a shared callback.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.GuideEnterClickListener;
import listener.PrivacyDialogCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import app.util.CancelClickListener;
import app.util.ConfirmClickListener;
import app.util.LayoutSwitchClickListener;
import app.util.LoadingWebViewClient;
import app.util.ShowHideLayoutClickListener;

public class GuideActivity extends AppCompatActivity {
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public View guidePage1;
    public View guidePage2;
    public View guidePage3;

    /**
     * Holds three pages after onCreate; adapter positions index straight into it, so page order is
     * insertion order.
     */
    public List<View> pageViews;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent because the adapter adds each page to the ViewPager itself.
        guidePage1 = inflater.inflate(R.layout.page_guide_1, null);
        guidePage2 = inflater.inflate(R.layout.page_guide_2, null);
        guidePage3 = inflater.inflate(R.layout.page_guide_3, null);
        pageViews = new ArrayList<View>();
        pageViews.add(guidePage1);
        pageViews.add(guidePage2);
        pageViews.add(guidePage3);
        mViewPager.setAdapter(new GuidePagerAdapter(this));
        mViewPager.addOnPageChangeListener(new EmptyPageChangeListener());
        Button enter = guidePage3.findViewById(R.id.btn_enter);
        enter.setOnClickListener(new GuideEnterClickListener(GuideActivity.this));

        // One callback instance is shared by the confirm and quit listeners, so both outcomes
        // reach the same handler.
        PrivacyDialogCallback callback = new PrivacyDialogCallback(GuideActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy,null);
        LinearLayout privacyLayout = view.findViewById(R.id.ll_privacy);
        LinearLayout denyLayout = view.findViewById(R.id.ll_deny);
        LoadingView loadingView = (LoadingView)view.findViewById(R.id.loading);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_confirm);
        Button quit = view.findViewById(R.id.btn_quit);
        Button check = view.findViewById(R.id.btn_check);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage and network loads and images are enabled so the remote page can
        // render; the app cache is off and caching uses the default mode.
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webView.loadUrl("https://m.app.example/privacyClause");
        webView.setWebViewClient(new LoadingWebViewClient(loadingView));
        AlertDialog.Builder builder = new AlertDialog.Builder(GuideActivity.this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside touches do not close the dialog; the back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Cancel and check each receive both layouts, in opposite order; confirm and quit receive
        // the callback and the dialog.
        cancel.setOnClickListener(new ShowHideLayoutClickListener(privacyLayout, denyLayout));
        confirm.setOnClickListener(new ConfirmClickListener(callback, dialog));
        quit.setOnClickListener(new CancelClickListener(callback, dialog));
        check.setOnClickListener(new LayoutSwitchClickListener(denyLayout, privacyLayout));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("引导页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("引导页");
    }

    public class GuidePagerAdapter extends PagerAdapter{

        /**
         * The inflater fetched here is not kept; the adapter reads pages from the enclosing
         * activity's pageViews.
         */
        public GuidePagerAdapter(Context context){
            LayoutInflater.from(context);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position){
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public int getCount(){
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1){
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object){
            container.removeView((View) object);
        }
    }

    /**
     * Every callback is empty, so registering this listener has no effect on paging.
     */
    public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2){
        }

        @Override
        public void onPageSelected(int arg0){
        }

        @Override
        public void onPageScrollStateChanged(int arg0){
        }
    }
}
