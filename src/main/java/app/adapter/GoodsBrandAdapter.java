/*
 * Shows brand ranking rows: a logo or a lettered circle, a rank badge, category tags in a wrapping
 * nested list, and sales, video and live counts. Each holder chooses its badge from the rank
 * returned by RankTextUtil. It builds a fresh tag adapter from the comma-separated categories on
 * every bind. The adapter-wide rangeType sets the period wording of the sales label.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;
import app.util.AppUtils;
import app.util.GlideUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResGoodsBrandRanks;
import com.dorvovik.douyin_android.view.NumberTextView;

import java.util.Arrays;
import java.util.List;

/**
 * 品牌榜单
 */

public class GoodsBrandAdapter extends BaseListAdapter<ResGoodsBrandRanks> {
    public Context context;
    /**
     * 1, 2 and 3 select the day, week and month sales label. Other values leave the label
     * unchanged. The field is read at bind time, so rows already shown need a rebind to pick up a
     * change.
     */
    public int rangeType = 1;


    public GoodsBrandAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GoodsBrandViewHolder(parent, R.layout.item_recycler_goods_brand);
    }

    public class GoodsBrandViewHolder extends BaseViewHolder {
        public ImageView ivPic = findView(R.id.iv_pic);
        public ImageView ivRank = findView(R.id.iv_rank);
        public TextView tvRank = findView(R.id.tv_rank);
        public TextView tvTitle = findView(R.id.tv_title);
        public RecyclerView rvCategories = findView(R.id.mRecyclerView);
        public NumberTextView ntvVolume = findView(R.id.ntv_volume);
        public NumberTextView ntvVideo = findView(R.id.ntv_video);
        public NumberTextView ntvLive = findView(R.id.ntv_live);
        public TextView tvDesc = findView(R.id.tv_desc);
        public TextView tvFirstWord = findView(R.id.tv_firstWord);


        public GoodsBrandViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            ResGoodsBrandRanks item = (ResGoodsBrandRanks) data;
            if (item != null) {
                // The initial-letter overlay is hidden whenever a real logo exists, so a reused
                // row that showed an initial does not keep it on top of the image.
                if (!TextUtils.isEmpty(item.getLogo())) {
                    GlideUtils.loadImageWithPlaceholder(context,item.getLogo(),R.drawable.goods_error,ivPic);
                    tvFirstWord.setVisibility(View.GONE);
                } else {
                    // no logo: a colored circle with the brand's first character on top
                    RequestBuilder<Drawable> cropRequestBuilder = Glide.with(context).load(R.drawable.goods_error).apply(RequestOptions.bitmapTransform(new CircleCrop()));
                    // The circle-cropped goods_error image is passed as the thumbnail, so Glide
                    // shows it while the circle shape resource loads.
                    Glide.with(context).load(R.drawable.shape_circle_fff4ed).apply(RequestOptions.bitmapTransform(new CircleCrop())).thumbnail(cropRequestBuilder).into(ivPic);
                    tvFirstWord.setVisibility(View.VISIBLE);
                    // This path expects a non-null, non-empty brand name, because it takes the
                    // first character directly.
                    tvFirstWord.setText(item.getBrandName().substring(0,1));
                }
                StringBuilder builder = new StringBuilder();
                // Badge tiers match the other ranking lists. The returned ranks 1, 2 and 3 get
                // distinct images and colors, other values under 10 share num_bg_more, and 10 or
                // more get a gray shape.
                int rank = RankTextUtil.appendSum(position, 1, builder, "");
                tvRank.setText(builder.toString());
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
                // When there are no categories, the tag list is cleared.
                if (!TextUtils.isEmpty(item.getCategorys())) {
                    // Spaces are removed before splitting on commas, so "a, b,c" becomes
                    // ["a","b","c"]. Arrays.asList returns a fixed-size list, so the tag adapter
                    // cannot add items to it or remove items from it.
                    List<String> list = Arrays.asList(item.getCategorys().replace(" ", "").split(","));
                    // A new flex layout manager and a new tag adapter are created on each bind, so
                    // a reused row never shows tags left over from its previous brand.
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                    rvCategories.setLayoutManager(layoutManager);
                    BrandTagAdapter adapter = new BrandTagAdapter(context, list);
                    rvCategories.setAdapter(adapter);
                } else {
                    rvCategories.setAdapter(null);
                }
                tvTitle.setText(item.getBrandName());
                // The three counts go through formatCountLong, unlike the ranking lists that use
                // formatCountDouble.
                ntvVolume.setText(AppUtils.formatCountLong(item.getSalesVolume()));
                ntvVideo.setText(AppUtils.formatCountLong(item.getSellVideo()));
                ntvLive.setText(AppUtils.formatCountLong(item.getSellLive()));
                switch (rangeType) {
                    case 1:
                        tvDesc.setText("日销量");
                        break;
                    case 2:
                        tvDesc.setText("周销量");
                        break;
                    case 3:
                        tvDesc.setText("月销量");
                        break;
                }
            }
        }

    }
}
