/*
 * Callback for clicks on a custom auth-page view, given the context and the clicked view.
 */
package callbacks;

import android.content.Context;
import android.view.View;

/**
 * Click handler of a view added to the auth page with AuthPageBuilder.addCustomView.
 */
public interface CustomViewListener {
    void onClick(Context context, View view);
}
