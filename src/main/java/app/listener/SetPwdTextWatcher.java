/*
 * Shows SetPwdActivity's clear and eye buttons only while the password field holds text. After
 * each edit it has the activity update its button state.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.activity.SetPwdActivity;

public class SetPwdTextWatcher implements TextWatcher {

    private final SetPwdActivity activity;

    public SetPwdTextWatcher(SetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int st, int c, int a) {
    }

    @Override
    public void onTextChanged(CharSequence s, int st, int c, int a) {
        // Re-checked on every change, so clearing the field hides both buttons at once.
        if (s.length() > 0) {
            activity.btnClearPwd.setVisibility(View.VISIBLE);
            activity.btnEye.setVisibility(View.VISIBLE);
        } else {
            activity.btnClearPwd.setVisibility(View.INVISIBLE);
            activity.btnEye.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after the edit is applied, so updateButtonState reads the field's final content.
        activity.updateButtonState();
    }
}
