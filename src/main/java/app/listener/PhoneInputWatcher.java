/*
 * Keeps the activity's clear button and next button in step with the watched text. Each edit shows
 * or hides the clear button by text length. After the edit, the activity re-evaluates its next
 * button.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.activity.FindPwdActivity;

public class PhoneInputWatcher implements TextWatcher {

    public final FindPwdActivity activity;

    public PhoneInputWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length() > 0){
            this.activity.btnClearPhone.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's layout space, so nearby views do not
            // shift when the text empties.
            this.activity.btnClearPhone.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including one that empties the text.
        this.activity.refreshNextButton();
    }
}
