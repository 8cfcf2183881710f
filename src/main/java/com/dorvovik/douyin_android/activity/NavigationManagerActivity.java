/*
 * Lets the user edit which home navigation entries they keep, using three grids: the selected
 * entries, a ranking list and a function list. When an account id is present, onResume and
 * onNetworkConnected call fetchNavigation, which loads all three lists from the server into their
 * adapters. Tapping the title item of the first grid turns on edit mode: every adapter becomes
 * editable, ranking and function entries whose ids are selected get marked, and the confirm button
 * replaces the title. Confirming, or pressing back while editing, calls saveNavigation, which
 * leaves edit mode and posts the ids of selectedNavigations. The click and edit listeners attached
 * in onCreate are each given this activity.
 */
package com.dorvovik.douyin_android.activity;

import app.adapter.HomeEditAdapter;
import app.adapter.HomeManagerAdapter;
import app.adapter.HomeManagerAdapter2;
import app.listener.NavigationAddListener;
import app.listener.NavigationEditListener;
import app.listener.NavigationGridLayoutManager;
import app.listener.NavigationGridLayoutManagerB;
import app.listener.NavigationGridLayoutManagerC;
import app.listener.NavigationItemClickListener;
import app.listener.NavigationSecondaryClickListener;
import app.listener.NavigationSelectListener;
import app.listener.NavigationThirdClickListener;
import app.util.AppUtils;
import app.util.HomeNavHelper;
import app.util.OneKeyLogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.bean.BaseResult;
import com.dorvovik.douyin_android.bean.result.ResNavitation;
import com.dorvovik.douyin_android.bean.result.ResNavitation.HomeTitleNavigation;

import app.base.BaseListAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ellazo.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页导航菜单编辑页
 */
public class NavigationManagerActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.iv_back)
	public ImageView ivBack;
	@BindView(R.id.rv_home_title)
	public RecyclerView rvHomeTitle;
	@BindView(R.id.rv_all_list)
	public RecyclerView rvAllList;
	@BindView(R.id.rv_all_fun_list)
	public RecyclerView rvAllFunList;
	@BindView(R.id.tv_sure)
	public TextView tvSure;

	public HomeManagerAdapter homeTitleAdapter;
	public HomeEditAdapter allListAdapter;
	public HomeManagerAdapter2 funListAdapter;
	/**
	 * Ids from this list are what saveNavigation sends, and entries in the other two lists with
	 * matching ids are marked selected when edit mode starts.
	 */
	public List<HomeTitleNavigation> selectedNavigations; // 自定义选中
	public List<HomeTitleNavigation> rankNavigations; // 排行
	public List<HomeTitleNavigation> funcNavigations; // 功能
	/**
	 * Set in HomeTitleHolderCallback.bindView, so it refers to the ll_title view of the item bound
	 * most recently; it stays null until the first grid binds an item.
	 */
	public RelativeLayout titleLayout;
	/**
	 * Shared by the back button and the confirm button: while true, back saves instead of closing
	 * the screen.
	 */
	public boolean editMode = false;

	/**
	 * Requests the navigation lists with no parameters and refreshes the three adapters from the
	 * response; the callbacks run on whatever thread the presenter delivers them on.
	 */
	public final void fetchNavigation() {
		ApiCallback apiCallback = new ApiCallback() {
			@Override
			public void onError(int errorCode, String errorMsg) {
				showError(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(String responseBean) {
				try {
					// A body that is not JSON throws JSONException here, which the catch below
					// only prints, so the lists stay as they were.
					int code = new JSONObject(responseBean).optInt("code");
					String msg = new JSONObject(responseBean).optString("msg");
					String data = new JSONObject(responseBean).optString("data");
					// For codes 1006 and 1010 the one-key login prompt is shown, and the main
					// activity's selectTab is called with its current active tab index and 0.
					if (code == 1006||code == 1010) {
						OneKeyLogin.showOneKeyLogin(NavigationManagerActivity.this, code);
						MainActivity.instance.selectTab(MainActivity.activeTabIndex, 0);
					} else if (code == 0 && !TextUtils.isEmpty(data)) {
						// The anonymous TypeToken subclass keeps the generic
						// BaseResult<ResNavitation> type at runtime, so Gson can build the nested
						// data object instead of a plain map.
						BaseResult<ResNavitation> resNavitation = new Gson().fromJson(responseBean, new TypeToken<BaseResult<ResNavitation>>() {
						}.getType());
						ResNavitation navitation = resNavitation.getData();
						if (navitation != null) {
							selectedNavigations = navitation.getSelectedNavigation();
							rankNavigations = navitation.getRankNavigation();
							funcNavigations = navitation.getFuncNavigation();
							// The three fields above are always overwritten. The title adapter is
							// only given the selected list when it is non-null; the rank and
							// function adapters always receive their new lists.
							if (selectedNavigations != null) {
								homeTitleAdapter.dataList = selectedNavigations;
								homeTitleAdapter.notifyDataSetChanged();
							}
							allListAdapter.dataList = rankNavigations;
							allListAdapter.notifyDataSetChanged();
							funListAdapter.dataList = funcNavigations;
							funListAdapter.notifyDataSetChanged();
						}
					} else {
						AppUtils.showToastView(NavigationManagerActivity.this,msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(IOException exception) {

			}
		};
		presenter.getAsync(presenter.prefs.getApiUrl("API_GET_NAVITAION"), new HashMap<>(), apiCallback);
	}

	/**
	 * Leaves edit mode before the request is sent: editable flags are cleared and the title comes
	 * back, whatever the server later answers. The body is the list's toString form, so selected
	 * ids 3 and 7 go as "[3, 7]", and an empty or null selection goes as "[]".
	 */
	public final void saveNavigation() {
		editMode = false;
		titleLayout.setVisibility(View.VISIBLE);
		tvSure.setVisibility(View.GONE);
		List<Integer> selected = new ArrayList<>();
		homeTitleAdapter.editable = editMode;
		allListAdapter.editable = editMode;
		funListAdapter.editable = editMode;
		if (selectedNavigations != null && selectedNavigations.size() > 0) {
			for (HomeTitleNavigation selectedNavigation : selectedNavigations) {
				selected.add(selectedNavigation.getId());
			}
		}
		// Redraws every grid so the items drop their edit-mode look.
		homeTitleAdapter.notifyDataSetChanged();
		allListAdapter.notifyDataSetChanged();
		funListAdapter.notifyDataSetChanged();
		ApiCallback callback = new ApiCallback() {
			@Override
			public void onError(int errorCode, String errorMsg) {
				showError(errorCode, errorMsg);
			}

			@Override
			public void onFailure(IOException exception) {
				AppUtils.showToastView(NavigationManagerActivity.this, "编辑失败");
			}

			// Only codes 1006 and 1010 get a response here, both by showing the one-key login; a
			// success code changes nothing on screen.
			@Override
			public void onSuccess(String responseBody) {
				BaseResult result = new Gson().fromJson(responseBody, BaseResult.class);
				switch (result.getCode()) {
					case 1006:
						OneKeyLogin.showOneKeyLogin(NavigationManagerActivity.this, result.getCode());
						break;
					case 1010:
						OneKeyLogin.showOneKeyLogin(NavigationManagerActivity.this, result.getCode());
						break;
				}
			}
		};
		presenter.postAsync(presenter.prefs.getApiUrl("API_SET_NAVITAION"), selected.toString(), new HashMap<>(), callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				// The first back press while editing saves and leaves edit mode, and a second back
				// press closes the screen.
				if (editMode) {
					saveNavigation();
				} else {
					finish();
				}
				break;

			case R.id.tv_sure:
				saveNavigation();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_titlemanager);
		ButterKnife.bind(this);
		ivBack.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		// A single helper instance is passed to the click listeners of all three grids.
		HomeNavHelper helper = new HomeNavHelper();
		// All three grids use four columns, each through its own layout manager class that is also
		// given this activity.
		NavigationGridLayoutManager layoutManager = new NavigationGridLayoutManager(this, this, 4);
		rvHomeTitle.setLayoutManager(layoutManager);
		homeTitleAdapter = new HomeManagerAdapter(this);
		// Only the first grid gets a holder callback, which is where the title item's edit-mode
		// click is wired.
		homeTitleAdapter.setHolderCallback(new HomeTitleHolderCallback());
		rvHomeTitle.setAdapter(homeTitleAdapter);
		homeTitleAdapter.setOnItemClickListener(new NavigationItemClickListener(this, helper));
		homeTitleAdapter.navigationListener = new NavigationEditListener(this);
		NavigationGridLayoutManagerB layoutManagerB = new NavigationGridLayoutManagerB(this, this, 4);
		rvAllList.setLayoutManager(layoutManagerB);
		allListAdapter = new HomeEditAdapter(this);
		rvAllList.setAdapter(allListAdapter);
		allListAdapter.setOnItemClickListener(new NavigationSecondaryClickListener(this, helper));
		allListAdapter.listener = new NavigationAddListener(this);
		NavigationGridLayoutManagerC layoutManagerC = new NavigationGridLayoutManagerC(this, this, 4);
		rvAllFunList.setLayoutManager(layoutManagerC);
		funListAdapter = new HomeManagerAdapter2(this);
		rvAllFunList.setAdapter(funListAdapter);
		funListAdapter.setOnItemClickListener(new NavigationThirdClickListener(this, helper));
		funListAdapter.listener = new NavigationSelectListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("首页常用管理");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The lists are loaded only for a signed-in account, and they load again on every resume,
		// so edits not yet saved are replaced by the server's lists.
		if (!TextUtils.isEmpty(getAccountId())) {
			fetchNavigation();
		}
		MobclickAgent.onPageStart("首页常用管理");
	}

	@Override
	public void onNetworkConnected() {
		if (!TextUtils.isEmpty(getAccountId())) {
			fetchNavigation();
		}
	}

	@Override
	public void onNetworkDisconnected() {

	}

	/**
	 * Builds and binds the items of the first grid; each bind hooks the item's ll_title view up to
	 * start edit mode.
	 */
	public class HomeTitleHolderCallback implements BaseListAdapter.ItemHolderCallback {
		@Override
		public View createView(ViewGroup parent) {
			return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_homemanager, null);
		}

		@Override
		public void bindView(View convertView) {
			titleLayout = convertView.findViewById(R.id.ll_title);
			titleLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Edit mode starts here: every adapter becomes editable, and each ranking or
					// function entry sharing an id with a selected entry is marked. For example,
					// selected ids {2, 5} mark a ranking entry with id 5 and a function entry with
					// id 2.
					editMode = true;
					homeTitleAdapter.editable = true;
					allListAdapter.editable = true;
					funListAdapter.editable = true;
					if (selectedNavigations != null && selectedNavigations.size() > 0) {
						for (HomeTitleNavigation selectedNavigation : selectedNavigations) {
							for (HomeTitleNavigation rankNavigation : rankNavigations) {
								if (rankNavigation.getId() == selectedNavigation.getId()) {
									rankNavigation.setSelect(true);
								}
							}
							for (HomeTitleNavigation funcNavigation : funcNavigations) {
								if (funcNavigation.getId() == selectedNavigation.getId()) {
									funcNavigation.setSelect(true);
								}
							}
						}
					}
					homeTitleAdapter.notifyDataSetChanged();
					allListAdapter.notifyDataSetChanged();
					funListAdapter.notifyDataSetChanged();
					// The title is hidden and the confirm button shown; saveNavigation switches
					// them back.
					titleLayout.setVisibility(View.GONE);
					tvSure.setVisibility(View.VISIBLE);
				}
			});
		}
	}
}
