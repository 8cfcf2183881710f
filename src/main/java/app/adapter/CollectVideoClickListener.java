/*
 * Handles a tap on a collected video's cancel action. It casts the owning adapter's itemListener
 * to UserVideoAdapterListener, then shows a confirm dialog in that listener's fragment context.
 * The dialog is handed a VideoCollectCancelTask built from the listener, the video and its
 * bind-time position.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectVideoBean;

import app.listener2.UserVideoAdapterListener;
import app.listener2.VideoCollectCancelTask;
import app.util.DialogHelper;

public class CollectVideoClickListener implements View.OnClickListener {
    public final UserVideoAdapter.VideoHolder holder;
    public final ResCollectVideoBean bean;
    public final int position;

    public CollectVideoClickListener(UserVideoAdapter.VideoHolder holder,
                                     ResCollectVideoBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UserVideoAdapter.ItemListener listener = holder.adapter.itemListener;
        ResCollectVideoBean item = bean;
        int pos = position;

        // Throws ClassCastException unless itemListener is a UserVideoAdapterListener; a null
        // listener fails on the next line.
        UserVideoAdapterListener callback = (UserVideoAdapterListener) listener;
        DialogHelper.showConfirmDialog(
                callback.fragment.getContext(),
                R.layout.dialog_alert,
                "确认取消收藏？",
                "确定",
                "取消",
                false,
                new VideoCollectCancelTask(callback, item, pos)
        );
    }
}
