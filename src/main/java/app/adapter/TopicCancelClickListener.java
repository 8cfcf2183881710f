/*
 * Handles a tap on a collected topic's delete area. It shows a confirm dialog in the action
 * listener's fragment context and hands it a CollectionCancelAction built from the listener, the
 * topic and its position.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectTopicBean;

import app.listener2.CollectionCancelAction;
import app.listener2.UserTopicActionListener;
import app.util.DialogHelper;

public class TopicCancelClickListener implements View.OnClickListener {
    public final CollectTopicAdapter.CollectTopicHolder holder;
    public final ResCollectTopicBean bean;
    public final int position;

    public TopicCancelClickListener(CollectTopicAdapter.CollectTopicHolder holder,
                                    ResCollectTopicBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured when the holder was bound, not looked up at click time.
        CollectTopicAdapter.TopicActionListener listener = holder.adapter.actionListener;
        ResCollectTopicBean item = bean;
        int pos = position;

        // The adapter's actionListener must be a UserTopicActionListener, or this cast throws
        // ClassCastException; a null listener fails on the next line.
        UserTopicActionListener callback = (UserTopicActionListener) listener;
        // The dialog uses the dialog_alert layout with the given message and button labels.
        DialogHelper.showConfirmDialog(
                callback.fragment.getContext(),
                R.layout.dialog_alert,
                "确认取消收藏？",
                "确定",
                "取消",
                false,
                new CollectionCancelAction(callback, item, pos)
        );
    }
}
