/*
 * Lists category names as selectable text items and highlights one of them. The adapter holds
 * selectedIndex, and each holder compares it with its own position while binding. The matching
 * item gets the chosen color and background, and every other item gets the unchecked ones.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.req.GoodsSellerBean;

/**
 * 分类筛选
 */
public class ConstellationAdapter3 extends BaseListAdapter<GoodsSellerBean> {
    public Context context;
    /**
     * Position to highlight. It starts at 0, so the first item begins selected. It is read only
     * inside bindData, so a new value shows on items only as they are bound again.
     */
    public int selectedIndex = 0;

    public ConstellationAdapter3(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ConstellationHolder(parent, R.layout.item_constellation_layout);
    }


    public class ConstellationHolder extends BaseViewHolder {
        public TextView textView;

        public ConstellationHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            textView = (TextView) findView(butterknife.R.id.text);
        }

        @Override
        public void bindData(Object data, int position) {
            // When the item is null, nothing in the row is set.
            GoodsSellerBean itemBean = (GoodsSellerBean) data;
            if (itemBean != null) {
                textView.setText(itemBean.getCategoryName());
                // -1 leaves the item styling untouched
                if (selectedIndex != -1) {
                    // With selectedIndex 2, the item at position 2 gets cl_fd7f2c and
                    // shape_bg_screen_chosen, and every other position gets cl_666666 and
                    // uncheck_bg.
                    if (selectedIndex == position) {
                        TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, textView);
                        textView.setBackgroundResource(R.drawable.shape_bg_screen_chosen);
                    } else {
                        TextColorUtil.applyTextColor(context, R.color.cl_666666, textView);
                        textView.setBackgroundResource(R.drawable.uncheck_bg);
                    }
                }
            }
        }
    }
}
