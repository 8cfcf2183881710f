/*
 * Forwards a tap on a row's edit icon to the navigation listener of the adapter that owns the row,
 * tagging it with the action label "run".
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.bean.result.ResNavitation;

/**
 * Edit icon tap on a row of HomeManagerAdapter: hands the item and its bind-time position to the
 * adapter's navigationListener.
 */
public class EditClickListener implements View.OnClickListener {

    public final HomeManagerAdapter.HomeManagerHolder holder;
    public final ResNavitation.HomeTitleNavigation navigation;
    public final int position;

    /**
     * The position is fixed when the row is bound, so if rows move without a rebind, the old index
     * is still reported.
     */
    public EditClickListener(HomeManagerAdapter.HomeManagerHolder holder, ResNavitation.HomeTitleNavigation navigation, int position) {
        this.holder = holder;
        this.navigation = navigation;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException when the adapter's navigationListener has not been set
        // before the tap.
        holder.adapter.navigationListener.onNavigationAction("run", navigation, position);
    }
}
