/*
 * Shows product search results as rows holding a rounded cover image, a title and a price. The
 * adapter only creates holders for the search-goods layout. Each holder casts its item to
 * ResSearch.Product and fills the views, substituting empty text for a missing title. Null items
 * leave the row untouched.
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
import com.dorvovik.douyin_android.bean.result.ResSearch;
import com.dorvovik.douyin_android.view.NumberTextView;

public class SearchGoodsAdapter extends BaseListAdapter<ResSearch.Product> {
    public Context context;


    public SearchGoodsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SearchGoodsViewHolder(parent, R.layout.item_recycler_search_allgoods);
    }


    public class SearchGoodsViewHolder extends BaseViewHolder {
        public ImageView ivPic = findView(R.id.iv_pic);
        public TextView tvName = findView(R.id.tv_name);
        public NumberTextView tvPrice = findView(R.id.tv_price);

        public SearchGoodsViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            ResSearch.Product item = (ResSearch.Product) data;
            if (item != null) {
                // The cover uses a corner value of 10, with goods_error as the fallback drawable.
                GlideUtils.loadRoundedCornersWithPlaceholder(context, item.getLogo(), R.drawable.goods_error, ivPic, 10, true, true, true, true);
                // A null title is cleared to empty text so that a recycled row does not keep the
                // previous product's title.
                if (item.getTitle() != null) {
                    tvName.setText(item.getTitle());
                } else {
                    tvName.setText("");
                }
                // The price is first turned into its decimal string, so 12.0 becomes "12.0", and
                // that string is then passed to trimTrailingZeros. The leading "" only converts
                // the result to text.
                tvPrice.setText("" +  AppUtils.trimTrailingZeros(item.getPrice() + ""));
            }
        }
    }

}
