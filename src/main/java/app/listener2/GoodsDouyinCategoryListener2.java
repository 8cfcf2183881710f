package app.listener2;

import app.recycler.BaseListAdapter;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.GoodsDouyinFragment;

public class GoodsDouyinCategoryListener2 implements BaseListAdapter.ItemClickCallback {
    private final GoodsDouyinFragment fragment;

    public GoodsDouyinCategoryListener2(GoodsDouyinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Taps within 1000 ms of the previous one are dropped.
        if (AppUtils.isFastClick(1000)) return;
        fragment.categoryAdapter.selectedPosition = position;
        fragment.categoryAdapter.a.b();
        fragment.dropDownMenu.setTabText(fragment.categories.get(position).getCategoryName());
        fragment.categoryId = fragment.categories.get(position).getId();
        fragment.dropDownMenu.a();
        // index is reset before requestRankData, so the new category is requested from the first
        // page.
        fragment.index = 1;
        fragment.recyclerView.e0(0);
        fragment.requestRankData(false);
    }
}
