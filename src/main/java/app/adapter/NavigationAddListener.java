/*
 * Handles a tap on the add button of a HomeEditAdapter row by reporting the action name run, the
 * row's navigation entry and its bound position to the adapter's ItemActionListener.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.bean.result.ResNavitation;

public class NavigationAddListener implements View.OnClickListener {
    public final HomeEditAdapter.HomeEditHolder homeEditHolder;
    public final ResNavitation.HomeTitleNavigation homeTitleNavigation;
    public final int position;

    public NavigationAddListener(HomeEditAdapter.HomeEditHolder homeEditHolder, ResNavitation.HomeTitleNavigation homeTitleNavigation, int position) {
        this.homeEditHolder = homeEditHolder;
        this.homeTitleNavigation = homeTitleNavigation;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Throws if the adapter's listener was never set.
        homeEditHolder.adapter.listener.onNavigationAction("run", homeTitleNavigation, position);
    }
}
