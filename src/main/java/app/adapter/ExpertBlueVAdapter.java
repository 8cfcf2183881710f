/*
 * Fills each row of the blue-V expert ranking. BlueVHolder looks up its views once when it is
 * built, and bindData then fills them for each ExpertBlueV and its list position. Binding loads
 * the avatar with a fallback image, sets the name, chooses the rank badge and rank colour from the
 * number that RankTextUtil returns, and writes three formatted counts. The constructor's Context
 * is stored so the holder can reach drawables and colours.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResExpertBlueV;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * @Describe 蓝V达人排行列表
 */

public class ExpertBlueVAdapter extends BaseListAdapter<ResExpertBlueV.ExpertBlueV> {

	/**
	 * Used by the inner holder for image loading and for resource lookups.
	 */
	public Context context;

	public ExpertBlueVAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new BlueVHolder(parent, R.layout.item_recycler_expert_bluev);
	}

	public class BlueVHolder extends BaseViewHolder {

		public ImageView picImage;
		public ImageView rankImage;
		public TextView rankText;
		public TextView titleText;
		public NumberTextView fansText;
		public NumberTextView favoriteIncrText;
		public NumberTextView shareIncrText;

		public BlueVHolder(ViewGroup parent, int resId) {
			super(parent, resId);
			picImage = (ImageView) findView(R.id.iv_pic);
			rankImage = (ImageView) findView(R.id.iv_rank);
			rankText = (TextView) findView(R.id.tv_rank);
			titleText = (TextView) findView(R.id.tv_title);
			fansText = (NumberTextView) findView(R.id.ntv_fans_num);
			favoriteIncrText = (NumberTextView) findView(R.id.ntv_favorite_incr);
			shareIncrText = (NumberTextView) findView(R.id.ntv_share_incr);
		}

		@Override
		public void bindData(Object item,int position) {

			ResExpertBlueV.ExpertBlueV bean = (ResExpertBlueV.ExpertBlueV) item;
			// Returning on a null item leaves the row showing its previous content.
			if (bean == null) {
				return;
			}

			GlideUtils.loadImageWithPlaceholder(context,bean.getLogo(), R.drawable.expert_error, picImage);

			if (bean.getNickName() != null) {
				titleText.setText(bean.getNickName());
			} else {
				// Set to empty text rather than skipped, so a reused row never shows a stale name.
				titleText.setText("");
			}

			StringBuilder builder = new StringBuilder();
			// The returned rank decides the styling. Ranks 1 to 3 get distinct badges and colours,
			// other values below 10 share one badge with grey text, and anything from 10 upward
			// gets the grey background shape.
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

			// The fan count has no label here; all three counts go through formatCountDouble.
			fansText.setText(AppUtils.formatCountDouble(bean.getTotalFans()));
			favoriteIncrText.setText(AppUtils.formatCountDouble(bean.getFavoriteIncr()));
			shareIncrText.setText(AppUtils.formatCountDouble(bean.getShareIncr()));
		}
	}
}
