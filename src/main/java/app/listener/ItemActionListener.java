/*
 * Callback type through which navigation lists report an action on one entry to the screen that
 * owns them.
 */
package app.listener;

import com.dorvovik.douyin_android.bean.result.ResNavitation;

/**
 * An action on one home navigation entry (add, edit or select) in NavigationManagerActivity's
 * lists: the action label, the entry and its position in its list.
 */
public interface ItemActionListener {
    /**
     * The action is a free-form string label; no fixed set of values is enforced here.
     */
    void onNavigationAction(String action, ResNavitation.HomeTitleNavigation item, int position);
}
