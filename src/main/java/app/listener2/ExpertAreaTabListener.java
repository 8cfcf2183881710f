package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

import app.base.BaseListAdapter;

public class ExpertAreaTabListener implements BaseListAdapter.ItemClickCallback {
    public final ExpertAreaFragment fragment;

    public ExpertAreaTabListener(ExpertAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i) {
        fragment.categoryAdapter.selectedPosition = i;
        fragment.categoryAdapter.a.b();
        fragment.dropDownMenu.setTabText(fragment.categories.get(i));
        fragment.dateValue = fragment.rankDates.get(i);
        fragment.request.setDate(fragment.dateValue);
        fragment.dropDownMenu.a();
        // i indexes both categories and rankDates, so the two lists must match in length and
        // order. The reload then starts at page 1 with the chosen date.
        fragment.pageIndex = 1;
        fragment.recyclerView.e0(0);
        fragment.request.setPageindex(fragment.pageIndex);
        fragment.loadExperts(false);
    }
}
