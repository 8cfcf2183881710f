/*
 * One dismiss listener serves three owners. The constructor used fixes kind as 0 for CradActivity,
 * 1 for FriendsActivity or 2 for HomeNavHelper. onDismiss casts target back by that kind and
 * restores the window alpha to 1 through that owner's own method.
 */
package app.listener;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dorvovik.douyin_android.activity.CradActivity;
import com.dorvovik.douyin_android.fragment.FriendsActivity;

import app.util.HomeNavHelper;

public final class WindowDismissListener implements PopupWindow.OnDismissListener {
    /**
     * kind and target are set together in each constructor, so the cast in onDismiss matches the
     * stored object.
     */
    private final int kind;
    private final Object target;

    public WindowDismissListener(CradActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public WindowDismissListener(FriendsActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public WindowDismissListener(HomeNavHelper navigator) {
        this.kind = 2;
        this.target = navigator;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0: {
                CradActivity activity = (CradActivity) target;
                activity.setWindowAlpha(1.0f);
                break;
            }
            case 1:
                FriendsActivity.setBackgroundAlpha((FriendsActivity) target, 1.0f);
                break;
            // default covers kind 2. The helper's context must be an Activity, or this cast throws
            // ClassCastException.
            default:
                HomeNavHelper.setWindowAlpha((Activity) ((HomeNavHelper) target).context, 1.0f);
                break;
        }
    }
}
