/*
 * Ties the code field to two other controls of the same activity, reading and writing the
 * activity's fields directly. onTextChanged already sees the new text and sets the clear button's
 * visibility from its length; beforeTextChanged does nothing.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorvovik.douyin_android.activity.FindPwdActivity;

/**
 * Watches FindPwdActivity's verification code field (app.listener.CodeTextWatcher does the same
 * for RegisterActivity): toggles the code clear button and re-checks the next button after every
 * edit.
 */
public class CodeTextWatcher implements TextWatcher {
    private final FindPwdActivity activity;

    public CodeTextWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when the
        // field empties.
        if (s.length() > 0) {
            activity.btnClearCode.setVisibility(View.VISIBLE);
        } else {
            activity.btnClearCode.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the edit is applied, so refreshNextButton reads the updated text of the field.
        activity.refreshNextButton();
    }
}
