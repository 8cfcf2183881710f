/*
 * On click, sets hideLayout to GONE so it takes no space and makes showLayout visible. Both
 * layouts are fixed when the listener is constructed.
 */
package app.util;

import android.view.View;
import android.widget.LinearLayout;

public class LayoutSwitchClickListener implements View.OnClickListener {

    public final LinearLayout hideLayout;
    public final LinearLayout showLayout;

    public LayoutSwitchClickListener(LinearLayout hideLayout, LinearLayout showLayout) {
        this.hideLayout = hideLayout;
        this.showLayout = showLayout;
    }

    @Override
    public void onClick(View v) {
        hideLayout.setVisibility(View.GONE);
        showLayout.setVisibility(View.VISIBLE);
    }
}
