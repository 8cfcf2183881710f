/*
 * Lists member-rights modules. Each parent row shows a module name and hosts a nested
 * RecyclerView, filled with that module's sub-list through its own VipSubRightsAdapter.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.result.ResVipRights;

import app.base.BaseListAdapter;
import app.base.BaseViewHolder;

/**
 * @Describe 会员服务权益 列表
 */

public class VipRightsAdapter extends BaseListAdapter<ResVipRights.VipRights> {

	public Context context;

	public VipRightsAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		return new RightsParentHolder(parent, R.layout.item_rights_parent);
	}

	/**
	 * Overwritten by every bindData call, so it refers only to the sub-adapter of the most
	 * recently bound row.
	 */
	public VipSubRightsAdapter subAdapter;

	public class RightsParentHolder extends BaseViewHolder {

		public TextView parentTitleText;
		public RecyclerView subList;

		public RightsParentHolder(ViewGroup parent, int resId) {
			super(parent, resId);
			parentTitleText = (TextView) findView(R.id.tv_parent_title);
			subList = (RecyclerView) findView(R.id.rv_sublist);
		}

		@Override
		public void bindData(Object item,int position) {

			ResVipRights.VipRights bean = (ResVipRights.VipRights) item;
			if (bean == null) {
				return;
			}
			parentTitleText.setText(bean.getModuleName());

			// A new layout manager and sub-adapter are created on each bind. The sub-list is
			// handed over by reference through the public dataList field before the adapter is set
			// on the nested list.
			LinearLayoutManager layoutManager = new LinearLayoutManager(context);
			subList.setLayoutManager(layoutManager);
			subAdapter = new VipSubRightsAdapter(context);
			subAdapter.dataList = bean.getSubList();
			subList.setAdapter(subAdapter);
		}
	}
}
