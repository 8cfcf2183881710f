/*
 * Asks the user to confirm before a collected expert is removed. The holder, bean and position are
 * fixed when the listener is built. onClick hands the bean and position, with the adapter's
 * UserExpertAdapterListener, to a UserExpertCancelTask, and gives that task to the confirm dialog.
 */
package app.adapter;

import android.view.View;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectExpertBean;

import app.listener2.UserExpertAdapterListener;
import app.listener2.UserExpertCancelTask;
import app.util.DialogHelper;

public class CollectCancelClickListener implements View.OnClickListener {
    public final CollectExpertAdapter.CollectExpertHolder holder;
    public final ResCollectExpertBean bean;
    public final int position;

    public CollectCancelClickListener(CollectExpertAdapter.CollectExpertHolder holder, ResCollectExpertBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder's adapter listener is cast to UserExpertAdapterListener. Its fragment
        // supplies the Context the dialog is shown in.
        UserExpertAdapterListener listener = ((UserExpertAdapterListener) holder.adapter.listener);
        ResCollectExpertBean bean = this.bean;
        int position = this.position;
        // The bean and position are the values from construction time, not read again from the
        // holder. The prompt asks whether to cancel the collection, with confirm and cancel
        // buttons.
        DialogHelper.showConfirmDialog(listener.fragment.getContext(), R.layout.dialog_alert, "确认取消收藏？", "确定", "取消", false,  new UserExpertCancelTask(listener,bean, position));

    }
}
