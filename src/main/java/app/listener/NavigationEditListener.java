/*
 * Removes a shortcut from the selected set. It scans both the ranked and the function lists for
 * items with the same id, clears their isSelect flag and drops the navigation from
 * selectedNavigations. Removal only happens when more than three shortcuts are selected; otherwise
 * a toast is shown. On success, all three adapters are redrawn.
 */
package app.listener;

import com.dorvovik.douyin_android.activity.NavigationManagerActivity;
import com.dorvovik.douyin_android.bean.result.ResNavitation;

import app.util.AppUtils;

public class NavigationEditListener implements ItemActionListener {

    private final NavigationManagerActivity activity;

    public NavigationEditListener(NavigationManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationAction(String label, ResNavitation.HomeTitleNavigation navigation, int position) {
        // For example, with 4 selected, one can be removed, leaving 3; with 3 selected, the toast
        // shows and nothing changes.
        if (activity.selectedNavigations.size()>3){
            for (ResNavitation.HomeTitleNavigation item:activity.rankNavigations) {
                if (item.getId() ==navigation.getId()) {
                    if (item.isSelect()){
                        item.setSelect(false);
                        // The remove uses the passed navigation object, not the matched item from
                        // this list.
                        activity.selectedNavigations.remove(navigation);

                    }
                }
            }
            // The function list is scanned as well, so an entry flagged in either list is cleared.
            for (ResNavitation.HomeTitleNavigation item:activity.funcNavigations) {
                if (item.getId() ==navigation.getId()) {
                    if (item.isSelect()){
                        item.setSelect(false);
                        activity.selectedNavigations.remove(navigation);
                    }
                }
            }
            activity.homeTitleAdapter.notifyDataSetChanged();
            activity.allListAdapter.notifyDataSetChanged();
            activity.funListAdapter.notifyDataSetChanged();
        }else{
            AppUtils.showToastView(activity,"金刚区不能小于3个");
        }
    }
}
