/*
 * Keeps an SmsLoginFragment's clear-code button visible only while the watched text is non-empty,
 * and after every edit asks the fragment to re-check its login state through updateLoginState.
 */
package app.listener2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.fragment.SmsLoginFragment;

public class CodeTextWatcher implements TextWatcher {

    public final SmsLoginFragment fragment;

    public CodeTextWatcher(SmsLoginFragment fragment) {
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
            fragment.btnClearCode.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby views
            // do not shift when the text is emptied.
            fragment.btnClearCode.setVisibility(View.INVISIBLE);
        }
    }
}
