/*
 * Dialog callback for cancelling one music collection: confirming sends the cancel request, and
 * cancelling only dismisses the progress dialog.
 */
package app.listener2;

import com.dorvovik.douyin_android.bean.req.ReqCollectionCancel;
import com.dorvovik.douyin_android.bean.result.ResCollectMusicBean;

import app.util.DialogHelper;

public class CollectionCancelListener implements DialogHelper.DialogCallback {
    public final UserMusicListener owner;
    public final ResCollectMusicBean bean;
    public final int position;

    public CollectionCancelListener(UserMusicListener owner, ResCollectMusicBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The collection id is sent as a string, together with the fragment's collectType as the module.
        ReqCollectionCancel request = new ReqCollectionCancel(
                String.valueOf(bean.getCollectionId()),
                owner.fragment.collectType
        );

        // The request goes through the fragment's requester, and the row position travels with
        // UserMusicRequestCallback together with the fragment.
        owner.fragment.requester.cancelCollection(request, new UserMusicRequestCallback(owner.fragment, position));
    }

    @Override
    public void onCancel() {
        DialogHelper.dismissProgressDialog();
    }
}
