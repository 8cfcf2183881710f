/*
 * Shows ranked goods rows with a cover image, a rank badge, a seller icon, the title, the price,
 * the visitor and sales counts, and the commission rate. Each holder derives the badge from the
 * rank returned by RankTextUtil for its position. It picks the seller icon from the item's source
 * id. The period wording of the count labels comes from the adapter-wide rangeType field, which
 * the caller sets and each bind reads.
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
import com.dorvovik.douyin_android.bean.result.ResDYVolumeRanks;
import com.dorvovik.douyin_android.view.NumberTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DouyinVolumeRankAdapter extends BaseListAdapter<ResDYVolumeRanks.Rank> {
    public Context context;
    /**
     * 1 selects daily labels, 2 weekly and 3 monthly; any other value leaves the labels as they
     * already were. The field is read only in bindData, so rows already on screen keep their old
     * labels until they are rebound.
     */
    public int rangeType = 1;


    public DouyinVolumeRankAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new DouyinVolumeRankViewHolder(parent, R.layout.item_recycler_goods_douyin);
    }


    public class DouyinVolumeRankViewHolder extends BaseViewHolder {
        public ImageView ivPic = findView(R.id.iv_pic);
        public ImageView ivRank = findView(R.id.iv_rank);
        public ImageView ivSeller = findView(R.id.iv_seller);
        public TextView tvRank = findView(R.id.tv_rank);
        public TextView tvTitle = findView(R.id.tv_title);

        public NumberTextView ntvPrice = findView(R.id.ntv_price);
        public NumberTextView ntvBrowse = findView(R.id.ntv_browse);
        public TextView tvBrowse = findView(R.id.tv_browse);
        public NumberTextView ntvOrder = findView(R.id.ntv_order);
        public TextView tvOrder = findView(R.id.tv_order);
        public NumberTextView ntvRate = findView(R.id.ntv_rate);

        public DouyinVolumeRankViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            ResDYVolumeRanks.Rank item = (ResDYVolumeRanks.Rank) data;
            if (item != null) {
                // The logo is loaded with goods_error as the fallback drawable.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, item.getLogo(), R.drawable.goods_error, ivPic, 5, true, true, true, true);
                StringBuilder builder = new StringBuilder();
                // appendSum writes the rank text for this position into builder. Its return value,
                // not position, decides the badge and color below.
                int rank = RankTextUtil.appendSum(position, 1, builder, "");
                tvRank.setText(builder.toString());
                // Badge tiers: ranks 1, 2 and 3 each get their own image and color. Any other
                // value below 10, including zero or negatives, gets num_bg_more with gray text.
                // Ranks of 10 and above get a plain gray shape.
                if (rank == 1) {
                    ivRank.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context, R.color.cl_1779ff, tvRank);
                } else if (rank == 2) {
                    ivRank.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, tvRank);
                } else if (rank == 3) {
                    ivRank.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context, R.color.cl_09d2a0, tvRank);
                } else if (rank < 10) {
                    ivRank.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, tvRank);
                } else {
                    ivRank.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
                    TextColorUtil.applyTextColor(context, R.color.cl_666666, tvRank);
                }
                // A source id outside 0–5 matches no case, so a reused view keeps the seller icon
                // from its previous item.
                switch (item.getSource_id()) {
                    case 1:
                        ivSeller.setImageResource(R.mipmap.ic_seller_tb);
                        break;
                    case 2:
                        ivSeller.setImageResource(R.mipmap.ic_seller_dy);
                        break;
                    case 0:
                        ivSeller.setImageResource(R.mipmap.ic_seller_jd);
                        break;
                    case 3:
                        ivSeller.setImageResource(R.mipmap.ic_seller_tm);
                        break;
                    case 4:
                        ivSeller.setImageResource(R.mipmap.ic_seller_sn);
                        break;
                    case 5:
                        ivSeller.setImageResource(R.mipmap.ic_seller_kl);
                        break;
                }
                // A null title is written as empty text so that a reused row does not show the
                // previous item's title.
                if (item.getTitle() != null) {
                    tvTitle.setText(item.getTitle());
                } else {
                    tvTitle.setText("");
                }
                // The price is shown as its plain string form, with no rounding or trimming.
                ntvPrice.setText("" + item.getPrice());
                ntvBrowse.setText(AppUtils.formatCountDouble(item.getPv_incr()));
                ntvOrder.setText(AppUtils.formatCountDouble(item.getSale_incr()));
                // A commission rate of exactly zero is shown as the "--" placeholder instead of
                // "0.0%".
                if (item.getCommission_rate() == 0) {
                    ntvRate.setText("--");
                } else {
                    // The "0.0%" pattern multiplies by 100 and keeps one decimal, so a rate of 0.2
                    // is shown as "20.0%".
                    DecimalFormat df = new DecimalFormat("0.0%");
                    ntvRate.setText(df.format(new BigDecimal(item.getCommission_rate())));
                }

                switch (rangeType) {
                    case 1:
                        tvBrowse.setText("日访客量");
                        tvOrder.setText("日销量");
                        break;
                    case 2:
                        tvBrowse.setText("周访客量");
                        tvOrder.setText("周销量");
                        break;
                    case 3:
                        tvBrowse.setText("月访客量");
                        tvOrder.setText("月销量");
                        break;
                }
            }
        }
    }

}
