/*
 * Binds shop ranking rows: the shop logo, a rank number over a badge, the shop title, a nested
 * list of category tags, and formatted volume, sales and associated-author counts.
 * RankTextUtil.appendSum builds the rank text from the row's position, and its return value picks
 * the badge and the rank color. Category tags are split out of one string on every bind and shown
 * in a nested RecyclerView. That nested view gets a Flexbox layout and a BrandTagAdapter.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResGoodsShopRanks;
import com.dorvovik.douyin_android.view.NumberTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 商品店铺排行
 */
public class GoodsShopRankAdapter extends BaseListAdapter<ResGoodsShopRanks.Shop> {
    /**
     * Read by the inner holder for image loading, drawables, colors and the nested list's layout
     * manager and adapter.
     */
    public Context context;

    public GoodsShopRankAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GoodsShopRankHolder(parent, R.layout.item_recycler_goods_shop);
    }

    public class GoodsShopRankHolder extends BaseViewHolder {
        public ImageView picView;
        public ImageView rankImageView;
        public TextView rankView;
        public TextView titleView;
        public RecyclerView categoriesView;
        public NumberTextView volumeView;
        public NumberTextView salesView;
        public NumberTextView expertView;

        public GoodsShopRankHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            rankImageView = (ImageView) findView(R.id.iv_rank);
            rankView = (TextView) findView(R.id.tv_rank);
            titleView = (TextView) findView(R.id.tv_title);
            // A nested RecyclerView inside the row that holds the shop's category tags.
            categoriesView = (RecyclerView) findView(R.id.mRecyclerView);
            volumeView = (NumberTextView) findView(R.id.ntv_volume);
            salesView = (NumberTextView) findView(R.id.ntv_sales);
            expertView = (NumberTextView) findView(R.id.ntv_expert);
        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResGoodsShopRanks.Shop. If it is null, nothing in the row is
            // set.
            ResGoodsShopRanks.Shop resData = (ResGoodsShopRanks.Shop) data;
            if (resData != null) {
                GlideUtils.loadImageWithPlaceholder(context, resData.getShopLogo(), R.drawable.shop_error, picView);
                StringBuilder builder = new StringBuilder();
                // The builder text filled by appendSum becomes the rank label. The number it
                // returns feeds the badge choice.
                int sum = RankTextUtil.appendSum(position, 1, builder, "");
                rankView.setText(builder.toString());
                // 1, 2 and 3 each get their own badge and color. Other values below 10, including
                // 0 or negatives, share num_bg_more. Values of 10 and up get
                // shape_bg_gray_f8f8f8_5. For example, 3 yields num_bg_3 with cl_09d2a0, and 10
                // yields the gray shape.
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
                // Category names arrive as one comma-separated string. Spaces are removed before
                // splitting, so "A, B ,C" gives ["A", "B", "C"]. A null or empty string clears
                // categoriesView.
                if (!TextUtils.isEmpty(resData.getCategoryNames())) {
                    // Arrays.asList returns a fixed-size list backed by the split array, and that
                    // list goes straight to BrandTagAdapter.
                    List<String> strings = Arrays.asList(resData.getCategoryNames().replace(" ", "").split(","));
                    // A new FlexboxLayoutManager and BrandTagAdapter are made on every bind. Both
                    // branches replace the nested adapter, so a reused row never keeps the
                    // previous shop's tags.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                    categoriesView.setLayoutManager(flexboxLayoutManager);
                    BrandTagAdapter brandTagAdapter = new BrandTagAdapter(context, strings);
                    categoriesView.setAdapter(brandTagAdapter);
                } else {
                    categoriesView.setAdapter(null);
                }
                titleView.setText(resData.getShopTitle());
                // Volume and associated-author counts use AppUtils.formatCountLong. The sales
                // amount uses formatCountDouble.
                volumeView.setText(AppUtils.formatCountLong(resData.getVolume()));
                salesView.setText(AppUtils.formatCountDouble(resData.getAmount()));
                expertView.setText(AppUtils.formatCountLong(resData.getAssociatedAuthor()));
            }
        }
    }
}
