/*
 * Opens the entry tapped in the function list and closes the manager screen. It only does so when
 * edit mode is off and the login check succeeds; otherwise the tap has no effect.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.NavigationManagerActivity;

import app.util.AppUtils;
import app.util.HomeNavHelper;
import app.base.BaseListAdapter;

public class NavigationThirdClickListener implements BaseListAdapter.ItemClickCallback {

    private final NavigationManagerActivity activity;
    private final HomeNavHelper navigator;

    public NavigationThirdClickListener(NavigationManagerActivity activity, HomeNavHelper navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public void onItemClick(int position) {
        if (!activity.editMode) {
            boolean isLogin = AppUtils.checkLogin(activity);
            if (!isLogin) {
                // A failed login check returns early, so neither navigation nor finish runs.
                return;
            }
            // position indexes funcNavigations, the list handed to the helper.
            navigator.handleNavigationClick(activity, position, activity.funcNavigations);
            activity.finish();
        }
    }
}
