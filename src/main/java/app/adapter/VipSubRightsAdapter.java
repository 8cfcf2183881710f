package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResVipRights;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

/**
 * @Describe 服务权益 列表适配器
 */

public class VipSubRightsAdapter extends BaseListAdapter<ResVipRights.VipRights> {

	public VipSubRightsAdapter(Context context){
		super(context);
	}

	@Override
	public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new RightsChildHolder(parent, R.layout.item_rights_child);
	}

	/**
	 * Holder for one right inside a module. It shows a tick, a cross or a text limit.
	 */
	public class RightsChildHolder extends BaseViewHolder {

		public TextView subNameText;
		public ImageView trueIcon;
		public ImageView falseIcon;
		public TextView limitText;

		public RightsChildHolder(ViewGroup parent, int resId) {
			super(parent, resId);

			subNameText = (TextView)findView(R.id.tv_sub_name);
			trueIcon = (ImageView)findView(R.id.iv_true);
			falseIcon = (ImageView)findView(R.id.iv_false);
			limitText = (TextView)findView(R.id.tv_limit);
		}

		@Override
		public void bindData(Object item,int position) {

			ResVipRights.VipRights bean = (ResVipRights.VipRights) item;
			if (bean == null) {
				return;
			}

			// The right's name comes from getModuleName, the same getter the parent rows use for
			// their titles.
			subNameText.setText(bean.getModuleName());

			// A null permission is switched on as empty text. Matching is exact
			// and case-sensitive: only "true" and "false" get icons, and any other text is shown
			// as it stands in limitText. Each branch sets all three visibilities so a recycled row
			// loses the previous item's icon.
			switch (bean.getPermission() == null ? "" : bean.getPermission()) {
				case "true":
					trueIcon.setVisibility(View.VISIBLE);
					falseIcon.setVisibility(View.GONE);
					limitText.setVisibility(View.GONE);
					break;
				case "false":
					falseIcon.setVisibility(View.VISIBLE);
					trueIcon.setVisibility(View.GONE);
					limitText.setVisibility(View.GONE);
					break;
				default:
					limitText.setVisibility(View.VISIBLE);
					limitText.setText(bean.getPermission());
					trueIcon.setVisibility(View.GONE);
					falseIcon.setVisibility(View.GONE);
					break;
			}
		}
	}
}
