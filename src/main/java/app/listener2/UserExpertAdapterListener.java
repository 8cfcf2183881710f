package app.listener2;

import com.dorvovik.douyin_android.fragment.UserExpertFragment;

import app.adapter.CollectExpertAdapter;

/**
 * Holds the fragment so cancel tasks can reach its presenter and collectType.
 */
public class UserExpertAdapterListener implements CollectExpertAdapter.ExpertListener {
    public final UserExpertFragment fragment;

    public UserExpertAdapterListener(UserExpertFragment fragment) {
        this.fragment = fragment;
    }
}
