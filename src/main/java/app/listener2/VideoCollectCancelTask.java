/*
 * Dialog callback for removing a collected video. Cancelling only dismisses the progress dialog.
 * Confirming sends a cancel-collection request through the fragment's requester and hands the
 * reply to a UserVideoCollectCallback. The parent listener is held only to reach the fragment.
 */
package app.listener2;

import app.util.DialogHelper;

import com.dorvovik.douyin_android.bean.req.ReqCollectionCancel;
import com.dorvovik.douyin_android.bean.result.ResCollectVideoBean;

public class VideoCollectCancelTask implements DialogHelper.DialogCallback {
    public final UserVideoAdapterListener parent;
    public final ResCollectVideoBean collectVideo;
    public final int position;

    public VideoCollectCancelTask(UserVideoAdapterListener listener, ResCollectVideoBean video, int position) {
        this.parent = listener;
        this.collectVideo = video;
        this.position = position;
    }

    @Override
    public void onCancel() {
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onConfirm() {
        // The collection id goes out as a string, together with the fragment's collectType as the module.
        ReqCollectionCancel req = new ReqCollectionCancel(String.valueOf(collectVideo.getCollectionId()), parent.fragment.collectType);
        // The callback gets the same position, so a code 0 reply removes that row from the video
        // adapter.
        parent.fragment.requester.cancelCollection(req,
                new UserVideoCollectCallback(parent.fragment, position));
    }
}
