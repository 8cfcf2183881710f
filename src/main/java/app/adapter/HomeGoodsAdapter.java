/*
 * Binds the home screen's product list: a rounded product image, the title, a price with trailing
 * zeros trimmed, and the formatted daily sales count. Each holder sets these from a
 * ResDYVolumeRanks.Rank. The holder at position 5 also gets its own fixed width and side margins.
 * The inner holder reads the adapter's context for image loading.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.GlideUtils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResDYVolumeRanks;
import com.dorvovik.douyin_android.view.NumberTextView;

/**
 * 首页商品列表 适配器
 */
public class HomeGoodsAdapter extends BaseListAdapter<ResDYVolumeRanks.Rank> {
    /**
     * Read by the inner holder when loading images through GlideUtils.
     */
    public Context context;

    public HomeGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new HomeGoodsHolder(parent, R.layout.item_recycler_home_goods);
    }

    public class HomeGoodsHolder extends BaseViewHolder {
        public ImageView picView;
        public TextView nameView;
        public NumberTextView priceView;
        public NumberTextView dayNumView;

        public LinearLayout itemLayout;

        public HomeGoodsHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            nameView = (TextView) findView(R.id.tv_name);
            priceView = (NumberTextView) findView(R.id.tv_price);
            dayNumView = (NumberTextView) findView(R.id.tv_day_num);
            itemLayout = (LinearLayout) findView(R.id.ll_item);
        }

        @Override
        public void bindData(Object data, final int position) {
            // The item is cast to ResDYVolumeRanks.Rank. When it is null, nothing in the row is
            // set.
            ResDYVolumeRanks.Rank resData = (ResDYVolumeRanks.Rank) data;
            if (resData != null) {
                // The image is rounded with 10 as the rounding value, all four corner flags true,
                // and goods_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, resData.getLogo(), R.drawable.goods_error, picView, 10, true, true, true, true);
                if (resData.getTitle() != null) {
                    nameView.setText(resData.getTitle());
                } else {
                    nameView.setText("");
                }
                // The price is turned into a String and passed through AppUtils.trimTrailingZeros
                // before it is shown.
                priceView.setText("" + AppUtils.trimTrailingZeros("" + resData.getPrice()));
                // The daily sales increment is formatted and followed by 日销量 (daily sales).
                dayNumView.setText(AppUtils.formatCountDouble(resData.getSale_incr()) + "日销量");
                // Only the item at position 5 is given new layout params: 116dp wide via
                // DensityUtil.dpToPx, wrap-content height, and 10dp margins on the left and right.
                // No other position's params are set here.
                if (position == 5) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(116.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = DensityUtil.dpToPx(10.0F);
                    params.leftMargin = DensityUtil.dpToPx(10.0F);
                    itemLayout.setLayoutParams(params);
                }
            }
        }
    }

}
