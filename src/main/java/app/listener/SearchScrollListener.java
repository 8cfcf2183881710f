/*
 * Hides SearchActivity's add button while the list is being dragged or is settling, and shows it
 * again once scrolling stops. Both changes go through animateAddButton with a hide or show
 * animation.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.activity.SearchActivity;

public class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final SearchActivity activity;

    public SearchScrollListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        switch (newState) {
            // Dragging and settling fall through to the same hide logic.
            case RecyclerView.SCROLL_STATE_DRAGGING: //用户正在拖动
            case RecyclerView.SCROLL_STATE_SETTLING: //动画
                // The hide animation runs only while addButtonVisible is true, so repeated scroll
                // states do not replay it.
                if(activity.addButtonVisible){
                    SearchActivity.animateAddButton(activity, R.anim.anim_viptip_hide);
                }
                break;
            case RecyclerView.SCROLL_STATE_IDLE: //静止
                // The show animation runs only while addButtonVisible is false, when the list
                // comes to rest.
                if(!activity.addButtonVisible){
                    SearchActivity.animateAddButton(activity, R.anim.anim_viptip_show);
                }
                break;
        }
    }

}
