/*
 * Builds and shows a one-button dialog from a layout with a title and a message, centred and sized
 * to 90% of the screen width. The confirm button dismisses the dialog and then restyles an
 * add-expert list row reached through the callback, changing the row button's background, label
 * and text colour. The dialog is returned already showing, so a caller needs the value only to
 * dismiss it early.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.AddExpertAdapter;
import app.adapter.ConfirmDialogListener;
import app.adapter.TextColorUtil;

import com.dorvovik.douyin_android.R;

public class AlertDialogHelper {

    /**
     * Empty marker type. The click handler in showAlertDialog casts it to ConfirmDialogListener,
     * so any other implementation fails at that cast when confirm is tapped.
     */
    public interface AlertDialogCallback {
    }

    public static AlertDialog showAlertDialog(Context context, String title, String msg, String confirstr, boolean cancelable, final AlertDialogCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_alert_single_withtitle, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        // show() comes before setContentView because AlertDialog builds its own content the first
        // time it is shown, and a layout set earlier would be replaced.
        dialog.show();
        dialog.setContentView(layout);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The width is 90% of the display width in pixels, so 1080 px gives 972 px. The change
        // takes effect only once the attributes are written back with setAttributes below.
        params.width = (int) (dm.widthPixels * 0.90);
        params.alpha = 9f;
        dialog.getWindow().setAttributes(params);
        // These lookups go through the dialog because the inflated layout is now its content. Each
        // returns null if the layout lacks that id.
        TextView titleTxt = dialog.findViewById(R.id.tv_title);
        TextView msgTxt = dialog.findViewById(R.id.message);
        TextView confirmBtn = dialog.findViewById(R.id.ok);

        titleTxt.setText(title);
        msgTxt.setText(msg);
        confirmBtn.setText(confirstr);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // the callback is always the add-expert confirm listener; mark its item as being added
                ConfirmDialogListener listener = (ConfirmDialogListener) callback;
                AddExpertAdapter.AddExpertHolder holder = listener.callback.clickListener.holder;
                // The background, label and text colour change together, and all three read the
                // same holder through listener.callback.clickListener.
                holder.addButton.setBackground(holder.adapter.context.getDrawable(R.drawable.shape_bg_adding_expert_5));
                listener.callback.clickListener.holder.addButton.setText("\u6b63\u5728\u6536\u5f55");
                AddExpertAdapter.AddExpertHolder holder2 = listener.callback.clickListener.holder;
                TextView addButton = holder2.addButton;
                TextColorUtil.applyTextColor(holder2.adapter.context, R.color.cl_fd7f2c, addButton);
            }
        });
        return dialog;
    }
}
