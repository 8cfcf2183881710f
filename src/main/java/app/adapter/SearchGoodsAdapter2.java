/*
 * Binds product search results: a rounded product image, the title, and a price with trailing
 * zeros trimmed, all taken from a ResSearchGoods. The inner holder reads the adapter's context
 * when loading the image.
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
import com.dorvovik.douyin_android.bean.result.ResSearchGoods;
import com.dorvovik.douyin_android.view.NumberTextView;

/**
 * 搜索结果商品
 */
public class SearchGoodsAdapter2 extends BaseListAdapter<ResSearchGoods> {
    /**
     * Read by the inner holder for its GlideUtils call.
     */
    public Context context;

    public SearchGoodsAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchGoodsHolder(parent, R.layout.item_recycler_search_goods);
    }

    public class SearchGoodsHolder extends BaseViewHolder {
        public ImageView picView;
        public TextView nameView;
        public NumberTextView priceView;

        public SearchGoodsHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            picView = (ImageView) findView(R.id.iv_pic);
            nameView = (TextView) findView(R.id.tv_name);
            priceView = (NumberTextView) findView(R.id.tv_price);
        }

        @Override
        public void bindData(Object data, int position) {
            // The item is cast to ResSearchGoods. When it is null, none of the row's views is
            // written.
            ResSearchGoods resData = (ResSearchGoods) data;
            if (resData != null) {
                // The image is loaded with 10 as the rounding value, all four corner flags true,
                // and goods_error as the placeholder.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, resData.getProLogo(), R.drawable.goods_error, picView, 10, true, true, true, true);
                if (resData.getProTitle() != null) {
                    nameView.setText(resData.getProTitle());
                } else {
                    nameView.setText("");
                }
                // The price is turned into a String and passed through AppUtils.trimTrailingZeros
                // before display.
                priceView.setText("" + AppUtils.trimTrailingZeros("" + resData.getProPrice()));
            }
        }
    }
}
