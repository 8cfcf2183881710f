/*
 * Keeps the phone field's clear button in step with its text and re-checks the login button after
 * every edit of the phone input in PwdLoginFragment.
 */
package app.listener2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.fragment.PwdLoginFragment;

public class PhoneTextWatcher implements TextWatcher {

    private final PwdLoginFragment fragment;

    public PhoneTextWatcher(PwdLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any non-empty text shows the clear button. Empty text hides it with INVISIBLE, which
        // keeps its layout space.
        if(charSequence.length() > 0) {
            fragment.btnClearPhone.setVisibility(View.VISIBLE);
        }else {
            fragment.btnClearPhone.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs after each change, so updateLoginButton sees the final text.
        fragment.updateLoginButton();
    }
}
