/*
 * Routes home navigation taps and shows a VIP upgrade popup. handleNavigationClick reads the id of
 * the tapped entry, then either switches a tab on the running MainActivity through its static
 * instance or starts another activity. showVipPopup dims the window, shows a centered popup, and
 * on its button opens VipActivity with a vipIndex extra. The context, activity and banner fields
 * must be set before showVipPopup: dimming casts context to Activity, and the button starts
 * activity and reads banner. setWindowAlpha is the static helper that applies the dimming.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.listener.WindowDismissListener;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.BaseActivity;
import com.dorvovik.douyin_android.activity.MainActivity;
import com.dorvovik.douyin_android.activity.UserCollectionActivity;
import com.dorvovik.douyin_android.activity.VideoActivity;
import com.dorvovik.douyin_android.activity.VipActivity;
import com.dorvovik.douyin_android.bean.result.ResBanner;
import com.dorvovik.douyin_android.bean.result.ResNavitation;

import java.util.List;

/**
 * des:首页导航栏跳转
 */
public class HomeNavHelper {
    /**
     * Extra sent to VipActivity. The button replaces it with the banner URL when that URL is
     * non-empty; otherwise whatever value is already here is sent, possibly null.
     */
    public String vipIndex;
    /**
     * Held so the button listener can dismiss the popup it belongs to; each showVipPopup call
     * replaces it.
     */
    public PopupWindow popupWindow;
    public Context context;
    public BaseActivity activity;
    public ResBanner banner;
    public int position;

    /**
     * The entry's id, not its list position, decides the target, and position must be a valid
     * index into navigationList. Ids 11 to 13 open VideoActivity with index extra 0 to 2, and 5
     * opens the collection screen. The other listed ids pass two indices to
     * MainActivity.selectTab, and ids with no case, such as 8, do nothing. MainActivity.instance
     * must be non-null for the tab cases.
     */
    public void handleNavigationClick(BaseActivity activity, int position, List<ResNavitation.HomeTitleNavigation> navigationList) {
        switch (navigationList.get(position).getId()) {
            case 7: {
                MainActivity.instance.selectTab(1, 1);
                break;
            }
            case 5: {
                //收藏
                activity.startActivity(new Intent(activity, UserCollectionActivity.class));
                break;
            }
            case 3: {
                MainActivity.instance.selectTab(2, 2);
                break;
            }
            case 2: {
                MainActivity.instance.selectTab(2, 1);
                break;
            }

            case 1: {
                MainActivity.instance.selectTab(2, 0);
                break;
            }
            case 4: {
                MainActivity.instance.selectTab(3, 0);
                break;
            }
            case 6: {
                MainActivity.instance.selectTab(1, 0);
                break;
            }
            case 9: {
                MainActivity.instance.selectTab(3, 1);
                break;
            }
            case 10: {
                MainActivity.instance.selectTab(3, 2);
                break;
            }
            case 11: {
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("index", 0);
                activity.startActivity(intent);
                break;
            }
            case 12: {
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("index", 1);
                activity.startActivity(intent);
                break;
            }
            case 13: {
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("index", 2);
                activity.startActivity(intent);
                break;
            }
            case 14: {
                MainActivity.instance.selectTab(1, 2);

                break;
            }
            case 15: {
                MainActivity.instance.selectTab(1, 3);
                break;
            }

        }
    }

    public final void showVipPopup(FragmentActivity fragmentActivity){
        View vipView = LayoutInflater.from(fragmentActivity).inflate(R.layout.popwindow_vip_levle, null, false);
        TextView levleContent = (TextView) vipView.findViewById(R.id.levle_content);
        Button levleBtOk=(Button) vipView.findViewById(R.id.levle_bt_ok);
        // 创建 PopupWindow 并设置参数
        popupWindow = new PopupWindow(vipView,
                ViewGroup.LayoutParams.WRAP_CONTENT, // 根据内容自适应宽度
                ViewGroup.LayoutParams.WRAP_CONTENT, // 根据内容自适应高度
                true  // 可获取焦点
        );
        popupWindow.setContentView(vipView);
        popupWindow.setTouchable(true);
        //动态加载 XML 布局文件
        LayoutInflater inflater = LayoutInflater.from(fragmentActivity);
        // A separately inflated activity_main view is the parent passed to showAtLocation, which
        // uses Gravity.CENTER with zero offsets.
        View view = inflater.inflate(R.layout.activity_main, null);  //必须更换 父布局
        //背景遮罩
        setWindowAlpha((Activity) context,0.3f);
        popupWindow.setOnDismissListener(new WindowDismissListener(this));
        // 弹窗显示位置（居中显示）
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);  //将 弹窗显示在该布局上面
        //点击事件
        levleBtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Dismisses first, then starts VipActivity from the activity field rather than
                // from fragmentActivity.
                Intent intent = new Intent(activity, VipActivity.class);  //跳转到vip页面
                if (banner.getUrl()!=null&&!TextUtils.isEmpty(banner.getUrl())){
                    vipIndex=banner.getUrl();
                }
                intent.putExtra("vipIndex", vipIndex);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 设置屏幕的背景透明度
     */
    public static void setWindowAlpha(Activity activity,float bgAlpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = bgAlpha; // 窗口透明度
        // Only an alpha of exactly 1 clears FLAG_DIM_BEHIND; any other value, such as the 0.3 used
        // by showVipPopup, adds it.
        if (bgAlpha == 1) // 设置透明度
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // setAttributes pushes the changed params to the window, which is what makes the new alpha
        // and flag take effect.
        activity.getWindow().setAttributes(params);
    }

}
