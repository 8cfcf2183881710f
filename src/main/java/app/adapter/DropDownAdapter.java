/*
 * Backs a single-choice drop-down of plain strings, given as a list at construction: each row
 * shows its text, and the row whose position equals selectedPosition gets the highlight color and
 * a visible check icon.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

public class DropDownAdapter extends BaseListAdapter<String> {

    public Context context;
    /**
     * Defaults to the first row; -1 disables the highlight branch, leaving recycled rows as they
     * were last styled.
     */
    public int selectedPosition = 0;

    public DropDownAdapter(Context context, List<String> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new DropDownHolder(parent, R.layout.item_default_drop_down);
    }

    public class DropDownHolder extends BaseViewHolder {


        public TextView text;
        public ImageView checkIcon;

        public DropDownHolder(ViewGroup root, int resId) {
            super(root, resId);
            text = (TextView) findView(butterknife.R.id.text);
            checkIcon = (ImageView) findView(R.id.iv_check);
        }

        @Override
        public void bindData(Object p, int position) {
            final String data = (String) p;
            if (data != null) {
                text.setText(data);

                if (selectedPosition != -1) {
                    if (selectedPosition == position) {
                        TextColorUtil.applyTextColor(context, R.color.cl_fd7f2c, text);
                        checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        TextColorUtil.applyTextColor(context, R.color.cl_888888, text);
                        // INVISIBLE rather than GONE keeps the icon's space, so text in checked
                        // and unchecked rows lines up.
                        checkIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }


    //设置选中位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound so the previously selected one loses its check icon.
        notifyDataSetChanged();
    }
}
