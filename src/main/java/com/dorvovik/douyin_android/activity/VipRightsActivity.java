/*
 * Shows a tabbed list of membership rights, one tab per member level, and hands the level of the
 * tab last shown back to the caller when the back key is pressed. onCreate reads the user's
 * current level and a requested level from the intent, builds the tabs, list and adapter, and then
 * calls loadVipRights. A successful response fills five per-level lists and picks the tab that
 * matches the requested level. It then calls selectTab, which copies that tab's list into
 * displayRights, sets resultLevel and sets the tip button by comparing the tab's level with
 * userLevel. The adapter must exist before any response arrives, since selectTab uses it
 * unconditionally.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.VipRightsCloseListener;
import app.listener.VipRightsConfirmListener;
import app.listener.VipRightsEvent;
import app.listener.VipRightsItemListener;
import app.listener.VipRightsScrollListener;
import app.listener.VipRightsToastHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VipRightsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResVipRights;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import app.util.OneKeyLogin;

import net.ellazo.ApiCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VipRightsActivity extends BaseActivity {
    public VipRightsAdapter adapter;
    /**
     * Level the user already holds, read from the mUserLevel extra, or 0 when absent. selectTab
     * compares it with each tab's level to choose the renewal, open or update text.
     */
    public int userLevel;
    /**
     * Level requested by the caller through mCurrentIndex. loadVipRights maps 1 to 5 onto a tab
     * index; any other value, the default 0 included, leaves tabIndex unchanged.
     */
    public int currentIndex;
    /**
     * Level of the tab shown last, numbered like currentIndex: tab 0 is 3, tab 1 is 5, tab 2 is 4,
     * tab 3 is 1 and tab 4 is 2. It stays 0 until selectTab first runs, and onKeyDown returns it
     * as is.
     */
    public int resultLevel;

    @BindView(R.id.btn_tip)
    public Button btn_tip;

    @BindView(R.id.ib_back)
    public ImageButton ib_back;

    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mTabs)
    public CommonTabLayout mTabs;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * Parallel to tabIcons and tabIconsUnselected. onCreate builds one tab per title and reads
     * both icon arrays at the same index, so all three must keep the same length and order.
     */
    public String[] tabTitles = {"体验版", "SVIP", "VIP", "SVIP", "Plus"};
    public int[] tabIcons = {0, R.mipmap.ic_viprights_personal, R.mipmap.ic_viprights_company, R.mipmap.ic_viprights_company, R.mipmap.ic_viprights_company};
    public int[] tabIconsUnselected = {0, R.mipmap.ic_viprights_personal, R.mipmap.ic_viprights_company, R.mipmap.ic_viprights_company, R.mipmap.ic_viprights_company};
    /**
     * Backing list for the adapter once selectTab has run. The five lists below hold each level's
     * rights and are replaced only by a successful response.
     */
    public List<ResVipRights.VipRights> displayRights = new CopyOnWriteArrayList();
    public List<ResVipRights.VipRights> halloweenRights = new CopyOnWriteArrayList();
    public List<ResVipRights.VipRights> vipRights = new CopyOnWriteArrayList();
    public List<ResVipRights.VipRights> svipPersonalRights = new CopyOnWriteArrayList();
    public List<ResVipRights.VipRights> svipRights = new CopyOnWriteArrayList();
    public List<ResVipRights.VipRights> plusRights = new CopyOnWriteArrayList();
    /**
     * Tab chosen after loading. It starts at 0 and keeps its previous value when currentIndex has
     * no mapping.
     */
    public int tabIndex = 0;
    /**
     * Starts true and is flipped by each startTipAnimation call, so it alternates with the
     * animations started on the tip button.
     */
    public boolean tipToggle = true;

    /**
     * Shows tab i and sets resultLevel to that tab's level. If userLevel equals the tab's level
     * the tip gets the renewal text, and if it is 0 the open text; the remaining levels get the
     * update text or hide the button, depending on the tab. Example: i = 2 with userLevel 3 sets
     * resultLevel 4, shows vipRights and uses vip_update. An i outside 0 to 4 leaves resultLevel
     * unchanged and refreshes the adapter with an empty list.
     */
    public static void selectTab(VipRightsActivity activity, int i) {
        // After the first call, adapter.dataList is this same list, so clearing it also empties the
        // adapter until notifyDataSetChanged runs at the end.
        activity.displayRights.clear();
        // Tab 0 always hides the tip, whatever userLevel is.
        if (i == 0) {
            activity.resultLevel = 3;
            activity.displayRights.addAll(activity.halloweenRights);
            activity.setTipButton("", false);
        } else if (i == 1) {
            activity.resultLevel = 5;
            activity.displayRights.addAll(activity.svipPersonalRights);
            int i2 = activity.userLevel;
            if (i2 == 5) {
                VipRightsToastHelper.showToast(activity, R.string.vip_renewal, true);
            } else if (i2 == 0) {
                VipRightsToastHelper.showToast(activity, R.string.vip_open, true);
            } else if (i2 == 3 || i2 == 4) {
                VipRightsToastHelper.showToast(activity, R.string.vip_update, true);
            } else {
                activity.setTipButton("", false);
            }
        } else if (i == 2) {
            activity.resultLevel = 4;
            activity.displayRights.addAll(activity.vipRights);
            int i3 = activity.userLevel;
            if (i3 == 4) {
                VipRightsToastHelper.showToast(activity, R.string.vip_renewal, true);
            } else if (i3 == 0) {
                VipRightsToastHelper.showToast(activity, R.string.vip_open, true);
            } else if (i3 == 3) {
                VipRightsToastHelper.showToast(activity, R.string.vip_update, true);
            } else {
                activity.setTipButton("", false);
            }
        } else if (i == 3) {
            activity.resultLevel = 1;
            activity.displayRights.addAll(activity.svipRights);
            int i4 = activity.userLevel;
            if (i4 == 1) {
                VipRightsToastHelper.showToast(activity, R.string.vip_renewal, true);
            } else if (i4 == 2) {
                activity.setTipButton("", false);
            } else if (i4 == 0) {
                VipRightsToastHelper.showToast(activity, R.string.vip_open, true);
            } else {
                VipRightsToastHelper.showToast(activity, R.string.vip_update, true);
            }
        } else if (i == 4) {
            activity.resultLevel = 2;
            activity.displayRights.addAll(activity.plusRights);
            int i5 = activity.userLevel;
            if (i5 == 2) {
                VipRightsToastHelper.showToast(activity, R.string.vip_renewal, true);
            } else if (i5 == 0) {
                VipRightsToastHelper.showToast(activity, R.string.vip_open, true);
            } else {
                VipRightsToastHelper.showToast(activity, R.string.vip_update, true);
            }
        }
        // notifyDataSetChanged redraws every row, since the whole list may have changed.
        VipRightsAdapter vipRightsAdapter = activity.adapter;
        vipRightsAdapter.dataList = activity.displayRights;
        vipRightsAdapter.notifyDataSetChanged();
    }

    /**
     * i is an animation resource id. setFillAfter keeps the button in the animation's end state
     * after it finishes, until setTipButton with false clears it.
     */
    public static void startTipAnimation(VipRightsActivity activity, int i) {
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(activity, i);
        animationLoadAnimation.setFillAfter(true);
        activity.btn_tip.startAnimation(animationLoadAnimation);
        activity.tipToggle = !activity.tipToggle;
    }

    /**
     * Posts to the address stored under API_VIP_RIGHTS in prefs, with an empty string and no
     * parameters, and handles the reply in the callback. Each call makes a new request, so a
     * reload after an earlier success replaces the lists.
     */
    public final void loadVipRights() {
        this.presenter.postAsync(this.presenter.prefs.getString("API_VIP_RIGHTS"), "", new HashMap(), new ApiCallback() {
            @Override
            public void onError(int i, String str) {
                // The error code and message go unchanged to showError; the list and no-data views
                // keep their visibility.
                VipRightsActivity.this.showError(i, str);
            }

            @Override
            public void onFailure(IOException iOException) {
                VipRightsActivity.this.showNetworkDisconnectedHint();
                // A network failure swaps the list for the no-data view; onNetworkConnected swaps
                // them back.
                VipRightsActivity.this.ll_nodata.setVisibility(View.VISIBLE);
                VipRightsActivity.this.mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // The body is parsed once per field. A missing code reads as 0 and a missing
                    // msg or data as an empty string.
                    int optInt = new JSONObject(str).optInt("code");
                    String strOptString = new JSONObject(str).optString("msg");
                    String strOptString2 = new JSONObject(str).optString("data");
                    // Codes 1006 and 1010 open the one-key login. Since they are non-zero, the
                    // check below still shows msg and stops.
                    if (optInt == 1006 || optInt == 1010) {
                        OneKeyLogin.showOneKeyLogin(VipRightsActivity.this, optInt);
                    }
                    // A non-zero code or empty data leaves all five lists, the adapter and the
                    // current tab untouched.
                    if (optInt != 0 || TextUtils.isEmpty(strOptString2)) {
                        AppUtils.showToastView(VipRightsActivity.this, strOptString);
                        return;
                    }
                    BaseResult baseResult = new Gson().fromJson(str, new TypeToken<BaseResult<ResVipRights>>() {
                    }.getType());
                    // Each list is cleared before it is filled, so a repeated load replaces the
                    // old rights instead of appending to them.
                    VipRightsActivity.this.halloweenRights.clear();
                    VipRightsActivity.this.halloweenRights.addAll(((ResVipRights) baseResult.getData()).getListHalloween());
                    VipRightsActivity.this.vipRights.clear();
                    VipRightsActivity.this.vipRights.addAll(((ResVipRights) baseResult.getData()).getListvip());
                    VipRightsActivity.this.svipPersonalRights.clear();
                    VipRightsActivity.this.svipPersonalRights.addAll(((ResVipRights) baseResult.getData()).getListsvipPersonal());
                    VipRightsActivity.this.svipRights.clear();
                    VipRightsActivity.this.svipRights.addAll(((ResVipRights) baseResult.getData()).getListsvip());
                    VipRightsActivity.this.plusRights.clear();
                    VipRightsActivity.this.plusRights.addAll(((ResVipRights) baseResult.getData()).getListplusvip());
                    VipRightsActivity.this.displayRights.clear();
                    // pick the tab that shows the requested member level
                    int i = VipRightsActivity.this.currentIndex;
                    // Reverses the numbering in selectTab: 1 gives tab 3, 2 gives tab 4, 3 gives
                    // tab 0, 4 gives tab 2 and 5 gives tab 1. As a result, selectTab ends with
                    // resultLevel equal to currentIndex; for example, currentIndex 4 gives
                    // tabIndex 2, and selectTab then sets resultLevel 4.
                    if (i == 1) {
                        VipRightsActivity.this.tabIndex = 3;
                    } else if (i != 2) {
                        if (i == 3) {
                            VipRightsActivity.this.tabIndex = 0;
                        } else if (i == 4) {
                            VipRightsActivity.this.tabIndex = 2;
                        } else if (i == 5) {
                            VipRightsActivity.this.tabIndex = 1;
                        }
                    } else {
                        VipRightsActivity.this.tabIndex = 4;
                    }
                    // The tab strip is moved to the chosen tab, and selectTab is called directly
                    // to fill the list and set resultLevel.
                    VipRightsActivity.this.mTabs.setCurrentTab(VipRightsActivity.this.tabIndex);
                    VipRightsActivity vipRightsActivity = VipRightsActivity.this;
                    VipRightsActivity.selectTab(vipRightsActivity, vipRightsActivity.tabIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The text is set in both cases. Hiding also clears the button's animation, which setFillAfter
     * would otherwise keep in its end state.
     */
    public final void setTipButton(String str, boolean z) {
        this.btn_tip.setText(str);
        if (!z) {
            this.btn_tip.clearAnimation();
            this.btn_tip.setVisibility(View.GONE);
        } else {
            this.btn_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind looks up the annotated views, and the
        // listeners below need those fields to be non-null.
        setContentView(R.layout.activity_user_vip_rights);
        ButterKnife.bind(this);
        this.ib_back.setOnClickListener(new VipRightsCloseListener(this));
        this.btn_tip.setOnClickListener(new VipRightsConfirmListener(this));
        this.tv_title.setText("更多权益");
        // Both extras default to 0. With userLevel 0 the tabs that show the tip use the open text,
        // and currentIndex 0 maps to no tab, so tab 0 is shown.
        this.userLevel = getIntent().getIntExtra("mUserLevel", 0);
        this.currentIndex = getIntent().getIntExtra("mCurrentIndex", 0);
        ArrayList<CustomTabEntity> arrayList = new ArrayList<>();
        int i = 0;
        // Adds one tab entity per title. When i reaches the end, the remaining setup runs once and
        // the method returns.
        while (true) {
            String[] strArr = this.tabTitles;
            if (i >= strArr.length) {
                this.mTabs.setTabData(arrayList);
                this.mTabs.setOnTabSelectListener(new VipRightsItemListener(this));
                // Orientation 1 is vertical, and the list is not reversed.
                this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                // The adapter is created before loadVipRights so that selectTab, run from the
                // response, finds it.
                VipRightsAdapter vipRightsAdapter = new VipRightsAdapter(this);
                this.adapter = vipRightsAdapter;
                this.mRecyclerView.setAdapter(this.adapter);
                this.mRecyclerView.addOnScrollListener(new VipRightsScrollListener(this));
                loadVipRights();
                return;
            }
            arrayList.add(new VipRightsEvent(this, strArr[i], this.tabIcons[i], this.tabIconsUnselected[i]));
            i++;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        Intent intent = new Intent();
        intent.putExtra("result", this.resultLevel);
        setResult(-1, intent);
        EventBus.getDefault().post(new MessageEvent("msg_vip_rights_result", String.valueOf(this.resultLevel)));
        finish();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("会员-更多权益");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("会员-更多权益");
    }

    @Override
    public void onNetworkConnected() {
        // Reloading also hides the no-data view that a failed request had shown, and shows the list again.
        this.ll_nodata.setVisibility(View.GONE);
        this.mRecyclerView.setVisibility(View.VISIBLE);
        loadVipRights();
    }

    /**
     * Nothing happens on disconnect. Only a failed request in loadVipRights shows the no-data
     * view.
     */
    @Override
    public void onNetworkDisconnected() {
    }
}
