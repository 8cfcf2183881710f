/*
 * Base class for the app's fragments. onCreate caches the host activity, the context and an
 * ApiClient, and adds a ForegroundTimerListener to the shared ForegroundTracker. While the app is
 * in the background, that listener's timer feeds one message per second to tickHandler, which
 * raises elapsedTicks; on return to the foreground the count is checked and reset. Between
 * onViewCreated and onDestroyView the fragment is registered with EventBus, so network messages
 * reach the onNetworkConnected and onNetworkDisconnected hooks. Visibility changes from both
 * setUserVisibleHint and onHiddenChanged go to onVisible and onInvisible.
 */
package app.listener2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.bean.UserInfo;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;
import app.util.DialogHelper;
import app.util.ForegroundTracker;
import app.util.AppUtils;
import app.util.PrefsUtils;
import net.ellazo.ApiClient;

public abstract class BaseFragment extends Fragment {
    /**
     * Built from the runtime subclass name, so each subclass gets its own tag.
     */
    public final String logTag = "DyAndroid." + getClass().getSimpleName();

    /**
     * Set in onCreate by casting getActivity(), so the host must be a BaseActivity or onCreate
     * throws ClassCastException.
     */
    public BaseActivity activity;
    public Context context;

    /**
     * Obtained in onCreate; listeners and callbacks in this package send requests through it, for
     * example CollectionCancelAction and SmsLoginResponseCallback.
     */
    public ApiClient requester;
    //定时器
    public Timer timer;
    /**
     * Created lazily by ForegroundTimerListener.onBackground and set back to null by resetTimer.
     */
    public TimerTask timerTask;
    public int pageSize = 30;
    /**
     * 活动时间【单位：秒】   10分钟=600秒   1小时=3600秒(30分钟 1800秒)
     */
    public long elapsedTicks = 0;
    // 每收到一次定时器消息，活动时间加一
    public Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The no-argument Handler binds to the looper of the thread that built the fragment,
            // so the count is raised there and not on the Timer thread.
            elapsedTicks += 1;
        }
    };



    /**
     * Kept so onDestroy removes the same instance that onCreate added to the tracker.
     */
    private ForegroundTimerListener foregroundListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 赋值
        activity = (BaseActivity) getActivity();
        context = getContext();

        requester = ApiClient.getInstance(activity);

        // 前后台监控
        Application application = getActivity().getApplication();
        // One tracker is shared through a static field and registered with the application once.
        // Every onCreate adds a listener to its list, and onDestroy removes it again.
        if (ForegroundTracker.instance == null) {
            ForegroundTracker.instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        }
        foregroundListener = new ForegroundTimerListener(this);
        // Pairs with the removal in onDestroy; without that removal the tracker would keep calling
        // back into a destroyed fragment.
        ForegroundTracker.instance.listeners.add(foregroundListener);
    }

    @Override
    public void onDestroy() {
        ForegroundTracker.instance.listeners.remove(foregroundListener);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any background timer together with the view, so ticks do not keep arriving after
        // the view is gone.
        resetTimer();
        // Pairs with the register call in onViewCreated, so events are only delivered while the
        // view exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重置计时器
     */
    public final void resetTimer() {
        // Zeroes the count and cancels the timer; Timer.cancel discards its scheduled tasks, so
        // timerTask is only set to null. A cancelled Timer cannot schedule again, which is why
        // both fields are cleared and onBackground builds fresh ones.
        this.elapsedTicks = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
    }

    /**
     * Hook run by ForegroundTimerListener.onForeground when 1800 or more ticks were counted in the
     * background; empty here.
     */
    public void onTimeLimitReached() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager-style visibility is routed to the same hooks that onHiddenChanged uses.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * May run from either setUserVisibleHint or onHiddenChanged, so overrides should tolerate
     * repeated calls.
     */
    public void onVisible() {
    }

    public void onInvisible() {
    }

    /**
     * Called from getBaseFragEventData on the main thread when "msg_network_connected" arrives.
     */
    public void onNetworkConnected() {
    }

    public void onNetworkDisconnected() {
    }

    // Further hooks some subclasses override; all do nothing here.
    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void lazyLoad() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onResume() {
        // Each resume closes any progress dialog that DialogHelper has open.
        super.onResume();
        // 关闭加载进度对话框
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so the network hooks can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBaseFragEventData(MessageEvent messageEvent) {
        if (messageEvent != null) {
            switch (messageEvent.getMsg()) {
                case "msg_network_connected":
                    onNetworkConnected();
                    break;
                case "msg_network_disconnected":
                    onNetworkDisconnected();
                    break;
                // This message is matched but no action is taken for it here.
                case "msg_close_vip_pop":
                    break;
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden=true goes to onInvisible and false to onVisible, mirroring setUserVisibleHint.
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    public String getAccountId() {
        // Reads the "accountId" preference with an empty default, so an unset id comes back as ""
        // rather than null.
        String accountId = PrefsUtils.getValue(activity, "accountId", "");
        return accountId;
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo;
        String userJson = PrefsUtils.getValue(context, "userInfo", "");
        // An empty or missing "userInfo" preference gives null; otherwise the stored JSON is
        // parsed with Gson into a UserInfo.
        if (!TextUtils.isEmpty(userJson)) {

            // 解析结果
            Gson parser = new Gson();
            Type type = new TypeToken<UserInfo>() {
            }.getType();
            userInfo = parser.fromJson(userJson, type);
        } else {
            userInfo = null;
        }
        return userInfo;
    }

    /**
     * 隐藏输入法窗口
     */
    public void hideKeyboard(List<View> inputList) {
        // A null list returns at once; each view in a non-null list has its window's soft keyboard
        // hidden in turn.
        if (inputList == null) {
            return;
        }
        // 隐藏输入法面板
        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : inputList) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown explicitly by the user.
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断当前小时是否早于指定小时
     */
    public boolean isBeforeHour(int hour) {
        // Compares the current local hour (0–23) strictly with the argument. Example: at 13:05:09,
        // curTime is "13:5:9" and curH is 13, so isBeforeHour(14) is true and isBeforeHour(13) is
        // false.
        boolean flag;
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        // 当前小时
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // 当前分钟
        int minuteOfDay = calendar.get(Calendar.MINUTE);
        // 当前秒
        int secondOfDay = calendar.get(Calendar.SECOND);

        String curTime = hourOfDay + ":" + minuteOfDay + ":" + secondOfDay;
        String curTimeArr[] = curTime.split(":");

        int curH = Integer.valueOf(curTimeArr[0]);

        flag = curH < hour;

        return flag;
    }

    public void showNetworkError() {
        // Resolves the disconnected hint from resources through getContext() and shows it as a
        // toast.
        String hint = getContext().getResources().getString(R.string.hint_network_disconnected);
        AppUtils.showToast(context, hint);
    }

    public void showError(int code, String msg) {
        // Example: showError(500, "busy") shows "Error：[code=500 ; msg=busy]".
        AppUtils.showToast(activity, "Error：[code=" + code + " ; msg=" + msg + "]");
    }
}
