/*
 * Acts as the dialog callback for removing a product from the collection. Cancel only dismisses
 * the progress dialog. Confirm sends a cancel-collection request through the fragment's requester,
 * with a UserProductResponseCallback that is given the list position.
 */
package app.listener2;

import app.util.DialogHelper;
import com.dorvovik.douyin_android.bean.req.ReqCollectionCancel;
import com.dorvovik.douyin_android.bean.result.ResCollectProductBean;

public class UserProductCancelCollectCallback implements DialogHelper.DialogCallback {
    private final UserProductListener holder;
    private final ResCollectProductBean bean;
    /**
     * The list position of the product, handed to the response callback that confirm creates.
     */
    private final int position;

    public UserProductCancelCollectCallback(UserProductListener holder, ResCollectProductBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onCancel() {
        DialogHelper.dismissProgressDialog();
    }

    @Override
    public void onConfirm() {
        // The cancel request carries the product's id and the fragment's collectType as the module.
        ReqCollectionCancel reqCollectionCancel = new ReqCollectionCancel(bean.getProId(), holder.fragment.collectType);
        holder.fragment.requester.cancelCollection(reqCollectionCancel, new UserProductResponseCallback(holder.fragment, position));
    }
}
