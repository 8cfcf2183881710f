/*
 * List adapter that shows each brand string as a tag. It creates one holder per row from the
 * item_flex_brand layout and writes the string into that holder's text view.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;

import java.util.List;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

public class BrandTagAdapter extends BaseListAdapter<String> {

    public BrandTagAdapter(Context context, List<String> items) {
        super(context, items);
    }

    public class BrandTagHolder extends BaseViewHolder {

        public TextView tagText;

        public BrandTagHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            // The id comes from the butterknife library's R class, not the app's own R.
            tagText = (TextView) this.findView(butterknife.R.id.text);
        }

        @Override
        public void bindData(Object item, int position) {
            final String brand = (String) item;
            // A null entry skips setText, so the view keeps whatever text it already had.
            if (brand != null) {
                tagText.setText(brand);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BrandTagHolder(parent, R.layout.item_flex_brand);
    }
}
