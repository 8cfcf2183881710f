package app.listener2;

import com.dorvovik.douyin_android.fragment.UserTopicFragment;

import app.adapter.CollectTopicAdapter;

/**
 * Holds the topic fragment. CollectionCancelAction reaches its presenter and collectType through this
 * listener.
 */
public class UserTopicActionListener implements CollectTopicAdapter.TopicActionListener {
    public final UserTopicFragment fragment;

    public UserTopicActionListener(UserTopicFragment fragment){
        this.fragment = fragment;
    }
}
