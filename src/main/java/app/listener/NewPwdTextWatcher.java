/*
 * Shows the new-password field's clear and visibility buttons only while the field is not empty.
 * After every change it has ChangePwdActivity refresh its confirm button.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.activity.ChangePwdActivity;

public class NewPwdTextWatcher implements TextWatcher {

    private final ChangePwdActivity activity;

    public NewPwdTextWatcher(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int st, int c, int a) {
    }

    @Override
    public void onTextChanged(CharSequence s, int st, int c, int a) {
        // Checked on every change, so deleting the last character hides both buttons together.
        if (s.length() > 0) {
            activity.ib_clear_newpwd.setVisibility(View.VISIBLE);
            activity.ib_pwd_visible.setVisibility(View.VISIBLE);
        } else {
            activity.ib_clear_newpwd.setVisibility(View.INVISIBLE);
            activity.ib_pwd_visible.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The confirm watcher makes the same call, so an edit in either field re-checks the one
        // button.
        ChangePwdActivity.refreshConfirmButton(activity);
    }
}
