/*
 * Dialog callback for removing a collected expert. Cancelling only dismisses the progress dialog.
 * Confirming sends a cancel-collection request built from the item's collection id, as a string,
 * and the fragment's collectType. The reply goes to a UserExpertCollectCallback that holds the
 * same position, and that callback removes the row on code 0.
 */
package app.listener2;

import app.util.DialogHelper;

import com.dorvovik.douyin_android.bean.req.ReqCollectionCancel;
import com.dorvovik.douyin_android.bean.result.ResCollectExpertBean;

public class UserExpertCancelTask implements DialogHelper.DialogCallback{
    public final UserExpertAdapterListener parent;
    public final ResCollectExpertBean collectExpert;
    public final int position;

    public UserExpertCancelTask(UserExpertAdapterListener listener, ResCollectExpertBean expert, int position) {
        this.parent = listener;
        this.collectExpert = expert;
        this.position = position;
    }

    @Override
    public void onCancel() {
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onConfirm() {
        ReqCollectionCancel req = new ReqCollectionCancel(String.valueOf(collectExpert.getCollectionId()), parent.fragment.collectType);
        parent.fragment.requester.cancelCollection(req,
                new UserExpertCollectCallback(parent.fragment, position));
    }
}
