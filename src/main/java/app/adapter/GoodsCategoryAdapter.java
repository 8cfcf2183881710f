/*
 * Binds product categories as selectable text chips, using the same chip layout and the same two
 * styles as the string-based constellation list. The adapter keeps one selected index, and each
 * holder compares its position with that index at bind time to choose the orange chosen style or
 * the gray unchecked style. setSelectedPosition updates the index and rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResGoodsCategory;

/**
 * 商品分类
 */

public class GoodsCategoryAdapter extends BaseListAdapter<ResGoodsCategory> {
    public Context context;
    /**
     * Defaults to 0, so the first category appears selected initially. Setting -1 makes bindData
     * skip styling altogether.
     */
    public int selectedPosition = 0;


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding the whole list is needed so that the previously selected row goes back to the
        // unchecked style.
        notifyDataSetChanged();
    }

    public GoodsCategoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new GoodsCategoryViewHolder(parent, R.layout.item_constellation_layout);
    }

    public class GoodsCategoryViewHolder extends BaseViewHolder {
        public TextView tvText = findView(butterknife.R.id.text);

        public GoodsCategoryViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            ResGoodsCategory item = (ResGoodsCategory) data;
            if (item != null) {
                // Only the category name is shown.
                tvText.setText(item.getCategoryName());
                // At -1, neither style is applied, so a recycled chip keeps its previous color and
                // background.
                if (selectedPosition != -1) {
                    if (selectedPosition == position) {
                        TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, tvText);
                        tvText.setBackgroundResource(R.drawable.shape_bg_screen_chosen);
                    } else {
                        TextColorUtil.applyTextColor(context, R.color.cl_666666, tvText);
                        tvText.setBackgroundResource(R.drawable.uncheck_bg);
                    }
                }
            }
        }
    }

}
