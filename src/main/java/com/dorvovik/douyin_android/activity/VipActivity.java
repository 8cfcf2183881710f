/*
 * Runs the membership purchase screen. It reads the signed-in user's profile, requests five price
 * lists by membership type, and once they arrive the handler calls updateVipState. That method
 * picks the panel, rights texts and plan list for the chosen type, then uses the user's current
 * level to decide whether the confirm button renews, upgrades or is disabled. selectPlan and
 * selectScheme copy the chosen plan's duration, type and prices into fields, and loadCoupons
 * refreshes the coupon label for that type and duration. On confirm, payWithWechat or
 * payWithAlipay posts those fields and couponId, sometimes after a confirmation popup.
 * loadUserInfo must run before updateVipState, and selectPlan before setConfirmButton, which reads
 * and then clears statusList.
 */
package com.dorvovik.douyin_android.activity;

import app.listener.CouponClickListener;
import app.listener.CouponPopupDismissListener;
import app.listener.GivePopCallback;
import app.listener.UrlBuilder;
import app.listener.VipAdapterListener;
import app.listener.VipItemClickListener;
import app.listener.VipPopupCloseListener;
import app.listener.VipTextUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PopCardAdapter;
import app.adapter.VipSchemeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.GivePopListBean;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.dorvovik.douyin_android.bean.VipSchemeBean;
import com.dorvovik.douyin_android.bean.req.ReqAliPayBean;
import com.dorvovik.douyin_android.bean.req.ReqWechatPayBean;
import app.ui.widget.GridSpacingDecoration;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.DensityUtil;
import app.util.NetworkUtils;
import app.util.OneKeyLogin;
import app.util.UserSession;
import app.util.GlideUtils;
import net.ellazo.ApiCallback;
import net.ellazo.ApiClient;
import pay.AliPayCallback;
import pay.PayResultHolder;
import wxpay.WechatPayCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import event.MessageEvent;

/**
 * Acts as click listener for the back button, the type strips, the payment rows, the coupon row
 * and the confirm button. It is also the touch listener for the six scrolling rights texts, so
 * onClick and onTouch here receive all of those events.
 */
public class VipActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Adapter of the coupon popup's list. It is rebuilt from givePopList and couponSelected every
     * time the coupon row opens the popup.
     */
    public PopCardAdapter discountAdapter;
    /**
     * Holds whichever popup was shown last, coupon list or upgrade confirmation. The upgrade
     * popup's buttons dismiss through this field, so opening another popup before they are tapped
     * changes what they dismiss.
     */
    public PopupWindow popupWindow;

    public LinearLayout emptyDataLayout;
    public RelativeLayout popVipLayout;
    public Button popGiveButton;
    public RecyclerView popRecyclerView;
    public Double couponAmount;
    /**
     * Last coupon response parsed by loadCoupons. It stays null until a response passes the code
     * and data checks, and a rejected response leaves the previous value in place.
     * getBaseEventData reads its data and count to rebuild the coupon label.
     */
    public BaseResult<ArrayList<GivePopListBean>> popGiveResult;

    /**
     * Handed to PopCardAdapter when the coupon popup opens. The initial value, updateVipState and
     * the popup-close event all set it to -2.
     */
    public int couponSelected = -2;
    /**
     * When true, loadCoupons shows the discount amount in the coupon label instead of the coupon
     * count. updateVipState and the popup-close event set it back to false.
     */
    public boolean useCoupon = false;

    @BindView(R.id.ib_back)
    public ImageButton ib_back;
    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;
    @BindView(R.id.tv_username)
    public TextView tv_username;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.iv_vip_logo)
    public ImageView iv_vip_logo;
    @BindView(R.id.tv_vip_desc)
    public TextView tv_vip_desc;
    @BindView(R.id.tv_vip_desc2)
    public TextView tv_vip_desc2;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_deadline)
    public TextView tv_deadline;
    @BindView(R.id.give_packing_lin)
    public LinearLayout give_packing_lin;

    @BindView(R.id.tv_desc_live)
    public TextView tv_desc_live;
    @BindView(R.id.tv_desc_shortvideo)
    public TextView tv_desc_shortvideo;
    @BindView(R.id.tv_desc_goods)
    public TextView tv_desc_goods;
    @BindView(R.id.tv_desc_data)
    public TextView tv_desc_data;
    @BindView(R.id.tv_desc_expert)
    public TextView tv_desc_expert;
    @BindView(R.id.tv_desc_analysis)
    public TextView tv_desc_analysis;
    @BindView(R.id.discount_am_num)
    public TextView discount_am_num;
    @BindView(R.id.discount_am_num2)
    public TextView discount_am_num2;
    @BindView(R.id.discount_enough_num)
    public TextView discount_enough_num;
    @BindView(R.id.discount_enough_num2)
    public TextView discount_enough_num2;
    @BindView(R.id.rl_rights_detail)
    public RelativeLayout rl_rights_detail;
    @BindView(R.id.rl_sc)
    public RelativeLayout rl_sc;
    @BindView(R.id.rl_advance_half)
    public RelativeLayout rl_advance_half;
    @BindView(R.id.rl_vip_half)
    public RelativeLayout rl_vip_half;
    @BindView(R.id.rl_svip_personal_half)
    public RelativeLayout rl_svip_personal_half;
    @BindView(R.id.rl_svip_half)
    public RelativeLayout rl_svip_half;
    @BindView(R.id.rl_plus_half)
    public RelativeLayout rl_plus_half;
    @BindView(R.id.rl_advance)
    public RelativeLayout rl_advance;
    @BindView(R.id.rl_vip)
    public RelativeLayout rl_vip;
    @BindView(R.id.rl_svip_personal)
    public RelativeLayout rl_svip_personal;
    @BindView(R.id.rl_svip)
    public RelativeLayout rl_svip;
    @BindView(R.id.rl_plus)
    public RelativeLayout rl_plus;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rl_wechat)
    public RelativeLayout rl_wechat;
    @BindView(R.id.cb_wechat)
    public CheckBox cb_wechat;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rl_alipay;
    @BindView(R.id.cb_alipay)
    public CheckBox cb_alipay;
    @BindView(R.id.btn_confirm)
    public Button btn_confirm;
    @BindView(R.id.rl_discount_coupon)
    public RelativeLayout rl_discount_coupon;
    /**
     * Middle piece of the three-part coupon label: a count such as "3张", a discount such as
     * "-¥20", or blank. cb_discount_coupon1 and cb_discount_coupon3 are the surrounding texts, and
     * both are blanked whenever the discount form is shown.
     */
    @BindView(R.id.cb_discount_coupon)
    public TextView cb_discount_coupon;
    @BindView(R.id.cb_discount_coupon1)
    public TextView cb_discount_coupon1;
    @BindView(R.id.cb_discount_coupon3)
    public TextView cb_discount_coupon3;


    /**
     * Horizontal plan list. updateVipState points its dataList at one of the five type lists, and
     * selectPlan marks the chosen position on it.
     */
    public VipSchemeAdapter planAdapter;

    /**
     * Order title taken from a string resource in selectPlan for the shown type. Both payment
     * requests send it.
     */
    public String orderName;
    /**
     * Scheme from the shown list at the clicked or first available position. With a clicked
     * position it is set even when that plan's status is 0, although the prices are then not
     * copied.
     */
    public VipSchemeBean selectedScheme;
    /**
     * Chosen plan duration kept as a string because it goes into the payment requests as-is. It is
     * also parsed with Integer.parseInt for each coupon query. updateVipState resets it to "12"
     * before loading coupons, so the first coupon request after a type switch asks for 12.
     */
    public String selectedDuration;

    /**
     * Membership type passed to the last selectScheme call and sent as the purchased type. It can
     * differ from currentIndex when the newly shown list has no plan with a non-zero status,
     * because no scheme was selected for it.
     */
    public int vipType;
    public String marketPrice;
    public String ratePrice;
    /**
     * String form of the scheme's pay amount minus discountAmount, computed in selectScheme. It is
     * sent as the amount the user pays.
     */
    public String payAmount;
    /**
     * Current user's level, set by loadUserInfo. Both updateVipState and the confirm handler
     * branch on it.
     */
    public int vipLevel;
    /**
     * Compared with "5" in several branches. When it matches for a level-5 user, the date is
     * hidden, the header label takes a suffix chosen by userDuration, and upgrade popups name the
     * current plan with that suffix.
     */
    public String autoVipType;
    /**
     * Checked against "1", "3" and "12" to choose the level-5 label suffix and the upgrade popup
     * wording. Other values add no suffix.
     */
    public String userDuration;
    public UserInfo userInfo;

    /**
     * planAdapter.dataList is pointed at these same list objects, so the clear and addAll in
     * loadPrices change the adapter's data in place. Iterating a CopyOnWriteArrayList during a
     * refill sees a snapshot.
     */
    public List<VipSchemeBean> advanceList = new CopyOnWriteArrayList<>();
    /**
     * Plans of type 4. The refresh check in loadPrices requires this list and the next three to be
     * non-empty.
     */
    public List<VipSchemeBean> vipList = new CopyOnWriteArrayList<>();
    public List<VipSchemeBean> svipPersonalList = new CopyOnWriteArrayList<>();
    public List<VipSchemeBean> svipList = new CopyOnWriteArrayList<>();
    public List<VipSchemeBean> plusList = new CopyOnWriteArrayList<>();

    /**
     * Extra "vipIndex" from the launching intent. When non-empty it is parsed as the first
     * currentIndex and overrides the level-based default. A non-numeric value makes
     * Integer.parseInt throw.
     */
    public String vipIndex;
    /**
     * Membership type whose panel and plans are shown. updateVipState sets it, the handler redraws
     * it, and the coupon popup and confirm handler read it.
     */
    public int currentIndex;
    /**
     * Statuses gathered by selectPlan's default loop up to and including the first plan with
     * non-zero status. setConfirmButton checks it for a 1 and then clears it, so it only holds
     * values between those two calls.
     */
    public List<Integer> statusList;

    /**
     * Reacts to any message, whatever its what, by redrawing the type in currentIndex. loadPrices
     * posts an empty message here instead of calling updateVipState directly from its callback.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Redraws whatever currentIndex holds when the message is handled, not the value it
            // had when the message was sent.
            updateVipState(currentIndex);
        }
    };
    /**
     * Backs discountAdapter in the coupon popup.
     */
    public ArrayList<GivePopListBean> givePopList;

    /**
     * Dims the activity window behind a popup. The dim flag is cleared only when alpha is exactly
     * 1; for example 0.3 sets the window alpha to 0.3 and adds FLAG_DIM_BEHIND. The attributes
     * take effect only when setAttributes is called at the end.
     */
    public static void setWindowAlpha(Activity context, float alpha) {

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Defaults: a 12 duration, type 0 until loadUserInfo or the intent choose one, an empty
     * vipIndex, and empty status and coupon lists.
     */
    public VipActivity() {
        selectedDuration = "12";
        currentIndex = 0;
        vipIndex = "";
        statusList = new ArrayList<>();
        givePopList = new ArrayList<>();
    }

    /**
     * Any returned result with extras redraws the type in its "result" int. requestCode is not
     * checked. A missing key reads as 0, which updateVipState treats like type 4 (the VIP panel).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || data.getExtras() == null) {
            return;
        }
        int index = data.getExtras().getInt("result");
        updateVipState(index);
    }

    /**
     * ButterKnife.bind must run before initView, which touches the bound views. vipIndex must also
     * be read first, because loadUserInfo inside initView turns it into currentIndex.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_vip);
        setStatusBarLightMode(getResources().getColor(R.color.cl_1c1714));
        ButterKnife.bind(this);
        vipIndex = getIntent().getStringExtra("vipIndex");
        initView();
    }

    @Override
    public void onNetworkConnected() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    /**
     * Builds the screen. The user profile is loaded first because vipLevel is needed by the coupon
     * request below and by updateVipState later. The method runs again on the user-info event, and
     * each run creates a new adapter and sends all price requests again.
     */
    public final void initView() {
        loadUserInfo();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VipActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        planAdapter = new VipSchemeAdapter(VipActivity.this);
        mRecyclerView.setAdapter(planAdapter);
        // The decoration is added on top of any already on the list, so each initView run adds one
        // more.
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dpToPx(5.0f), false, 0));
        // VipItemClickListener receives this activity so item taps can reach its selection
        // methods.
        planAdapter.setOnItemClickListener(new VipItemClickListener(this));

        // Five asynchronous price requests, for types 3, 4, 5, 1 and 2. Responses can arrive in
        // any order, and the screen is drawn from the response callback in loadPrices, not here.
        loadPrices(3);
        loadPrices(4);
        loadPrices(5);
        loadPrices(1);
        loadPrices(2);
        // Sends the user's level, not the shown type, together with the default duration of 12.
        // For example, a level-0 user triggers loadCoupons(0, 12).
        loadCoupons(vipLevel, Integer.parseInt(selectedDuration));

        // The confirm paths use this handle to check for an installed WeChat app before paying.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // Lets each rights text scroll inside its own bounds; onTouch keeps the parent from taking
        // those drags.
        tv_desc_live.setMovementMethod(new ScrollingMovementMethod());
        tv_desc_shortvideo.setMovementMethod(new ScrollingMovementMethod());
        tv_desc_goods.setMovementMethod(new ScrollingMovementMethod());
        tv_desc_data.setMovementMethod(new ScrollingMovementMethod());
        tv_desc_expert.setMovementMethod(new ScrollingMovementMethod());
        tv_desc_analysis.setMovementMethod(new ScrollingMovementMethod());

        tv_desc_live.setOnTouchListener(this);
        tv_desc_shortvideo.setOnTouchListener(this);
        tv_desc_goods.setOnTouchListener(this);
        tv_desc_data.setOnTouchListener(this);
        tv_desc_expert.setOnTouchListener(this);
        tv_desc_analysis.setOnTouchListener(this);

        ib_back.setOnClickListener(this);
        rl_vip_half.setOnClickListener(this);
        rl_svip_personal_half.setOnClickListener(this);
        rl_svip_half.setOnClickListener(this);

        rl_plus_half.setOnClickListener(this);
        rl_sc.setOnClickListener(this);
        rl_rights_detail.setOnClickListener(this);
        rl_wechat.setOnClickListener(this);
        rl_alipay.setOnClickListener(this);
        rl_discount_coupon.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        // WeChat starts as the selected payment method.
        cb_wechat.setChecked(true);


        // The two check boxes exclude each other only when one is checked. Unchecking a box leaves
        // neither checked, and confirm then starts no payment.
        cb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_alipay.setChecked(false);
                }
            }
        });
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_wechat.setChecked(false);
                }
            }
        });
    }

    /**
     * Runs on the main thread. The user-info success message rebuilds the whole screen through
     * initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(MessageEvent event) {
        if (event == null){
            return;
        }
        switch(event.getMsg()){
            case "msg_userinfo_success":
                initView();
                break;
        }
    }

    /**
     * Runs on the main thread. Closing the VIP popup drops any applied coupon, refreshes the user
     * fields and re-selects the plan in currentIndex at selectedIndex, where -1 means the first
     * available plan.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBaseEventData(MessageEvent event) {
        if (event == null){
            return;
        }

        switch(event.getMsg()){
            case "msg_close_vip_pop":
                loadUserInfo();
                // The discount is zeroed before selectPlan, so selectScheme recomputes payAmount
                // without it.
                couponId = 0;
                discountAmount = 0;
                couponSelected = -2;
                useCoupon = false;
                selectPlan(currentIndex, selectedIndex);

                // Rebuilds the coupon label from the stored response: a count form when its data
                // has items, otherwise the no-coupon text with the other two pieces blank.
                if(popGiveResult.getData()!=null){
                    if(popGiveResult.getData().size()>0){
                        cb_discount_coupon1.setText("您有");
                        cb_discount_coupon.setText(popGiveResult.getCount() + "张");
                        cb_discount_coupon3.setText("可用优惠券");
                    }else{
                        cb_discount_coupon1.setText("暂无可用优惠券");
                        cb_discount_coupon.setText("");
                        cb_discount_coupon3.setText("");
                    }
                }else{
                    cb_discount_coupon1.setText("暂无可用优惠券");
                    cb_discount_coupon.setText("");
                    cb_discount_coupon3.setText("");
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, under the same page name, for the analytics page
        // timing.
        MobclickAgent.onPageEnd("会员-购买续费");
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty account id clears the stored login, posts a logout event and closes the screen.
        // The analytics call below still runs before the finish takes effect.
        if (TextUtils.isEmpty(getAccountId())) {
            UserSession.clearLoginInfo(this);
            EventBus.getDefault().post(new MessageEvent("logout", ""));
            finish();
        }
        MobclickAgent.onPageStart("会员-购买续费");
    }

    /**
     * Fetches the plans of one membership type and stores them in that type's list. The request
     * duration is fixed at 12, and the server's reply, not this request, sets each plan's own
     * duration.
     */
    public final void loadPrices(final int type) {
        ApiClient apiClient = presenter;
        ApiCallback priceCallback = new ApiCallback() {

            @Override
            public void onFailure(IOException e) {
                showNetworkDisconnectedHint();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body is parsed three times, once for each field. A body that is not JSON
                    // goes to the catch below and changes nothing.
                    int errCode = new JSONObject(data).optInt("code");
                    String mess = new JSONObject(data).optString("msg");
                    String dataJson = new JSONObject(data).optString("data");
                    // These two codes open the one-key login. They are also non-zero, so the toast
                    // in the else branch shows the server message as well.
                    if (errCode == 1006 || errCode == 1010) {
                        OneKeyLogin.showOneKeyLogin(VipActivity.this, errCode);
                    }
                    if (errCode == 0 && !TextUtils.isEmpty(dataJson)) {
                        // Parses the whole body again into the typed result; only its data list is
                        // used.
                        BaseResult<List<VipSchemeBean>> result = new Gson().fromJson(data, new TypeToken<BaseResult<List<VipSchemeBean>>>() {
                        }.getType());
                        // Types outside 1 to 5 are parsed but stored nowhere. Clearing before
                        // addAll replaces a list's contents in place, which the adapter sees when
                        // that list is its dataList.
                        switch (type) {
                            case 1:
                                svipList.clear();
                                svipList.addAll(result.getData());
                                break;
                            case 2:
                                plusList.clear();
                                plusList.addAll(result.getData());
                                break;
                            case 3:
                                advanceList.clear();
                                advanceList.addAll(result.getData());
                                break;
                            case 4:
                                vipList.clear();
                                vipList.addAll(result.getData());
                                break;
                            case 5:
                                svipPersonalList.clear();
                                svipPersonalList.addAll(result.getData());
                                break;
                        }
                        //价格都加载完后刷新界面
                        if (vipList.size() > 0 && svipPersonalList.size() > 0
                                && svipList.size() > 0 && plusList.size() > 0) {
                            // Sends a redraw once the type 4, 5, 1 and 2 lists are all non-empty;
                            // the type 3 list is not part of the check. Each later successful
                            // response sends another message, so arrival order 4, 5, 1, 2, 3
                            // redraws twice.
                            handler.sendEmptyMessage(0);
                        }
                    } else {
                        AppUtils.showToastView(VipActivity.this, mess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errorCode, String msg) {
                showError(errorCode, msg);
            }
        };
        // The type and the fixed duration of 12 go both into the URL query built by UrlBuilder and
        // into the params map.
        String query = "VipType=" + type + "&VipData=12";
        StringBuilder builder = new StringBuilder();
        String url = UrlBuilder.build(apiClient.prefs, "API_VIP_PRICE", builder, query);
        HashMap<String, String> params = new HashMap<>();
        params.put("VipType", String.valueOf(type));
        params.put("VipData", String.valueOf(12));
        apiClient.getAsync(url, params, priceCallback);
    }

    /**
     * Asks for the coupons usable with a membership type and duration, then rewrites the
     * three-part coupon label. The response also replaces popGiveResult, which getBaseEventData
     * reads later.
     */
    public final void loadCoupons(int type, int duration) {
        presenter.giveUsable(type, duration, new ApiCallback() {
            @Override
            public void onFailure(IOException e) {
                showNetworkDisconnectedHint();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    int errCode = new JSONObject(data).optInt("code");
                    String mess = new JSONObject(data).optString("msg");
                    String dataJson = new JSONObject(data).optString("data");
                    if (errCode == 1006 || errCode == 1010) {
                        OneKeyLogin.showOneKeyLogin(VipActivity.this, errCode);
                    }
                    // A non-zero code or empty data shows the server message and returns before
                    // popGiveResult is touched, so the label keeps its previous text.
                    if (errCode != 0 || TextUtils.isEmpty(dataJson)) {
                        AppUtils.showToastView(VipActivity.this, mess);
                        return;
                    }
                    Gson gson = new Gson();
                    // Stored before the label is set, so the popup-close event sees the same list
                    // that produced this label.
                    popGiveResult = gson.fromJson(data, new TypeToken<BaseResult<ArrayList<GivePopListBean>>>() {}.getType());
                    if(popGiveResult.getData() != null){
                        if(popGiveResult.getData().size()>0){
                            for (int i = 0; i<popGiveResult.getData().size();i++){
                                if(popGiveResult.getData().get(i).getAmount().doubleValue()!=66) {
                                    popGiveResult.getData().get(i).getAmount().doubleValue();
                                }
                            }
                            // With a coupon applied, the label shows only the discount, for
                            // example "-¥20" when discountAmount is 20. Otherwise it shows the
                            // count, or the no-coupon text when the count is 0 even though the
                            // list has items.
                            if(useCoupon){
                                cb_discount_coupon1.setText("");
                                cb_discount_coupon3.setText("");
                                cb_discount_coupon.setText("-¥"+discountAmount);
                            }else{
                                if(popGiveResult.getCount()==0){
                                    cb_discount_coupon1.setText("暂无可用优惠券");
                                    cb_discount_coupon.setText("");
                                    cb_discount_coupon3.setText("");
                                }else{
                                    cb_discount_coupon1.setText("您有");
                                    cb_discount_coupon.setText(popGiveResult.getCount() + "张");
                                    cb_discount_coupon3.setText("可用优惠券");
                                }
                            }
                        }else{
                            cb_discount_coupon1.setText("暂无可用优惠券");
                            cb_discount_coupon.setText("");
                            cb_discount_coupon3.setText("");
                        }
                    }else{
                        cb_discount_coupon1.setText("暂无可用优惠券");
                        cb_discount_coupon.setText("");
                        cb_discount_coupon3.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    cb_discount_coupon1.setText("暂无可用优惠券");
                    cb_discount_coupon.setText("");
                    cb_discount_coupon3.setText("");
                }
            }

            @Override
            public void onError(int i, String s) {
                showError(i, s);
            }
        });
    }

    /**
     * Copies a plan into the fields the payment requests send. payAmount uses discountAmount as it
     * is at this moment; for example a pay amount of 199 with discountAmount 20 stores the string
     * form of 179. A coupon therefore changes the price only if it is set before this call.
     */
    public final void selectScheme(VipSchemeBean scheme, int type) {
        selectedDuration = String.valueOf(scheme.getDuration());
        vipType = type;
        marketPrice = String.valueOf(scheme.getMarketPrice());
        ratePrice = String.valueOf(scheme.getRatePrice());
        payAmount = String.valueOf(scheme.getPayAmount()-discountAmount);
        tv_deadline.setText("有效期至："+ scheme.getEndTime());
    }

    /**
     * Plan position to re-select on the popup-close event. -1 tells selectPlan to pick the first
     * available plan, and updateVipState puts it back to -1.
     */
    public int selectedIndex = -1;

    /**
     * Sets the order title for a type and selects a plan from that type's list. With position -1
     * it walks the list, records each status in statusList, and stops at the first plan whose
     * status is not 0. With a real position it selects that plan only if its status is not 0. A
     * successful selection copies the plan through selectScheme and reloads coupons for the type
     * and new duration. An empty list selects nothing, and an unknown type changes only statusList
     * and selectedScheme.
     */
    public final void selectPlan(int type, int position) {
        statusList.clear();
        selectedScheme = null;
        switch (type) {
            case 3://体验版
                orderName = getResources().getString(R.string.orderName_advance);
                if (advanceList.size() > 0) {
                    // Default choice: for statuses [0, 1, 1] the loop records [0, 1], selects
                    // index 1 and stops. When every status is 0, nothing is selected, and the
                    // previous prices and duration stay in the fields.
                    if (position == -1) {//默认选择可用选项
                        for (int i = 0; i < advanceList.size(); i++) {
                            statusList.add(advanceList.get(i).getStatus());
                            if (advanceList.get(i).getStatus() != 0) {
                                selectedScheme = advanceList.get(i);
                                selectScheme(selectedScheme, 3);
                                planAdapter.setSelectedPosition(i);
                                loadCoupons(3, Integer.parseInt(selectedDuration));
                                break;
                            }
                        }
                    } else {
                        // A clicked position is read without a range check, so a position past the
                        // list's end throws IndexOutOfBoundsException.
                        selectedScheme = advanceList.get(position);
                        if (advanceList.get(position).getStatus() != 0) {
                            selectScheme(selectedScheme, 3);//选择点击可用的方案
                            // Set directly and followed by a full refresh, while the default
                            // branch goes through setSelectedPosition.
                            planAdapter.selectedPosition = position;
                            planAdapter.notifyDataSetChanged();
                            loadCoupons(3, Integer.parseInt(selectedDuration));
                        }
                    }
                }
                break;
            // Types 4, 2, 1 and 5 repeat the type 3 branch with their own list, order title and
            // type number.
            case 4://VIP
                orderName = getResources().getString(R.string.orderName_vip);
                if (vipList.size() > 0) {
                    if (position == -1) {//默认选择可用选项
                        for (int i = 0; i < vipList.size(); i++) {
                            statusList.add(vipList.get(i).getStatus());
                            if (vipList.get(i).getStatus() != 0) {
                                selectedScheme = vipList.get(i);
                                selectScheme(selectedScheme, 4);
                                planAdapter.setSelectedPosition(i);
                                loadCoupons(4, Integer.parseInt(selectedDuration));
                                break;
                            }
                        }
                    } else {
                        selectedScheme = vipList.get(position);
                        if (vipList.get(position).getStatus() != 0) {
                            selectScheme(selectedScheme, 4);//选择点击可用的方案
                            planAdapter.selectedPosition = position;
                            planAdapter.notifyDataSetChanged();
                            loadCoupons(4, Integer.parseInt(selectedDuration));
                        }
                    }
                }
                break;
            case 2://PLUS
                orderName = getResources().getString(R.string.orderName_plus);
                if (plusList.size() > 0) {
                    if (position == -1) {//默认选择可用选项
                        for (int i = 0; i < plusList.size(); i++) {
                            statusList.add(plusList.get(i).getStatus());
                            if (plusList.get(i).getStatus() != 0) {
                                selectedScheme = plusList.get(i);
                                selectScheme(selectedScheme, 2);
                                planAdapter.setSelectedPosition(i);
                                loadCoupons(2, Integer.parseInt(selectedDuration));
                                break;
                            }
                        }
                    } else {
                        selectedScheme = plusList.get(position);
                        if (plusList.get(position).getStatus() != 0) {
                            selectScheme(selectedScheme, 2);//选择点击可用的方案
                            planAdapter.selectedPosition = position;
                            planAdapter.notifyDataSetChanged();
                            loadCoupons(2, Integer.parseInt(selectedDuration));
                        }
                    }
                }
                break;
            case 1://SVIP企业版
                orderName = getResources().getString(R.string.orderName_svip);
                if (svipList.size() > 0) {
                    if (position == -1) {//默认选择可用选项
                        for (int i = 0; i < svipList.size(); i++) {
                            statusList.add(svipList.get(i).getStatus());
                            if (svipList.get(i).getStatus() != 0) {
                                selectedScheme = svipList.get(i);
                                selectScheme(selectedScheme, 1);
                                planAdapter.setSelectedPosition(i);
                                loadCoupons(1, Integer.parseInt(selectedDuration));
                                break;
                            }
                        }
                    } else {
                        selectedScheme = svipList.get(position);
                        if (svipList.get(position).getStatus() != 0) {
                            selectScheme(selectedScheme, 1);//选择点击可用的方案
                            planAdapter.selectedPosition = position;
                            planAdapter.notifyDataSetChanged();
                            loadCoupons(1, Integer.parseInt(selectedDuration));
                        }
                    }
                }
                break;
            case 5://SVIP个人版
                orderName = getResources().getString(R.string.orderName_svip_personal);
                if (svipPersonalList.size() > 0) {
                    if (position == -1) {//默认选择可用选项
                        for (int i = 0; i < svipPersonalList.size(); i++) {
                            statusList.add(svipPersonalList.get(i).getStatus());
                            if (svipPersonalList.get(i).getStatus() != 0) {
                                selectedScheme = svipPersonalList.get(i);
                                selectScheme(selectedScheme, 5);
                                planAdapter.setSelectedPosition(i);
                                loadCoupons(5, Integer.parseInt(selectedDuration));
                                break;
                            }
                        }
                    } else {
                        selectedScheme = svipPersonalList.get(position);
                        if (svipPersonalList.get(position).getStatus() != 0) {
                            selectScheme(selectedScheme, 5);//选择点击可用的方案
                            planAdapter.selectedPosition = position;
                            planAdapter.notifyDataSetChanged();
                            loadCoupons(5, Integer.parseInt(selectedDuration));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Switches the screen to membership type `type`. It first drops any applied coupon and resets
     * the duration to 12, then shows that type's panel, rights texts and plan list and requests
     * its coupons. Next it uses the user's level to choose between selecting a plan, renewing,
     * upgrading or disabling purchase. It reads userInfo, so loadUserInfo must have run.
     */
    public final void updateVipState(int type) {
        discountAmount = 0;
        couponSelected = -2;
        selectedIndex = -1;
        useCoupon = false;
        selectedDuration = "12";
        couponId = 0;

        // Without a network only a toast is shown; the redraw continues and the coupon requests
        // are still sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showToastView(this, getResources().getString(R.string.hint_network_disconnected));
        }

        // Four type panels are hidden here and one is shown below. The type 3 panel is not touched
        // by this method.
        rl_vip.setVisibility(View.INVISIBLE);
        rl_svip_personal.setVisibility(View.INVISIBLE);
        rl_svip.setVisibility(View.INVISIBLE);
        rl_plus.setVisibility(View.INVISIBLE);

        // autoVipType is refreshed from userInfo, so changes there since loadUserInfo are picked
        // up.
        autoVipType = userInfo.getAutoVipType();
        switch (type) {//所选会员信息
            case 1:
                rl_svip.setVisibility(View.VISIBLE);
                give_packing_lin.setVisibility(View.GONE);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_live, tv_desc_live);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_shortvideo, tv_desc_shortvideo);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_goods, tv_desc_goods);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_data, tv_desc_data);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_expert, tv_desc_expert);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_analysis, tv_desc_analysis);
                // The adapter now reads the same list object that loadPrices refills, so a later
                // price response updates it in place.
                planAdapter.dataList = svipList;

                loadCoupons(1, Integer.parseInt(selectedDuration));
                break;
            case 2:
                rl_plus.setVisibility(View.VISIBLE);
                give_packing_lin.setVisibility(View.GONE);
                VipTextUtils.setTextById(this, R.string.vip_rights_plus_live, tv_desc_live);
                VipTextUtils.setTextById(this, R.string.vip_rights_plus_shortvideo, tv_desc_shortvideo);
                VipTextUtils.setTextById(this, R.string.vip_rights_plus_goods, tv_desc_goods);
                VipTextUtils.setTextById(this, R.string.vip_rights_plus_data, tv_desc_data);
                VipTextUtils.setTextById(this, R.string.vip_rights_plus_expert, tv_desc_expert);
                VipTextUtils.setTextById(this, R.string.vip_rights_plus_analysis, tv_desc_analysis);
                planAdapter.dataList = plusList;

                loadCoupons(2, Integer.parseInt(selectedDuration));
                break;
            case 5:
                give_packing_lin.setVisibility(View.VISIBLE);
                rl_svip_personal.setVisibility(View.VISIBLE);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_live, tv_desc_live);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_shortvideo, tv_desc_shortvideo);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_goods, tv_desc_goods);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_data, tv_desc_data);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_expert, tv_desc_expert);
                VipTextUtils.setTextById(this, R.string.vip_rights_svip_analysis, tv_desc_analysis);
                planAdapter.dataList = svipPersonalList;

                loadCoupons(5, Integer.parseInt(selectedDuration));
                break;
            // Types 0 and 3 fall through into the type 4 branch. They show the VIP panel, texts
            // and list and request coupons for type 4, while currentIndex below keeps 0 or 3.
            case 0:
            case 3:
                give_packing_lin.setVisibility(View.GONE);
                //按VIP显示
            case 4:
                give_packing_lin.setVisibility(View.GONE);
                rl_vip.setVisibility(View.VISIBLE);
                VipTextUtils.setTextById(this, R.string.vip_rights_vip_live, tv_desc_live);
                VipTextUtils.setTextById(this, R.string.vip_rights_vip_shortvideo, tv_desc_shortvideo);
                VipTextUtils.setTextById(this, R.string.vip_rights_vip_goods, tv_desc_goods);
                VipTextUtils.setTextById(this, R.string.vip_rights_vip_data, tv_desc_data);
                VipTextUtils.setTextById(this, R.string.vip_rights_vip_expert, tv_desc_expert);
                VipTextUtils.setTextById(this, R.string.vip_rights_vip_analysis, tv_desc_analysis);
                planAdapter.dataList = vipList;

                loadCoupons(4, Integer.parseInt(selectedDuration));
                break;
        }

        // Set before the level switch because selectPlan reads it there.
        currentIndex = type;//所选会员类型
        // The outer switch is the user's current level and the inner switches are the shown type.
        // A pair without a case, such as level 1 with type 3, leaves the confirm button and
        // payment boxes as the last call set them.
        switch (vipLevel) {
            case 0://普通用户
                tv_deadline.setVisibility(View.VISIBLE);
                cb_discount_coupon1.setVisibility(View.VISIBLE);
                cb_discount_coupon.setVisibility(View.VISIBLE);
                cb_discount_coupon3.setVisibility(View.VISIBLE);
                selectPlan(currentIndex, -1);
                setConfirmButton(true, getResources().getString(R.string.vip_open), R.drawable.shape_bigbutton);
                rl_discount_coupon.setClickable(true);
                break;
            //所选会员等级、升级信息
            case 1://SVIP企业版
                // For level 1 with autoVipType "5" this disables purchase first. Inner case 1 or 2
                // then re-enables it, and cases 4 and 5 disable it again.
                if (autoVipType.equals("5")) {
                    tv_deadline.setVisibility(View.GONE);
                    setConfirmButton(false, getResources().getString(R.string.vip_already_svip), R.drawable.shape_bigbutton_disable);
                    rl_discount_coupon.setClickable(false);
                    cb_discount_coupon1.setVisibility(View.GONE);
                    cb_discount_coupon.setVisibility(View.GONE);
                    cb_discount_coupon3.setVisibility(View.GONE);
                }
                // Case 1 renews the same type without calling selectPlan, so statusList is usually
                // empty and setConfirmButton hides the deadline.
                switch (type) {
                    case 1://所选会员同当前会员
                        setConfirmButton(true, getResources().getString(R.string.vip_renewal), R.drawable.shape_bigbutton);
                        rl_discount_coupon.setClickable(true);
                        cb_discount_coupon1.setVisibility(View.VISIBLE);
                        cb_discount_coupon.setVisibility(View.VISIBLE);
                        cb_discount_coupon3.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tv_deadline.setVisibility(View.VISIBLE);
                        selectPlan(currentIndex, -1);
                        cb_discount_coupon1.setVisibility(View.VISIBLE);
                        cb_discount_coupon.setVisibility(View.VISIBLE);
                        cb_discount_coupon3.setVisibility(View.VISIBLE);
                        // selectPlan has just filled statusList. It contains 1 only if the first
                        // plan with non-zero status has status 1. For statuses [0, 2] the upgrade
                        // button is disabled; for [0, 1] it is enabled.
                        if(statusList.contains(1)){
                            setConfirmButton(true, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton);
                        }else {
                            setConfirmButton(false, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton_disable);
                        }
                        rl_discount_coupon.setClickable(true);
                        break;
                    //所选会员等级比当前等级低
                    case 4:
                    case 5:
                        tv_deadline.setVisibility(View.GONE);
                        setConfirmButton(false, getResources().getString(R.string.vip_already_svip), R.drawable.shape_bigbutton_disable);
                        rl_discount_coupon.setClickable(false);
                        cb_discount_coupon1.setVisibility(View.GONE);
                        cb_discount_coupon.setVisibility(View.GONE);
                        cb_discount_coupon3.setVisibility(View.GONE);
                        break;
                }
                break;
            // Level 2 follows the same shape as level 1. Only type 2 renews, and types 1, 4 and 5
            // are disabled.
            case 2://PLUS
                if (autoVipType.equals("5")) {
                    tv_deadline.setVisibility(View.GONE);
                    setConfirmButton(false, getResources().getString(R.string.vip_already_plus), R.drawable.shape_bigbutton_disable);
                    rl_discount_coupon.setClickable(false);
                    cb_discount_coupon1.setVisibility(View.GONE);
                    cb_discount_coupon.setVisibility(View.GONE);
                    cb_discount_coupon3.setVisibility(View.GONE);
                }
                switch (type) {
                    case 2://所选会员同当前会员
                        setConfirmButton(true, getResources().getString(R.string.vip_renewal), R.drawable.shape_bigbutton);
                        rl_discount_coupon.setClickable(true);
                        cb_discount_coupon1.setVisibility(View.VISIBLE);
                        cb_discount_coupon.setVisibility(View.VISIBLE);
                        cb_discount_coupon3.setVisibility(View.VISIBLE);
                        break;
                    //所选会员等级比当前等级低
                    case 1:
                    case 4:
                    case 5:
                        tv_deadline.setVisibility(View.GONE);
                        setConfirmButton(false, getResources().getString(R.string.vip_already_plus), R.drawable.shape_bigbutton_disable);
                        rl_discount_coupon.setClickable(false);
                        cb_discount_coupon1.setVisibility(View.GONE);
                        cb_discount_coupon.setVisibility(View.GONE);
                        cb_discount_coupon3.setVisibility(View.GONE);
                        break;
                }
                break;
            // Level 3 selects the first available plan of any shown type and enables the button
            // with upgrade text. Confirm at this level always goes through an upgrade popup.
            case 3://体验版
                tv_deadline.setVisibility(View.VISIBLE);
                cb_discount_coupon1.setVisibility(View.VISIBLE);
                cb_discount_coupon.setVisibility(View.VISIBLE);
                cb_discount_coupon3.setVisibility(View.VISIBLE);
                selectPlan(currentIndex, -1);
                setConfirmButton(true, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton);
                rl_discount_coupon.setClickable(true);
                break;
            // Level 4 selects plans for types 1, 2 and 5 and enables upgrade only when the
            // selected plan's status is 1. Type 4 is a renewal of the current plan.
            case 4://VIP
                switch (type) {
                    case 1:
                    case 2:
                    case 5:
                        cb_discount_coupon1.setVisibility(View.VISIBLE);
                        cb_discount_coupon.setVisibility(View.VISIBLE);
                        cb_discount_coupon3.setVisibility(View.VISIBLE);
                        tv_deadline.setVisibility(View.VISIBLE);
                        selectPlan(currentIndex, -1);
                        if(statusList.contains(1)){
                            setConfirmButton(true, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton);
                        }else {
                            setConfirmButton(false, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton_disable);
                        }
                        rl_discount_coupon.setClickable(true);
                        break;
                    case 4://所选会员同当前会员
                        setConfirmButton(true, getResources().getString(R.string.vip_renewal), R.drawable.shape_bigbutton);
                        rl_discount_coupon.setClickable(true);
                        cb_discount_coupon1.setVisibility(View.VISIBLE);
                        cb_discount_coupon.setVisibility(View.VISIBLE);
                        cb_discount_coupon3.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            // Level 5 can upgrade to types 1 and 2, cannot buy type 4, and may renew type 5 unless
            // autoVipType is "5".
            case 5://SVIP个人版
                switch (type) {
                    case 1:
                    case 2:
                        tv_deadline.setVisibility(View.VISIBLE);
                        cb_discount_coupon1.setVisibility(View.VISIBLE);
                        cb_discount_coupon.setVisibility(View.VISIBLE);
                        cb_discount_coupon3.setVisibility(View.VISIBLE);
                        selectPlan(currentIndex, -1);
                        if(statusList.contains(1)){
                            setConfirmButton(true, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton);
                        }else {
                            setConfirmButton(false, getResources().getString(R.string.vip_update), R.drawable.shape_bigbutton_disable);
                        }
                        rl_discount_coupon.setClickable(true);
                        break;
                    case 4:
                        tv_deadline.setVisibility(View.GONE);
                        setConfirmButton(false, getResources().getString(R.string.vip_already_svip_personal), R.drawable.shape_bigbutton_disable);
                        rl_discount_coupon.setClickable(false);
                        cb_discount_coupon1.setVisibility(View.GONE);
                        cb_discount_coupon.setVisibility(View.GONE);
                        cb_discount_coupon3.setVisibility(View.GONE);
                        break;
                    case 5://所选会员同当前会员
                        if (autoVipType.equals("5")) {
                            setConfirmButton(false, getResources().getString(R.string.vip_already_svip_xufei), R.drawable.shape_bigbutton_disable);
                            rl_discount_coupon.setClickable(false);
                            cb_discount_coupon1.setVisibility(View.GONE);
                            cb_discount_coupon.setVisibility(View.GONE);
                            cb_discount_coupon3.setVisibility(View.GONE);
                        } else {
                            setConfirmButton(true, getResources().getString(R.string.vip_renewal), R.drawable.shape_bigbutton);
                            rl_discount_coupon.setClickable(true);
                            cb_discount_coupon1.setVisibility(View.VISIBLE);
                            cb_discount_coupon.setVisibility(View.VISIBLE);
                            cb_discount_coupon3.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }

        // Only the type 5 list shows day prices; each switch changes the flag and redraws the
        // list.
        if (type == 5) {
            planAdapter.showDayPrice = true;
            planAdapter.notifyDataSetChanged();
        } else {
            planAdapter.showDayPrice = false;
            planAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the confirm button's clickable state, text and background and sets the payment boxes
     * to match. Enabling re-checks WeChat and unchecks Alipay, so the user's earlier choice is
     * reset. Disabling unchecks both boxes, which leaves the payment branches in onClick with
     * nothing to run.
     */
    public final void setConfirmButton(boolean clickable, String text, int resourceId) {
        btn_confirm.setClickable(clickable);
        btn_confirm.setText(text);
        btn_confirm.setBackground(getResources().getDrawable(resourceId));
        if (clickable) {
            cb_wechat.setEnabled(true);
            cb_alipay.setEnabled(true);
            cb_wechat.setChecked(true);
            cb_alipay.setChecked(false);
            rl_wechat.setClickable(true);
            rl_alipay.setClickable(true);
        } else {
            cb_wechat.setEnabled(false);
            cb_alipay.setEnabled(false);
            cb_wechat.setChecked(false);
            cb_alipay.setChecked(false);
            rl_wechat.setClickable(false);
            rl_alipay.setClickable(false);
        }

        // This overrides the deadline visibility chosen earlier in updateVipState. The deadline
        // stays visible only when statusList, filled by a selectPlan call just before, contains a
        // 1, and clearing the list afterwards means the next call starts empty.
        if(statusList.size()>0&&statusList.contains(1)){
            tv_deadline.setVisibility(View.VISIBLE);
        }else{
            tv_deadline.setVisibility(View.INVISIBLE);
        }
        statusList.clear();
    }

    /**
     * Copies the stored user into the level, auto-renew fields and header views, then sets
     * currentIndex. A non-empty vipIndex wins over the default; otherwise the level maps to a
     * type: 1 or 2 to 2, 4 to 5, 5 to 1, and 0 or 3 to 4. Other levels leave currentIndex
     * unchanged.
     */
    public final void loadUserInfo() {
        userInfo = getUserInfo();
        vipLevel = userInfo.getVipLevel();

        autoVipType = userInfo.getAutoVipType();
        userDuration = userInfo.getDuration();

        GlideUtils.loadImageWithPlaceholder(
                VipActivity.this,
                userInfo.getHeadImgUrl(),
                R.drawable.expert_error,
                iv_avatar);
        tv_username.setText(userInfo.getNickName());
        tv_mobile.setVisibility(View.VISIBLE);
        tv_mobile.setText("(" + userInfo.getPhone() + "登录)");

        if(userInfo.getVipLevel() == 0){
            tv_date.setText("永久免费");
        }else{
            // Keeps the part of the end time before the first space and adds the expiry suffix. A
            // value with no space is used whole.
            tv_date.setText(userInfo.getVipEndTime().split(" ")[0] + " 到期");
        }
        switch (vipLevel) {
            case 0:
                tv_vip_desc.setText("免费版用户");
                tv_vip_desc2.setVisibility(View.GONE);
                iv_vip_logo.setImageResource(R.mipmap.ic_vipdiamond_free);
                break;
            case 3:
                tv_vip_desc.setText("体验版");
                tv_vip_desc2.setVisibility(View.GONE);
                iv_vip_logo.setImageResource(R.mipmap.ic_vipdiamond_advance);
                break;
            case 4:
                tv_vip_desc.setText("VIP会员");
                tv_vip_desc2.setVisibility(View.VISIBLE);
                tv_vip_desc2.setText("企业版");
                iv_vip_logo.setImageResource(R.mipmap.ic_vipdiamond_vip);
                break;
            case 5:
                tv_vip_desc.setText("SVIP");
                tv_vip_desc2.setText("个人版");

                // For the level-5 label, autoVipType "5" hides the date and picks the suffix from
                // userDuration. A duration other than "1", "3" or "12" keeps the plain
                // personal-edition text.
                if (autoVipType.equals("5")) {
                    tv_date.setVisibility(View.GONE);

                    if(userDuration.equals("1")){
                        tv_vip_desc2.setText("个人版(连续包月)");
                    }else if(userDuration.equals("3")){
                        tv_vip_desc2.setText("个人版(连续包季)");
                    }else if(userDuration.equals("12")){
                        tv_vip_desc2.setText("个人版(连续包年)");
                    }
                }

                // Only level 5 shows the gift section here; updateVipState shows or hides it again
                // per shown type.
                give_packing_lin.setVisibility(View.VISIBLE);
                tv_vip_desc2.setVisibility(View.VISIBLE);
                iv_vip_logo.setImageResource(R.mipmap.ic_vipdiamond_svip);
                break;
            case 1:
                tv_vip_desc.setText("SVIP会员");
                tv_vip_desc2.setVisibility(View.VISIBLE);
                tv_vip_desc2.setText("企业版");
                iv_vip_logo.setImageResource(R.mipmap.ic_vipdiamond_svip);
                break;
            case 2:
                tv_vip_desc.setText("PLUS会员");
                tv_vip_desc2.setVisibility(View.VISIBLE);
                tv_vip_desc2.setText("企业版");
                iv_vip_logo.setImageResource(R.mipmap.ic_vipdiamond_plus);
                break;
        }

        if (vipIndex != null && !TextUtils.isEmpty(vipIndex)) {
            currentIndex = Integer.parseInt(vipIndex);
        } else {
            switch (vipLevel) {
                case 1:
                case 2:
                    currentIndex = 2;
                    break;
                case 4:
                    currentIndex = 5;
                    break;
                case 5:
                    currentIndex = 1;
                    break;
                case 0:
                case 3:
                    currentIndex = 4;
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The type strips switch the screen to a type, the service and rights rows open other
        // screens, the payment rows set the two check boxes, and the coupon row and confirm button
        // start purchase flows.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            //点击白条选择方案
            case R.id.rl_advance_half:
                updateVipState(3);
                break;
            case R.id.rl_vip_half:
                updateVipState(4);
                break;
            case R.id.rl_svip_personal_half:
                updateVipState(5);
                break;
            case R.id.rl_svip_half:
                updateVipState(1);
                break;
            case R.id.rl_plus_half:
                updateVipState(2);
                break;
            //客服
            case R.id.rl_sc:
                // ClickGuard, keyed by view id, drops a second tap that comes too quickly so the
                // screen is not opened twice.
                if (ClickGuard.isFastDoubleClick(R.id.rl_sc)) {
                    return;
                }
                startActivity(new Intent(VipActivity.this, CustomerServiceActivity.class));
                break;
            //会员权益明细查看
            case R.id.rl_rights_detail:
                if (ClickGuard.isFastDoubleClick(R.id.rl_rights_detail)) {
                    return;
                }
                // The rights screen gets the level and the shown type. Its result comes back to
                // onActivityResult, which redraws the returned type.
                Intent intent = new Intent(VipActivity.this, VipRightsActivity.class);
                intent.putExtra("mUserLevel", vipLevel);
                intent.putExtra("mCurrentIndex", currentIndex);
                startActivityForResult(intent, 1);
                break;
            //选择微信，取消支付宝
            case R.id.rl_wechat:
                cb_wechat.setChecked(true);
                cb_alipay.setChecked(false);
                break;
            //选择支付宝，取消微信
            case R.id.rl_alipay:
                cb_alipay.setChecked(true);
                cb_wechat.setChecked(false);
                break;
            //优惠券
            case R.id.rl_discount_coupon:
                // A logged-out user gets the one-key login prompt and no popup.
                boolean isLogin = AppUtils.isLoggedIn(VipActivity.this);
                if (!isLogin) {
                    OneKeyLogin.showOneKeyLogin(VipActivity.this, -1);
                }
                if (!isLogin) {
                    return;
                }

                if (ClickGuard.isFastDoubleClick(R.id.rl_discount_coupon)) {
                    return;
                }
                // Inflates the coupon popup and keeps its views in fields so the listeners created
                // below can reach them through this activity.
                View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_vip_discount, null);
                popRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview_pop);
                emptyDataLayout = (LinearLayout) contentView.findViewById(R.id.lin_null_data);
                popGiveButton = (Button) contentView.findViewById(R.id.pop_give_ok);
                popVipLayout = (RelativeLayout) contentView.findViewById(R.id.pop_vip_rela);

                LinearLayoutManager layoutManager = new LinearLayoutManager(VipActivity.this, LinearLayoutManager.VERTICAL, false);
                popRecyclerView.setLayoutManager(layoutManager);
                // The adapter wraps givePopList and the current couponSelected; GivePopCallback
                // receives this activity when the request below returns.
                discountAdapter = new PopCardAdapter(VipActivity.this, givePopList, couponSelected);
                popRecyclerView.setAdapter(discountAdapter);
                discountAdapter.setOnClickListener(new VipAdapterListener(this));

                // The coupon query uses the shown type and the chosen duration, not the user's
                // level as in initView.
                int vipType = currentIndex;
                int duration = Integer.parseInt(selectedDuration);
                presenter.giveUsable(vipType, duration, new GivePopCallback(this));

                // Focusable popup (last argument true) across the full width. Its close area,
                // confirm button and dismissal are handled by listeners that receive this
                // activity, and the dismiss listener gets mode 1 here and 0 in showUpgradePopup.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 1300, true);
                popupWindow.setContentView(contentView);
                popupWindow.setAnimationStyle(R.style.pop_animation);
                popupWindow.setTouchable(true);

                // A freshly inflated layout passed to showAtLocation as the anchor; the popup is
                // placed at the bottom of the screen.
                View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
                setWindowAlpha(this, 0.3f);
                popVipLayout.setOnClickListener(new VipPopupCloseListener(this));
                popGiveButton.setOnClickListener(new CouponClickListener(this));
                popupWindow.setOnDismissListener(new CouponPopupDismissListener(this, 1));
                popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

                break;
            //确认按钮逻辑
            case R.id.btn_confirm:
                //拦截未登录状态
                boolean isLoginB = AppUtils.isLoggedIn(VipActivity.this);
                // Confirm asks a logged-out user to log in and stops there.
                if (!isLoginB) {
                    OneKeyLogin.showOneKeyLogin(VipActivity.this, -1);
                }
                if (!isLoginB) {
                    return;
                }

                // Chooses the purchase path by the user's level and the shown type. Direct paths
                // pay with whichever box is checked; WeChat payment first checks that the WeChat
                // app is installed and otherwise shows a toast. Upgrade paths show
                // showUpgradePopup with the current and target plan names and pay only when it is
                // confirmed.
                switch (vipLevel) {
                    //普通用户购买
                    case 0:
                        // A level-0 user can buy types 1, 2, 4 and 5 directly; type 3 or 0 starts
                        // no payment.
                        int index = currentIndex;
                        if (index == 1 || index == 2 || index == 4 || index == 5) {

                            if (cb_alipay.isChecked()) {//选择支付方式
                                payWithAlipay();
                            }
                            if (cb_wechat.isChecked()) {
                                if (wxApi != null && !wxApi.isWXAppInstalled()) {//未安装微信
                                    AppUtils.showToastView(VipActivity.this,
                                            "您的手机还未安装微信，请安装后再尝试");
                                } else {
                                    payWithWechat();
                                }
                            }
                        }
                        break;
                    //SVIP企业版，续费升级
                    case 1:
                        // Level 1 needs confirmation to move to type 2; types 1, 4 and 5 pay
                        // directly.
                        index = currentIndex;
                        if (index == 2) {
                            showUpgradePopup("SVIP-企业版", "PLUS-企业版");
                        } else if (index == 1 || index == 4 || index == 5) {
                            if (cb_alipay.isChecked()) {
                                payWithAlipay();
                            }
                            if (cb_wechat.isChecked()) {
                                if (wxApi != null && !wxApi.isWXAppInstalled()) {
                                    AppUtils.showToastView(VipActivity.this,
                                            "您的手机还未安装微信，请安装后再尝试");
                                } else {
                                    payWithWechat();
                                }
                            }
                        }
                        break;
                    //PLUS企业版，续费
                    case 2:
                        // Level 2 pays directly for whatever type is shown.
                        if (cb_alipay.isChecked()) {
                            payWithAlipay();
                        }
                        if (cb_wechat.isChecked()) {
                            if (wxApi != null && !wxApi.isWXAppInstalled()) {
                                AppUtils.showToastView(VipActivity.this,
                                        "您的手机还未安装微信，请安装后再尝试");
                            } else {
                                payWithWechat();
                            }
                        }
                        break;
                    //体验版会员升级
                    case 3:
                        // Level 3 always confirms through the upgrade popup, naming the target
                        // type. Type 3 or 0 matches no branch and does nothing.
                        index = currentIndex;
                        if (5 == index) {
                            showUpgradePopup("体验版", "SVIP-个人版");
                        } else if (1 == index) {
                            showUpgradePopup("体验版", "SVIP-企业版");
                        } else if (2 == index) {
                            showUpgradePopup("体验版", "PLUS-企业版");
                        } else if (4 == index) {
                            showUpgradePopup("体验版", "VIP-企业版");
                        }
                        break;
                    //VIP会员，续费升级
                    case 4:
                        // Level 4 renews type 4 directly and confirms upgrades to types 5, 1 and
                        // 2; type 3 does nothing.
                        index = currentIndex;
                        if (index == 4) {
                            if (cb_alipay.isChecked()) {
                                payWithAlipay();
                            }
                            if (cb_wechat.isChecked()) {
                                if (wxApi != null && !wxApi.isWXAppInstalled()) {
                                    AppUtils.showToastView(VipActivity.this,
                                            "您的手机还未安装微信，请安装后再尝试");
                                } else {
                                    payWithWechat();
                                }
                            }
                        } else if (5 == index) {
                            showUpgradePopup("VIP-企业版", "SVIP-个人版");
                        } else if (1 == index) {
                            showUpgradePopup("VIP-企业版", "SVIP-企业版");
                        } else if (2 == index) {
                            showUpgradePopup("VIP-企业版", "PLUS-企业版");
                        }
                        break;
                    //SVIP个人版，续费升级
                    case 5:
                        // Level 5 confirms moves to types 1 and 2, with the current plan named
                        // with its duration suffix when autoVipType is "5". Types 4 and 5 pay
                        // directly.
                        index = currentIndex;
                        if (index == 1 || index == 2) {
                            // With autoVipType "5" and a userDuration other than "1", "3" or "12",
                            // no popup is shown and nothing is paid.
                            if (autoVipType.equals("5")) {
                                tv_date.setVisibility(View.GONE);
                                if (userDuration.equals("1")) {
                                    if (1 == index) {
                                        showUpgradePopup("SVIP-个人版（连续包月）", "SVIP-企业版");
                                    } else if (2 == index) {
                                        showUpgradePopup("SVIP-个人版（连续包月）", "PLUS-企业版");
                                    }
                                } else if (userDuration.equals("3")) {
                                    if (1 == index) {
                                        showUpgradePopup("SVIP-个人版（连续包季）", "SVIP-企业版");

                                    } else if (2 == index) {
                                        showUpgradePopup("SVIP-个人版（连续包季）", "PLUS-企业版");
                                    }
                                } else if (userDuration.equals("12")) {
                                    if (1 == index) {
                                        showUpgradePopup("SVIP-个人版（连续包年）", "SVIP-企业版");

                                    } else if (2 == index) {
                                        showUpgradePopup("SVIP-个人版（连续包年）", "PLUS-企业版");
                                    }
                                }
                            } else if (1 == index) {
                                showUpgradePopup("SVIP-个人版", "SVIP-企业版");
                            } else if (2 == index) {
                                showUpgradePopup("SVIP-个人版", "PLUS-企业版");
                            }
                        } else if (index == 4 || index == 5) {
                            if (cb_alipay.isChecked()) {
                                payWithAlipay();
                            }
                            if (cb_wechat.isChecked()) {
                                if (wxApi != null && !wxApi.isWXAppInstalled()) {
                                    AppUtils.showToastView(VipActivity.this,
                                            "您的手机还未安装微信，请安装后再尝试");
                                } else {
                                    payWithWechat();
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Shows a centred confirmation popup naming the current plan (s) and the target plan (s2).
     * Cancel only dismisses; confirm dismisses and then pays with the checked method. Both buttons
     * dismiss through the popupWindow field, which this method has just replaced.
     */
    public final void showUpgradePopup(String s, String s2) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_vip_upgrade, null);
        TextView upgrade_current = (TextView) contentView.findViewById(R.id.upgrade_current);
        TextView upgrade_prepare = (TextView) contentView.findViewById(R.id.upgrade_prepare);
        TextView upgrade_no = (TextView) contentView.findViewById(R.id.upgrade_no);
        TextView upgrade_ok = (TextView) contentView.findViewById(R.id.upgrade_ok);

        upgrade_current.setText(s);
        upgrade_prepare.setText(s2);

        upgrade_no.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        upgrade_ok.setOnClickListener(new View.OnClickListener() {//确认支付
            @Override
            public void onClick(View v) {
                // Dismiss runs before the payment starts; the payment still uses the prices and
                // type already held in the fields.
                popupWindow.dismiss();
                if (cb_alipay.isChecked()) {//选择支付方式
                    payWithAlipay();
                }
                if (cb_wechat.isChecked()) {
                    if (wxApi != null && !wxApi.isWXAppInstalled()) {//未安装微信
                        AppUtils.showToastView(VipActivity.this,
                                "您的手机还未安装微信，请安装后再尝试");
                    } else {
                        payWithWechat();
                    }
                }
            }
        });

        // A popup sized to its content. Its last argument, true, makes it focusable, so it takes
        // the touches while shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(contentView);//设置popupWindow展示内容

        //Activity根布局view
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);

        // The window is dimmed to 0.3 while the popup shows; dismissal is handled by
        // CouponPopupDismissListener with mode 0.
        popupWindow.setTouchable(true);//设置popupWindow可点击
        setWindowAlpha(this, 0.3f);
        popupWindow.setOnDismissListener(new CouponPopupDismissListener(this, 0));
        //show在rootView的正中间(窗口中间)
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the WeChat order from fields set by selectScheme and selectPlan, so a plan must have
     * been selected. Without one, order name and prices may be null or left from another type. The
     * body is posted as JSON together with the bean's map, and WechatPayCallback gets the request
     * bean to handle the reply.
     */
    public final void payWithWechat() {
        ReqWechatPayBean reqWechatPayBean = new ReqWechatPayBean();
        reqWechatPayBean.setOrderName(orderName);
        reqWechatPayBean.setDuration(selectedDuration);//购买的会员时长
        reqWechatPayBean.setVipType(vipType);//购买的会员类型
        reqWechatPayBean.setMarketPrice(marketPrice);//原始价格
        reqWechatPayBean.setRatePrice(ratePrice);
        reqWechatPayBean.setPayAmount(payAmount);//用户实付
        reqWechatPayBean.setCouponid(couponId);//优惠卡id
        reqWechatPayBean.setTradeType("APP");


        ApiClient apiClient = ApiClient.getInstance(VipActivity.this);
        WechatPayCallback wechatPayCallback = new WechatPayCallback(VipActivity.this, reqWechatPayBean);
        apiClient.postAsync(apiClient.prefs.getUrl("API_WECHAT_PAY"), new Gson().toJson(reqWechatPayBean), reqWechatPayBean.getMap(), wechatPayCallback);
    }

    /**
     * Discount in whole units subtracted from the pay amount, and the applied coupon's id. Both
     * are 0 when no coupon is applied, which is the value sent in the payment requests.
     * updateVipState and the popup-close event reset both.
     */
    public int discountAmount = 0;
    public int couponId = 0;

    /**
     * Builds the Alipay order from the same fields as the WeChat order and posts it to the Alipay
     * payment endpoint.
     */
    public final void payWithAlipay() {
        ReqAliPayBean reqAliPayBean = new ReqAliPayBean();
        reqAliPayBean.setOrderName(orderName);
        reqAliPayBean.setDuration(selectedDuration);//购买的会员时长
        reqAliPayBean.setVipType(vipType);//购买的会员类型
        reqAliPayBean.setMarketPrice(marketPrice);//原始价格
        reqAliPayBean.setRatePrice(ratePrice);
        reqAliPayBean.setPayAmount(payAmount);//用户实付
        reqAliPayBean.setCouponid(couponId);//优惠卡id
        reqAliPayBean.setTradeType("APP");

        // Before sending, it stores the stored user's level, the purchased type, the duration and
        // the coupon id in PayResultHolder's static fields; the coupon id goes into the field
        // named payAmount.
        PayResultHolder.orderType = UserSession.getUserInfo(VipActivity.this).getVipLevel();//当前会员等级
        PayResultHolder.payType = reqAliPayBean.getVipType();//购买的会员类型
        PayResultHolder.productId = reqAliPayBean.getDuration();//购买的会员时长
        PayResultHolder.payAmount = reqAliPayBean.getCouponid();//优惠卡id

        ApiClient apiClient = ApiClient.getInstance(VipActivity.this);
        AliPayCallback aliPayCallback = new AliPayCallback(VipActivity.this);
        apiClient.postAsync(apiClient.prefs.getUrl("API_ALI_PAY"), new Gson().toJson(reqAliPayBean), reqAliPayBean.getMap(), aliPayCallback);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }


}
