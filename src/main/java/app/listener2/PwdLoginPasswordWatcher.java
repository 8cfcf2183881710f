/*
 * Watches the password field in PwdLoginFragment. The clear and eye buttons appear together when
 * there is text and hide together when it is empty. The login button is re-checked after every
 * edit.
 */
package app.listener2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.fragment.PwdLoginFragment;

public class PwdLoginPasswordWatcher implements TextWatcher {

    private final PwdLoginFragment fragment;

    public PwdLoginPasswordWatcher(PwdLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if(charSequence.length() > 0) {
            fragment.btnClearPwd.setVisibility(View.VISIBLE);
            fragment.btnEye.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the buttons' space, so the field does not shift as
            // text appears.
            fragment.btnClearPwd.setVisibility(View.INVISIBLE);
            fragment.btnEye.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // PhoneTextWatcher makes the same call, so the button reflects both fields after whichever
        // one changed.
        fragment.updateLoginButton();
    }
}
