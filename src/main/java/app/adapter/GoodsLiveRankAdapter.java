/*
 * Binds live-stream ranking rows for products: a rounded cover, a rank number over a badge, the
 * streamer's avatar and nickname, the title, and formatted favorite and volume counts.
 * RankTextUtil.appendSum builds the rank text from the row's position. The number it returns
 * chooses the badge drawable and the rank text color. The inner holder uses the adapter's context
 * for every image load, drawable and color.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResGoodsLiveRanks;
import com.dorvovik.douyin_android.view.NumberTextView;

/**
 * 商品直播排行
 */
public class GoodsLiveRankAdapter extends BaseListAdapter<ResGoodsLiveRanks.Rank> {
    /**
     * Read by the inner holder for Glide loads, getDrawable calls and TextColorUtil.
     */
    public Context context;

    public GoodsLiveRankAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GoodsLiveRankHolder(parent, R.layout.item_recycler_goods_live);
    }

    public class GoodsLiveRankHolder extends BaseViewHolder {
        public ImageView picView;
        public ImageView rankImageView;
        public ImageView avatarView;
        public TextView rankView;
        public TextView titleView;
        public TextView usernameView;
        public NumberTextView thumbsUpView;
        public NumberTextView previewVolumeView;

        public GoodsLiveRankHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            rankImageView = (ImageView) findView(R.id.iv_rank);
            avatarView = (ImageView) findView(R.id.iv_avatar_small);
            rankView = (TextView) findView(R.id.tv_rank);
            titleView = (TextView) findView(R.id.tv_title);
            usernameView = (TextView) findView(R.id.tv_username);
            thumbsUpView = (NumberTextView) findView(R.id.ntv_thumbsup_num);
            previewVolumeView = (NumberTextView) findView(R.id.ntv_preview_volume);
            NumberTextView previewPriceView = (NumberTextView) findView(R.id.ntv_preview_price);
        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResGoodsLiveRanks.Rank. A null item leaves every view in the row
            // unchanged.
            ResGoodsLiveRanks.Rank resData = (ResGoodsLiveRanks.Rank) data;
            if (resData != null) {
                // The cover thumbnail is loaded with 5 as the rounding value, all corner flags
                // true, and goods_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, resData.getThumPic(), R.drawable.goods_error, picView, 5, true, true, true, true);
                StringBuilder builder = new StringBuilder();
                // appendSum writes into builder, and builder's text is shown in rankView. Its
                // return value is what the branches below compare.
                int sum = RankTextUtil.appendSum(position, 1, builder, "");
                rankView.setText(builder.toString());
                // A return of 1, 2 or 3 gets a dedicated badge and color. Any other value under
                // 10, including 0 or negatives, gets num_bg_more. Only values of 10 or more get
                // shape_bg_gray_f8f8f8_5. For example, 2 gives num_bg_2 with cl_fd7f2c, and 15
                // gives the gray shape with cl_666666.
                if (sum == 1) {
                    rankImageView.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context, R.color.cl_1779ff, rankView);
                } else if (sum == 2) {
                    rankImageView.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, rankView);
                } else if (sum == 3) {
                    rankImageView.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context, R.color.cl_09d2a0, rankView);
                } else if (sum < 10) {
                    rankImageView.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankView);
                } else {
                    rankImageView.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, rankView);
                }
                // The streamer logo goes into the small avatar view with expert_error as its
                // placeholder. This is separate from the cover loaded into picView.
                GlideUtils.loadImageWithPlaceholder(context, resData.getLogo(), R.drawable.expert_error, avatarView);
                titleView.setText(resData.getTitle());
                usernameView.setText(resData.getNickName());
                // Favorite count and volume both go through AppUtils.formatCountDouble. The
                // leading empty string only makes the value a String.
                thumbsUpView.setText("" + AppUtils.formatCountDouble(resData.getFavoriteCount()));
                previewVolumeView.setText(AppUtils.formatCountDouble(resData.getVolume()));
            }
        }
    }
}
