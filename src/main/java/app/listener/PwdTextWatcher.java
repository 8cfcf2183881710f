/*
 * Watches ChangePwdActivity's password input. The clear button shows while the text is non-empty
 * and is hidden when it is empty, and after each change the activity's confirm button is
 * refreshed.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.activity.ChangePwdActivity;

public class PwdTextWatcher implements TextWatcher {

    public final ChangePwdActivity activity;

    public PwdTextWatcher(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.ib_clear_pwd.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
            // text appears and disappears.
            activity.ib_clear_pwd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The confirm button is refreshed in afterTextChanged, once the edit has been applied to
        // the text.
        ChangePwdActivity.refreshConfirmButton(activity);
    }
}
