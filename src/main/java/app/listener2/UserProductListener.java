/*
 * Holds the UserProductFragment as a CollectProductAdapter.CollectProductListener; it overrides no
 * methods.
 */
package app.listener2;

import app.adapter.CollectProductAdapter;

import com.dorvovik.douyin_android.fragment.UserProductFragment;

public class UserProductListener implements CollectProductAdapter.CollectProductListener {
    public final UserProductFragment fragment;

    public UserProductListener(UserProductFragment fragment) {
        this.fragment = fragment;
    }
}
