/*
 * List adapter for a ranked list of goods. Each row binds the product image, a rank number whose
 * icon and colour depend on the rank, and a source icon. It also binds the title, a single price
 * or a price range, and formatted volume, sales and live counts. The rank is the zero-based
 * position plus one, computed through RankTextUtil.appendSum.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResLiveGoodsRank;
import com.dorvovik.douyin_android.view.NumberTextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

public class LiveGoodsRankAdapter extends BaseListAdapter<ResLiveGoodsRank.LiveGoodsRank> {
    public Context context;

    public LiveGoodsRankAdapter(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * The view fields are filled in field initializers, which run after super(parent, layoutId)
     * returns.
     */
    public class LiveGoodsRankHolder extends BaseViewHolder {
        public ImageView picView = (ImageView) this.findView(R.id.iv_pic);    //商品图片
        public ImageView rankIcon = (ImageView) this.findView(R.id.iv_rank);    //排名图标
        public TextView rankText = (TextView) this.findView(R.id.tv_rank);      //排名文本
        public ImageView shoppingIcon = (ImageView) this.findView(R.id.iv_shopping);    //商品来源图标
        public TextView titleText = (TextView) this.findView(R.id.tv_title);    //标题文本
        public TextView priceText = (TextView) this.findView(R.id.tv_price);    //价格文本
        public NumberTextView volumeText = (NumberTextView) this.findView(R.id.ntv_volume);    //成交文本
        public NumberTextView salesText = (NumberTextView) this.findView(R.id.ntv_sales);    //销售文本
        public NumberTextView liveText = (NumberTextView) this.findView(R.id.ntv_live);    //直播文本

        public LiveGoodsRankHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bindData(Object item, int position) {
            // A null item leaves every view in the holder as it was.
            final ResLiveGoodsRank.LiveGoodsRank liveGoodsRank = (ResLiveGoodsRank.LiveGoodsRank) item;
            if (liveGoodsRank != null) {
                // Radius 5 with all four corner flags set, and goods_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context,liveGoodsRank.getProLogo(),R.drawable.goods_error,picView,5,true,true,true,true);

                // appendSum(position, 1, ...) returns position + 1; the StringBuilder it fills is
                // thrown away, so only the return value is used. Position 0 shows rank 1.
                rankText.setText(""+ RankTextUtil.appendSum(position,1,new StringBuilder(),""));
                // Each branch recomputes the same rank. Ranks 1, 2 and 3 each get their own
                // background and colour, and ranks 4 to 9 share num_bg_more. Rank 10 and above,
                // starting at position 9, get the plain gray shape.
                if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") ==1 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_1));
                    TextColorUtil.applyTextColor(context,R.color.cl_1779ff,rankText);
                }else if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") ==2 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_2));
                    TextColorUtil.applyTextColor(context,R.color.cl_fd7f2c,rankText);
                }else if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") ==3 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_3));
                    TextColorUtil.applyTextColor(context,R.color.cl_09d2a0,rankText);
                }else if (RankTextUtil.appendSum(position,1,new StringBuilder(),"") < 10 ){
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.num_bg_more));
                    TextColorUtil.applyTextColor(context,R.color.cl_666666,rankText);
                }else {
                    rankIcon.setImageDrawable(context.getDrawable(R.drawable.shape_bg_gray_f8f8f8_5));
                    TextColorUtil.applyTextColor(context,R.color.cl_666666,rankText);
                }

                // A source value outside 0 to 5 matches no case, so the icon keeps whatever image
                // the holder already had.
                switch (liveGoodsRank.getProfrom()){   //商品来源标识 0京东 1淘宝 2抖音 3天猫 4苏宁 5考拉
                    case 0:
                        shoppingIcon.setImageResource(R.mipmap.ic_seller_jd);
                        break;
                    case 1:
                        shoppingIcon.setImageResource(R.mipmap.ic_seller_tb);
                        break;
                    case 2:
                        shoppingIcon.setImageResource(R.mipmap.ic_seller_dy);
                        break;
                    case 3:
                        shoppingIcon.setImageResource(R.mipmap.ic_seller_tm);
                        break;
                    case 4:
                        shoppingIcon.setImageResource(R.mipmap.ic_seller_sn);
                        break;
                    case 5:
                        shoppingIcon.setImageResource(R.mipmap.ic_seller_kl);
                        break;
                        default:
                            break;
                }

                titleText.setText(liveGoodsRank.getProTitle());
                // A positive maximum price shows a range from the live price to the maximum;
                // otherwise only the live price appears. The range's lower bound becomes text
                // through string concatenation, while the upper bound and the single price go
                // through formatCountDouble. All of them then pass through trimTrailingZeros.
                if (liveGoodsRank.getMaxPrice() > 0){
                    priceText.setText(AppUtils.trimTrailingZeros(""+liveGoodsRank.getLivePrice()) +"-"+ AppUtils.trimTrailingZeros(AppUtils.formatCountDouble(liveGoodsRank.getMaxPrice())));
                } else
                    priceText.setText(AppUtils.trimTrailingZeros(AppUtils.formatCountDouble(liveGoodsRank.getLivePrice())));

                // Volume, amount and live count are all shown through formatCountDouble.
                volumeText.setText(AppUtils.formatCountDouble(liveGoodsRank.getVolume()));
                salesText.setText(AppUtils.formatCountDouble(liveGoodsRank.getAmount()));
                liveText.setText(AppUtils.formatCountDouble(liveGoodsRank.getLiveCount()));

            }

        }

    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new  LiveGoodsRankHolder(parent,R.layout.item_recycler_live_goods);
    }
}
