/*
 * Dialog callback holding the AddExpertCallback whose successful response opened the confirmation
 * alert.
 */
package app.adapter;

import app.util.AlertDialogHelper;

public class ConfirmDialogListener implements AlertDialogHelper.AlertDialogCallback {

    public final AddExpertCallback callback;

    public ConfirmDialogListener(AddExpertCallback callback) {
        this.callback = callback;
    }
}
