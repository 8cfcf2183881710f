/*
 * Adds a tapped ranked-list entry to the selected shortcuts, up to seven. The selected list and
 * the entry's isSelect flag change together, so an entry already marked selected is not added
 * twice.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.NavigationManagerActivity;
import com.dorvovik.douyin_android.bean.result.ResNavitation;

import app.util.AppUtils;

public class NavigationAddListener implements ItemActionListener {

    private final NavigationManagerActivity activity;

    public NavigationAddListener(NavigationManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationAction(String label, ResNavitation.HomeTitleNavigation navigation, int position) {
        // This check runs first, so at 7 selections any tap only shows the limit toast and changes
        // nothing.
        if (activity.selectedNavigations.size()>= 7){
            AppUtils.showToastView(activity,"最多添加7个自定义功能");
            return;
        }
        // position must index rankNavigations, the list whose flag is read and set here.
        if (!activity.rankNavigations.get(position).isSelect()) {
            activity.selectedNavigations.add(navigation);
            activity.rankNavigations.get(position).setSelect(true);
        }
        // Both adapters are refreshed even when nothing was added.
        activity.homeTitleAdapter.notifyDataSetChanged();
        activity.allListAdapter.notifyDataSetChanged();
    }
}
