/*
 * Watches a field on the password screen. It shows btnClearPwd2 only while the text is non-empty,
 * and it asks the activity to refresh its button state after every edit.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.activity.SetPwdActivity;

public class PwdInputWatcher implements TextWatcher {

    private final SetPwdActivity activity;

    public PwdInputWatcher(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 控制键一键删除的按钮
        if (s.length() > 0) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift as
            // text appears or clears.
            activity.btnClearPwd2.setVisibility(View.VISIBLE);
        } else {
            activity.btnClearPwd2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, including one that empties the field, so updateButtonState
        // sees the final text.
        activity.updateButtonState();
    }
}
