/*
 * Fills each row of the expert fan ranking. FansHolder finds its views when it is created, and
 * bindData fills them for each ExpertFans item using the position the base adapter supplies. For
 * each row it loads the avatar, shows the nickname, styles the rank badge and rank text from the
 * value RankTextUtil returns, and shows formatted totals for fans, favourites and videos. The
 * adapter keeps its Context for these resource calls.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResExpertFans;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

/**
 * @Describe 达人粉丝排行列表
 */

public class ExpertFansAdapter extends BaseListAdapter<ResExpertFans.ExpertFans> {

	/**
	 * Read by FansHolder when it loads images and looks up drawables and colours.
	 */
	public Context context;

	public ExpertFansAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new FansHolder(parent, R.layout.item_recycler_expert_fans);
	}

	public class FansHolder extends BaseViewHolder {

		public ImageView picImage;
		public ImageView rankImage;
		public TextView rankText;
		public TextView titleText;
		public NumberTextView fansText;
		public NumberTextView totalFavoriteText;
		public NumberTextView totalVideoText;

		public FansHolder(ViewGroup parent, int resId) {
			super(parent, resId);
			picImage = (ImageView) findView(R.id.iv_pic);
			rankImage = (ImageView) findView(R.id.iv_rank);
			rankText = (TextView) findView(R.id.tv_rank);
			titleText = (TextView) findView(R.id.tv_title);
			fansText = (NumberTextView) findView(R.id.ntv_fans_num);
			totalFavoriteText = (NumberTextView) findView(R.id.ntv_total_favorite);
			totalVideoText = (NumberTextView) findView(R.id.ntv_total_video);
		}

		@Override
		public void bindData(Object item,int position) {

			ResExpertFans.ExpertFans bean = (ResExpertFans.ExpertFans) item;
			// A null item stops binding, so the row keeps the previous item's views.
			if (bean == null) {
				return;
			}

			GlideUtils.loadImageWithPlaceholder(context,bean.getLogo(), R.drawable.expert_error, picImage);

			if (bean.getNickName() != null) {
				titleText.setText(bean.getNickName());
			} else {
				// An empty string replaces a missing nickname so a recycled row does not show
				// someone else's name.
				titleText.setText("");
			}

			StringBuilder builder = new StringBuilder();
			// The rank number returned here drives the branches below. 1, 2 and 3 each have their
			// own badge and colour, any other value below 10 uses the shared badge in grey, and 10
			// or more uses the grey shape.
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

			// All three totals, including the video count, pass through formatCountDouble.
			fansText.setText(AppUtils.formatCountDouble(bean.getTotalFans()));
			totalFavoriteText.setText(AppUtils.formatCountDouble(bean.getTotalFavorite()));
			totalVideoText.setText(AppUtils.formatCountDouble(bean.getTotalVideo()));
		}
	}
}
