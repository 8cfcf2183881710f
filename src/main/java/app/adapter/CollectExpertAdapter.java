/*
 * Binds ResCollectExpertBean rows inside a SwipeLayout, so a swipe reveals a delete button. Each
 * bind attaches a CollectCancelClickListener to that button, carrying the holder, bean and
 * position. It also attaches a SwipeTouchListener to the swipe layout to tell taps from swipes.
 * Counts for fans, likes and videos are formatted by AppUtils.formatCountDouble.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectExpertBean;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class CollectExpertAdapter extends BaseListAdapter<ResCollectExpertBean> {

    public Context context;

    /**
     * Public and never assigned in this class; ExpertListener declares no methods.
     */
    public ExpertListener listener;

    public CollectExpertAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Every row uses item_user_expert; viewType is ignored.
        return new CollectExpertHolder(parent, R.layout.item_user_expert);
    }

    public class CollectExpertHolder extends BaseViewHolder {
        // owning adapter, reached by the delete click listener
        public final CollectExpertAdapter adapter = CollectExpertAdapter.this;

        public SwipeLayout swipeLayout;
        public LinearLayout deleteButton;
        public ImageView avatarView;
        public TextView nameView;
        public TextView tradeView;
        public NumberTextView fansNumView;
        public NumberTextView thumbsUpNumView;
        public NumberTextView workNumView;

        public CollectExpertHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            swipeLayout = (SwipeLayout) findView(R.id.layout_content);
            deleteButton = (LinearLayout) findView(R.id.ll_delete);
            avatarView = (ImageView) findView(R.id.iv_avatar);
            nameView = (TextView) findView(R.id.tv_name);
            tradeView = (TextView) findView(R.id.tv_trade);
            fansNumView = (NumberTextView) findView(R.id.tv_fans_num);
            thumbsUpNumView = (NumberTextView) findView(R.id.tv_thumbsup_num);
            workNumView = (NumberTextView) findView(R.id.tv_work_num);
        }

        @Override
        public void bindData(Object model, int position) {
            ResCollectExpertBean bean = (ResCollectExpertBean) model;
            if(bean != null) {
                // LayDown mode leaves the delete button in place beneath the row while the content
                // slides off it.
                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                // Listeners are rebuilt on each bind so that a reused holder acts on its current
                // bean and position, not on the ones it held before.
                deleteButton.setOnClickListener(new CollectCancelClickListener(this, bean, position));
                swipeLayout.setOnTouchListener(new SwipeTouchListener(this));

                GlideUtils.loadImageWithPlaceholder(context,
                        bean.getLogo(), R.drawable.expert_error, avatarView);
                nameView.setText(bean.getNickName());
                // Prefixes the category with an industry label; string concatenation renders a
                // null category as the text null.
                tradeView.setText("行业：" + bean.getCategory());
                fansNumView.setText(AppUtils.formatCountDouble(bean.getTotalFans()));
                thumbsUpNumView.setText(AppUtils.formatCountDouble(bean.getTotalFavorite()));
                workNumView.setText(AppUtils.formatCountDouble(bean.getTotalVideo()));
            }
        }
    }

    public interface ExpertListener {

    }
}
