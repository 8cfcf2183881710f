/*
 * Fills each row of a ranking list of experts by area. The adapter creates an AreaHolder from the
 * item layout, and the base list adapter passes each ExpertArea with its position to bindData. The
 * holder loads the avatar, sets the name, picks a rank badge and text colour from the rank number,
 * and writes the fan total and the favourite, comment and share increments as formatted counts.
 * The Context given to the constructor is kept for image loading and resource lookups during
 * binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResExpertArea;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * @Describe 达人地区排行列表
 */

public class ExpertAreaAdapter extends BaseListAdapter<ResExpertArea.ExpertArea> {

	/**
	 * Kept on the adapter because the inner holder reads it to load images, drawables and colours
	 * while binding.
	 */
	public Context context;

	public ExpertAreaAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new AreaHolder(parent, R.layout.item_recycler_expert_area);
	}

	public class AreaHolder extends BaseViewHolder {

		public ImageView picImage;
		public ImageView rankImage;
		public TextView rankText;
		public TextView titleText;
		public NumberTextView totalFansText;
		public NumberTextView favoriteIncrText;
		public NumberTextView commentIncrText;
		public NumberTextView shareIncrText;

		public AreaHolder(ViewGroup parent, int resId) {
			super(parent, resId);

			picImage = (ImageView) findView(R.id.iv_pic);
			rankImage = (ImageView) findView(R.id.iv_rank);
			rankText = (TextView) findView(R.id.tv_rank);
			titleText = (TextView) findView(R.id.tv_title);
			totalFansText = (NumberTextView) findView(R.id.ntv_total_fans);
			favoriteIncrText = (NumberTextView) findView(R.id.ntv_favorite_incr);
			commentIncrText = (NumberTextView) findView(R.id.ntv_comment_incr);
			shareIncrText = (NumberTextView) findView(R.id.ntv_share_incr);
		}

		@Override
		public void bindData(Object item,int position) {

			ResExpertArea.ExpertArea bean = (ResExpertArea.ExpertArea) item;
			// A null item returns early, so the recycled row keeps the views of whatever item it
			// showed before.
			if (bean == null) {
				return;
			}

			GlideUtils.loadImageWithPlaceholder(context,bean.getLogo(), R.drawable.expert_error, picImage);

			if (bean.getNickName() != null) {
				titleText.setText(bean.getNickName());
			} else {
				titleText.setText("");
			}

			StringBuilder builder = new StringBuilder();
			// RankTextUtil builds the rank text into the builder, and its returned number picks
			// the badge below. 1, 2 and 3 each get their own badge and colour. Any other value
			// under 10 gets the shared badge with grey text, and 10 or more falls to the plain
			// grey shape.
			int rank = RankTextUtil.appendSum(position,1,builder,"");
			rankText.setText(builder.toString());
			if (rank == 1) {
				rankImage.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
				TextColorUtil.applyTextColor(context,R.color.cl_1779ff,rankText);
			} else if (rank == 2) {
				rankImage.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
				TextColorUtil.applyTextColor(context,R.color.cl_fd7f2c,rankText);
			} else if (rank == 3) {
				rankImage.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
				TextColorUtil.applyTextColor(context,R.color.cl_09d2a0,rankText);
			} else if (rank < 10) {
				rankImage.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
				TextColorUtil.applyTextColor(context,R.color.cl_666666,rankText);
			} else {
				rankImage.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
				TextColorUtil.applyTextColor(context,R.color.cl_666666,rankText);
			}

			// Only the fan total carries a label prefix; the three increments show bare formatted
			// numbers.
			totalFansText.setText("粉丝数：" + AppUtils.formatCountDouble(bean.getTotalFans()));
			favoriteIncrText.setText(AppUtils.formatCountDouble(bean.getFavoriteIncr()));
			commentIncrText.setText(AppUtils.formatCountDouble(bean.getCommentIncr()));
			shareIncrText.setText(AppUtils.formatCountDouble(bean.getShareIncr()));
		}
	}
}
