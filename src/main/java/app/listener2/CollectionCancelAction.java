/*
 * Dialog callback for confirming that a collected topic should be removed. Cancelling only closes
 * the progress dialog. Confirming sends a ReqCollectionCancel through the topic fragment's
 * requester and hands the result to a TopicCollectCallback that carries the row position.
 */
package app.listener2;

import com.dorvovik.douyin_android.bean.req.ReqCollectionCancel;
import com.dorvovik.douyin_android.bean.result.ResCollectTopicBean;

import app.util.DialogHelper;

public class CollectionCancelAction implements DialogHelper.DialogCallback {
    public final UserTopicActionListener owner;
    public final ResCollectTopicBean topic;
    /**
     * Row index in the topic list, passed on so TopicCollectCallback knows which row the response
     * concerns.
     */
    public final int position;

    public CollectionCancelAction(UserTopicActionListener owner, ResCollectTopicBean topic, int position) {
        this.owner = owner;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public void onCancel() {
        // Cancelling sends no request; it only closes any open progress dialog.
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onConfirm() {
        // Send cancellation request
        String collectionId = String.valueOf(topic.getCollectionId());
        // The collection id goes out as its string form, together with the fragment's collectType as the module.
        ReqCollectionCancel req = new ReqCollectionCancel(
                collectionId,
                owner.fragment.collectType
        );

        // owner.fragment supplies both the requester and the collectType used above.
        owner.fragment.requester.cancelCollection(req, new TopicCollectCallback(owner.fragment, position));
    }
}
