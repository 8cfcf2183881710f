/*
 * Keeps the static payment state shared by AliPayCallback, AliPayRunnable and the result handler,
 * and turns a payment result into a dialog and an analytics report. AliPayCallback sets orderTime
 * and activity before starting the payment thread, AliPayRunnable posts the result map here, and
 * the handler reads activity, productId, payType and payAmount when it reports.
 */
package pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.UmengVipPay;

import java.util.Map;
import java.util.Set;

import app.util.AnalyticsReporter;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.UserSession;

import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PayResultHolder {

    public static Activity activity;

    public static int payType;
    public static long payTime;

    public static long orderTime;
    public static String productId = "";
    public static int orderType;

    public static int payAmount;

    /**
     * The no-argument Handler constructor runs during class initialization, so the handler binds
     * to the looper of whichever thread first uses this class, and messages are handled on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public static Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                Map<String, String> rs = (Map<String, String>) msg.obj;
                // A null map or missing keys leave resultStatus null, which takes the failure
                // branch.
                String resultStatus = null;
                String result = null;
                String memo = null;
                if (rs != null) {
                    Set<String> keys = rs.keySet();
                    for (String key : keys) {
                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = rs.get(key);
                        } else if (TextUtils.equals(key, "result")) {
                            result = rs.get(key);
                        } else if (TextUtils.equals(key, "memo")) {
                            memo = rs.get(key);
                        }
                    }
                }

                // Only resultStatus "9000" takes this branch: it refreshes the user info, shows
                // the confirmation dialog and records the pay time for the report.
                if (TextUtils.equals(resultStatus, "9000")){
                    UserSession.fetchUserInfo(activity);
                    DialogHelper.showConfirmDialog(activity, R.layout.dialog_alert, "请确认支付结果", "支付完成", "重新支付", false,
                            new DialogHelper.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    AppUtils.showToastView(activity, activity.getResources().getString(R.string.pay_success));
                                    EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                }
                                @Override
                                public void onCancel() {
                                    AppUtils.showToastView(activity, activity.getResources().getString(R.string.pay_success));
                                    EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                }
                            });
                    // payTime is stamped here in the handler, not in either dialog callback.
                    payTime = System.currentTimeMillis();
                    UmengVipPay str = new UmengVipPay(payType, productId, payTime, payAmount);
                    AnalyticsReporter.reportVipPay(activity, "AliPay", str);
                }else {
                    // Any other status, including a missing one, shows the same dialog, but both
                    // of its buttons toast pay_failed before posting msg_close_vip_pop.
                    DialogHelper.showConfirmDialog(activity, R.layout.dialog_alert, "请确认支付结果", "支付完成", "重新支付", false,
                            new DialogHelper.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    AppUtils.showToastView(activity, activity.getResources().getString(R.string.pay_failed));
                                    EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                }
                                @Override
                                public void onCancel() {
                                    AppUtils.showToastView(activity, activity.getResources().getString(R.string.pay_failed));
                                    EventBus.getDefault().post(new MessageEvent("msg_close_vip_pop", ""));
                                }
                            });
                }

            }
        }
    };
}
