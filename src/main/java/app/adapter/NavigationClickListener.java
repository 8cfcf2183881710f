/*
 * Forwards a tap on a navigation row to the owning adapter's listener as a "run" action, together
 * with the entry and the position captured when the row was bound.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.bean.result.ResNavitation;

public class NavigationClickListener implements View.OnClickListener {

    public final HomeManagerAdapter2.HomeManagerHolder holder;
    public final ResNavitation.HomeTitleNavigation navigation;
    public final int position;

    public NavigationClickListener(HomeManagerAdapter2.HomeManagerHolder holder, ResNavitation.HomeTitleNavigation navigation, int position) {
        this.holder = holder;
        this.navigation = navigation;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.listener.onNavigationAction("run", navigation, position);
    }
}
