/*
 * Keeps the activity it serves and, on each focus change, repaints that activity's code underline.
 * It reads line_code and the colour resources directly from the activity, so the layout must have
 * bound line_code before focus can change.
 */
package listener;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.FindPwdActivity;

/**
 * FindPwdActivity's code-field focus listener; app.listener.CodeFocusListener does the same for
 * RegisterActivity.
 */
public class CodeFocusListener implements View.OnFocusChangeListener {

    private final FindPwdActivity activity;

    public CodeFocusListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Colours the code field's underline to mark focus, with the same two colours as the
        // phone field's FocusLineListener.
        if (hasFocus) {
            activity.line_code.setBackgroundColor(activity.getResources().getColor(R.color.cl_fd7f2c));
        } else {
            // Losing focus restores the neutral colour, so only the focused field shows the
            // highlight.
            activity.line_code.setBackgroundColor(activity.getResources().getColor(R.color.cl_e5e5e5));
        }
    }
}
