/*
 * Implements CollectMusicAdapter.CollectMusicListener with no methods of its own. It only keeps
 * the UserMusicFragment it was built with.
 */
package app.listener2;

import app.adapter.CollectMusicAdapter;
import com.dorvovik.douyin_android.fragment.UserMusicFragment;

public class UserMusicListener implements CollectMusicAdapter.CollectMusicListener {

    public final UserMusicFragment fragment;

    public UserMusicListener(UserMusicFragment fragment) {
        this.fragment = fragment;
    }

}
