/*
 * Binds a list of collected videos whose rows can be swiped aside to reveal a delete area. Each
 * bind sets the swipe mode and gives the delete area a click listener holding this holder, the
 * bean and its position. It also sets a touch listener on the swipe layout. It then loads the
 * rounded thumbnail and the avatar and fills the title, author, release time and counts. The
 * adapter's Context is kept for the image loads.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResCollectVideoBean;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * @Describe 收藏视频列表，可侧滑删除
 */

public class UserVideoAdapter extends BaseListAdapter<ResCollectVideoBean> {
	
	public Context context;

	public UserVideoAdapter(Context context){
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new VideoHolder(parent, R.layout.item_user_video);
	}

	public class VideoHolder extends BaseViewHolder {
		// owning adapter, reached by the delete click listener
		public final UserVideoAdapter adapter = UserVideoAdapter.this;

		public SwipeLayout contentLayout;
		public LinearLayout deleteLayout;
		public ImageView videoImage;
		public TextView titleText;
		public ImageView avatarImage;
		public TextView nicknameText;
		public TextView timeText;
		public NumberTextView thumbsUpText;
		public NumberTextView commentCountText;
		public NumberTextView shareCountText;

		public VideoHolder(ViewGroup parent, int resId) {
			super(parent, resId);
			contentLayout = (SwipeLayout)findView(R.id.layout_content);
			deleteLayout = (LinearLayout)findView(R.id.ll_delete);
			videoImage = (ImageView)findView(R.id.iv_video);
			titleText = (TextView) findView(R.id.tv_title);
			avatarImage = (ImageView) findView(R.id.iv_avatar_small);
			nicknameText = (TextView) findView(R.id.tv_username);
			timeText = (TextView) findView(R.id.tv_time);
			thumbsUpText = (NumberTextView) findView(R.id.tv_thumbsup_num);
			commentCountText = (NumberTextView) findView(R.id.tv_comment_num);
			shareCountText = (NumberTextView) findView(R.id.tv_trans_num);
		}

		@Override
		public void bindData(Object item,int position) {
			ResCollectVideoBean bean = (ResCollectVideoBean) item;
			// A null item returns before the listeners are replaced, so the row keeps those of its
			// previous item.
			if (bean == null) {
				return;
			}
			contentLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
			// Listeners are created anew on every bind so the bean and position they hold match
			// the item a recycled holder now shows.
			deleteLayout.setOnClickListener(new CollectVideoClickListener(this, bean, position));
			contentLayout.setOnTouchListener(new VideoSwipeTouchListener(this));

			// Missing thumbnails fall back to the live_error image, and missing avatars fall back
			// to expert_error.
			GlideUtils.loadRoundedCornersWithPlaceholder(context, bean.getThumPic(),R.drawable.live_error, videoImage, 8, true, true, true, true);
			titleText.setText(bean.getTitle());

			GlideUtils.loadImageWithPlaceholder(context,bean.getLogo(),R.drawable.expert_error,avatarImage);
			nicknameText.setText(bean.getNickName());
			timeText.setText(bean.getReleaseTime());

			thumbsUpText.setText(AppUtils.formatCountDouble(bean.getFavoriteCount()));
			commentCountText.setText(AppUtils.formatCountDouble(bean.getCommentCount()));
			// The share count is concatenated raw, unlike the likes and comments, which go through
			// formatCountDouble.
			shareCountText.setText(""+bean.getShareCount());
		}
	}

	public ItemListener itemListener;

	public interface ItemListener{
	}

}
