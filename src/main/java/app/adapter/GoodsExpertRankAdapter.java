/*
 * Binds product expert ranking rows: a rounded logo, a rank number over a badge, nickname,
 * category, fan count and video count. The rank text comes from RankTextUtil.appendSum using the
 * row's position. The number that call returns picks both the badge drawable and the rank text
 * color. The holder is an inner class, so it reads the adapter's context for image loading,
 * drawables and colors.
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
import com.dorvovik.douyin_android.bean.result.ResGoodsExpertRanks;
import com.dorvovik.douyin_android.view.NumberTextView;

/**
 * 商品达人排行
 */
public class GoodsExpertRankAdapter extends BaseListAdapter<ResGoodsExpertRanks> {
    /**
     * Read by the inner holder for Glide loads, getDrawable calls and TextColorUtil.
     */
    public Context context;

    public GoodsExpertRankAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GoodsExpertRankHolder(parent, R.layout.item_recycler_goods_expert);
    }

    public class GoodsExpertRankHolder extends BaseViewHolder {
        public ImageView picView;
        public ImageView rankImageView;
        public TextView rankView;
        public TextView nameView;
        public TextView categoryView;
        public NumberTextView fansView;
        public NumberTextView worksView;

        public GoodsExpertRankHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            rankImageView = (ImageView) findView(R.id.iv_rank);
            rankView = (TextView) findView(R.id.tv_rank);
            nameView = (TextView) findView(R.id.tv_name);
            categoryView = (TextView) findView(R.id.tv_category);
            fansView = (NumberTextView) findView(R.id.ntv_fans);
            worksView = (NumberTextView) findView(R.id.ntv_works);

        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResGoodsExpertRanks. When it is null, no view in the row is
            // changed.
            ResGoodsExpertRanks resData = (ResGoodsExpertRanks) data;
            if (resData != null) {
                // The logo is loaded with 5 as the rounding value, all four corner flags true, and
                // goods_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, resData.getLogo(), R.drawable.goods_error, picView, 5, true, true, true, true);
                StringBuilder builder = new StringBuilder();
                // appendSum fills builder, whose text becomes rankView's text. It returns the
                // number that the branches below test.
                int sum = RankTextUtil.appendSum(position, 1, builder, "");
                rankView.setText(builder.toString());
                // Returns of 1, 2 and 3 each get their own badge and color. Any other value below
                // 10, including 0 or negatives, gets num_bg_more with cl_666666. Only 10 and above
                // reach the gray shape. For example, 7 picks num_bg_more and 12 picks
                // shape_bg_gray_f8f8f8_5.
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
                nameView.setText(resData.getNickname());
                categoryView.setText(resData.getCategory());
                // The fan count goes through AppUtils.formatCountDouble. The video count is shown
                // as its plain value, turned into a String by the empty-string concatenation.
                fansView.setText(AppUtils.formatCountDouble(resData.getFans_count()));
                worksView.setText("" + resData.getVideo_count());
            }
        }
    }
}
