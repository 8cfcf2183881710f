/*
 * Shows app dialogs built from inflated layouts. One is a two-button confirm dialog that reports
 * the tapped button through DialogCallback and then dismisses itself. The other is a bonus dialog
 * whose image URL comes from the cached user info. Both set a transparent window background so the
 * layout draws its own shape, and a static ProgressDialog can be dismissed from anywhere through
 * dismissProgressDialog.
 */
package app.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class DialogHelper {

    /**
     * Shared by all callers. dismissProgressDialog does nothing while it is null.
     */
    public static ProgressDialog progressDialog;

    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }

    /**
     * Called by BaseActivity.onResume. The sources give it no body and no other caller, so it
     * does nothing.
     */
    public static void update() {
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The layout must contain tv_msg, tv_cancel and tv_confirm text views. The cancelable flag
     * only controls touches outside the window. It does not stop the back key from cancelling the
     * dialog, and cancelling that way calls neither callback method.
     */
    public static void showConfirmDialog(Context context,
                                         int layoutResId,
                                         String msg,
                                         String confirmStr,
                                         String cancelStr,
                                         boolean cancelable,
                                         DialogCallback callback) {
        AlertDialog dialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResId, null);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvMsg.setText(msg);
        tvCancel.setText(cancelStr);
        tvConfirm.setText(confirmStr);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        // The window attributes are changed after show(), which fixes the width at 280 dp
        // converted to pixels for the current screen density.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils.dpToPx(context, 280.0F);
        dialog.getWindow().setAttributes(params);

        // In both handlers the callback runs before dismiss, so it still sees the dialog open.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCancel();
                dialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
                dialog.dismiss();
            }
        });
    }

    public static void showBonusDialog(Context context) {
        AlertDialog dialog;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_bonus, null);

        ImageView imgCustomerService = view.findViewById(R.id.dialog_new_user_levlen_img);
        ImageView imgClose = view.findViewById(R.id.dialog_new_user_levlen_close_img);

        // "userInfo" holds the JSON cached by UserSession.fetchUserInfo. When it is empty no image
        // is loaded, and the view keeps whatever the layout gives it.
        String userInfo = PrefsUtils.getValue(context,
                "userInfo", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Object tgt = new Gson().fromJson(userInfo,
                    new TypeToken<UserInfo>() {}.getType());
            UserInfo result = (UserInfo) tgt;
            GlideUtils.loadImage(context, result.getServiceWechat(), imgCustomerService);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close this dialog. The close image below dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
