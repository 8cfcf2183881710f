/*
 * Click listener that calls the callback's onCancel and then dismisses the dialog, so the callback
 * runs while the dialog is still showing.
 */
package app.util;

import android.app.AlertDialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final DialogHelper.DialogCallback callback;
    public final AlertDialog dialog;

    public CancelClickListener(DialogHelper.DialogCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onCancel();
        dialog.dismiss();
    }
}
