/*
 * Adds a tapped function entry to the activity's selected navigation list, up to seven entries,
 * and refreshes both adapters that show these lists.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.NavigationManagerActivity;
import com.dorvovik.douyin_android.bean.result.ResNavitation;

import app.util.AppUtils;

public class NavigationSelectListener implements ItemActionListener {

    private final NavigationManagerActivity activity;

    public NavigationSelectListener(NavigationManagerActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNavigationAction(String operType, ResNavitation.HomeTitleNavigation homeNavigations, int position) {
        // The limit is checked before the add. At 7 entries a toast appears and the method
        // returns, so the adapters are not refreshed.
        if (activity.selectedNavigations.size() >= 7) {
            AppUtils.showToastView(activity, "最多添加7个自定义功能");
            return;
        } else {
            // The isSelect flag keeps the same entry from being added twice.
            if (!activity.funcNavigations.get(position).isSelect()){
                activity.selectedNavigations.add(homeNavigations);
                activity.funcNavigations.get(position).setSelect(true);
            }
        }
        activity.homeTitleAdapter.notifyDataSetChanged();
        activity.funListAdapter.notifyDataSetChanged();
    }
}
