/*
 * Dialog button handler that only dismisses the dialog it was clicked in. The activity passed to
 * its constructor is not kept.
 */
package app.listener;

import android.content.DialogInterface;

import com.dorvovik.douyin_android.activity.CustomerServiceActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(CustomerServiceActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
