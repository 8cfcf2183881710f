package app.listener2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

/**
 * Keeps an SmsLoginFragment's clear-phone button visible only while the watched text is non-empty,
 * and after every edit asks the fragment to re-check its login state through updateLoginState.
 */
public class PhoneTextWatcher2 implements TextWatcher {

    public final SmsLoginFragment fragment;

    public PhoneTextWatcher2(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateLoginState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            fragment.btnClearPhone.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, so the field does not change width
            // when it is emptied.
            fragment.btnClearPhone.setVisibility(View.INVISIBLE);
        }
    }
}
