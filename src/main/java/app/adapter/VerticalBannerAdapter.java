/*
 * Supplies views for a vertically scrolling banner. createView inflates one item layout, and
 * bindView writes a VerticalModel's name and sale text into it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.VerticalModel;
import com.dorvovik.douyin_android.view.VerticalBannerView;

import java.util.List;

/**
 * @Describe 垂直滚动的适配器
 */

public class VerticalBannerAdapter extends BaseBannerAdapter {

	public VerticalBannerAdapter(List data) {
		super(data);
	}

	@Override
	public View createView(VerticalBannerView parent) {
		// Inflated with a null root, so the item's root layout params are not resolved against a
		// parent.
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_view, null);
	}

	@Override
	public void bindView(View view, Object item) {
		// Every item in the data list must be a VerticalModel, or this cast fails.
		VerticalModel data = (VerticalModel) item;
		TextView name = view.findViewById(R.id.vstv_name);
		name.setText(data.getName());

		TextView sale = view.findViewById(R.id.vstv_sale);
		sale.setText(data.getSale());
	}
}
