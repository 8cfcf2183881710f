/*
 * List adapter for a user's collected topics, shown as swipeable rows with a delete area. Each
 * bind wires a TopicCancelClickListener, which shows a confirm dialog through actionListener. It
 * also wires a TopicSwipeTouchListener that decides when a swipe consumes the touch. It then loads
 * the thumbnail and fills in the title, use count and play count.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectTopicBean;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class CollectTopicAdapter extends BaseListAdapter<ResCollectTopicBean> {

    /**
     * Must be a UserTopicActionListener before a delete is clicked, because TopicCancelClickListener
     * casts it.
     */
    public TopicActionListener actionListener;
    public Context context;

    public CollectTopicAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * The view fields are looked up in field initializers, which Java runs after super(parent,
     * layoutId) returns, so findView works on the layout that call set up.
     */
    public  class CollectTopicHolder extends BaseViewHolder{

        public SwipeLayout swipeLayout = (SwipeLayout) this.findView(R.id.layout_content);
        public LinearLayout deleteLayout = (LinearLayout) this.findView(R.id.ll_delete);

        public ImageView avatarView = (ImageView) this.findView(R.id.iv_avatar);    //话题头像
        public TextView titleText = (TextView) this.findView(R.id.tv_title);    //话题标题
        public NumberTextView countText = (NumberTextView) this.findView(R.id.tv_number);      //话题数量
        public NumberTextView playText = (NumberTextView) this.findView(R.id.tv_volume);    //话题播放量

        // 外部监听器通过它取得所属的适配器
        public final CollectTopicAdapter adapter = CollectTopicAdapter.this;

        public CollectTopicHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void bindData(Object item, int position) {
            final ResCollectTopicBean collectTopicBean = (ResCollectTopicBean) item;
            if (collectTopicBean != null) {
                // In LayDown mode the delete area lies underneath and is revealed as the content
                // slides aside.
                swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
                // The listener keeps this holder, the bean and the bind-time position, which are
                // later handed on to CollectionCancelAction.
                deleteLayout.setOnClickListener(new TopicCancelClickListener(this, collectTopicBean, position));
                swipeLayout.setOnTouchListener(new TopicSwipeTouchListener(this));

                // Radius 8 with all four corner flags set, and goods_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context,collectTopicBean.getThumPic(),R.drawable.goods_error,avatarView,8,true,true,true,true);
                titleText.setText(collectTopicBean.getTitle());
                countText.setText(AppUtils.formatCountLong(collectTopicBean.getUseCount()));
                playText.setText(AppUtils.formatCountLong(collectTopicBean.getPlayCount()));

            }

        }
    }
    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CollectTopicHolder(parent, R.layout.item_user_topic);
    }
    /**
     * Has no methods; callers cast it to UserTopicActionListener.
     */
    public interface TopicActionListener {

    }
}
