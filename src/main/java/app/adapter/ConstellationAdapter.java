/*
 * Shows author categories as text chips and highlights one of them: bindData compares each row's
 * position with selectedPosition, and setSelectedPosition stores a new index and rebinds every
 * row.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResAuthorCategory;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

public class ConstellationAdapter extends BaseListAdapter<ResAuthorCategory> {

    public Context context;
    /**
     * Starts at 0, so the first row is highlighted until another is chosen; -1 turns the styling
     * off.
     */
    public int selectedPosition = 0;

    public ConstellationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ConstellationHolder(parent, R.layout.item_constellation_layout);
    }

    public class ConstellationHolder extends BaseViewHolder {
        public TextView text;

        public ConstellationHolder(ViewGroup root, int resId) {
            super(root, resId);
            text = (TextView) findView(butterknife.R.id.text);
        }

        @Override
        public void bindData(Object p, final int position) {
            final ResAuthorCategory data = (ResAuthorCategory) p;
            if (data != null) {
                text.setText(data.getCategoryName());

                // At -1 neither branch runs, so a recycled row keeps the color and background it
                // was last given.
                if (selectedPosition != -1) {
                    if (selectedPosition == position) {
                        TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, text);
                        text.setBackgroundResource(R.drawable.shape_bg_screen_chosen);
                    } else {
                        TextColorUtil.applyTextColor(context, R.color.cl_666666, text);
                        text.setBackgroundResource(R.drawable.uncheck_bg);
                    }
                }
            }
        }
    }


    //设置选中位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding all rows is needed so the old selection is repainted as unselected, not only
        // the new one.
        notifyDataSetChanged();
    }
}
