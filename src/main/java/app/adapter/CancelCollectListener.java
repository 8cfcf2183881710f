/*
 * Handles a tap on the delete area of a collected product row: it reaches the adapter's listener
 * through the holder and opens a confirmation dialog whose callback is given that listener, the
 * row's bean and its position.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectProductBean;

import app.listener2.UserProductCancelCollectCallback;
import app.listener2.UserProductListener;
import app.util.DialogHelper;

public class CancelCollectListener implements View.OnClickListener {
    public final CollectProductAdapter.CollectProductHolder collectProductHolder;
    public final ResCollectProductBean data;
    /**
     * Position passed to bindData when this listener was made; a new listener is built on every
     * bind, so it follows the holder's latest row.
     */
    public final int pos;

    public CancelCollectListener(CollectProductAdapter.CollectProductHolder collectProductHolder, ResCollectProductBean data, int position) {

        this.collectProductHolder = collectProductHolder;
        this.data = data;
        this.pos = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter listener must be a UserProductListener, or this cast throws. A null listener
        // throws when fragment is read.
        UserProductListener userProductListener = (UserProductListener) collectProductHolder.adapter.listener;
        DialogHelper.showConfirmDialog(userProductListener.fragment.getContext(), R.layout.dialog_alert, "确认取消收藏？", "确定",
                "取消", false, new UserProductCancelCollectCallback(userProductListener, data, pos));
    }
}
