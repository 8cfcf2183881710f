/*
 * Returns a NumberEditText's text with leading and trailing whitespace trimmed.
 */
package app.listener;

import com.dorvovik.douyin_android.view.NumberEditText;

public final class NumberEditTextUtils {

    public static String getTrimmedText(NumberEditText editText){
        return editText.getText().toString().trim();
    }
}
