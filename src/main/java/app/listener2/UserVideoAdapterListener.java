package app.listener2;

import com.dorvovik.douyin_android.fragment.UserVideoFragment;

import app.adapter.UserVideoAdapter;

/**
 * Holds the fragment so cancel tasks can reach its presenter and collectType.
 */
public class UserVideoAdapterListener implements UserVideoAdapter.ItemListener {
    public final UserVideoFragment fragment;

    public UserVideoAdapterListener(UserVideoFragment fragment) {
        this.fragment = fragment;
    }

}
