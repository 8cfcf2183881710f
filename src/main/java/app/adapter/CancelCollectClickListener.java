/*
 * Asks for confirmation before un-favouriting a music entry, opening a dialog whose
 * CollectionCancelListener receives the bean and the position captured at bind time.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectMusicBean;

import app.util.DialogHelper;
import app.listener2.CollectionCancelListener;
import app.listener2.UserMusicListener;

/**
 * 收藏音乐-取消收藏
 */
public class CancelCollectClickListener implements View.OnClickListener {

    public final CollectMusicAdapter.CollectMusicHolder holder;
    public final ResCollectMusicBean bean;
    public final int position;

    public CancelCollectClickListener(CollectMusicAdapter.CollectMusicHolder holder, ResCollectMusicBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a UserMusicListener, or this cast throws
        // ClassCastException; its fragment supplies the dialog's context.
        UserMusicListener userMusicListener = (UserMusicListener) holder.adapter.listener;
        DialogHelper.showConfirmDialog(userMusicListener.fragment.getContext(), R.layout.dialog_alert, "确认取消收藏？", "确定",
                "取消", false, new CollectionCancelListener(userMusicListener, bean, position));
    }
}
