/*
 * Binds a list of strings as selectable text chips, with one row highlighted. The adapter holds
 * the selected index. Each view holder reads that index at bind time and gives its row either
 * orange text on the chosen background or gray text on the unchecked background.
 * setSelectedPosition stores a new index and rebinds every row, so the highlight moves.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

import com.dorvovik.douyin_android.R;

import java.util.List;

/**
 * 星座选择
 */

public class ConstellationAdapter2 extends BaseListAdapter<String> {
    public Context context;
    /**
     * Starts at 0, so the first item is highlighted before any selection is made. A value of -1
     * turns off all styling in bindData.
     */
    public int selectedPosition = 0;


    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinding every row is what clears the highlight from the previously selected row.
        // Changing only the field would leave it highlighted until that row happens to be rebound.
        notifyDataSetChanged();
    }

    public ConstellationAdapter2(Context context, List<String> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ConstellationViewHolder(parent, R.layout.item_constellation_layout);
    }

    public class ConstellationViewHolder extends BaseViewHolder {
        public TextView tvText = findView(butterknife.R.id.text);

        public ConstellationViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void bindData(Object data, int position) {
            String item = (String) data;
            if (item != null) {
                tvText.setText(item);
                // When the index is -1, neither style is applied, so a reused view keeps whatever
                // color and background it had from its last bind.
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
