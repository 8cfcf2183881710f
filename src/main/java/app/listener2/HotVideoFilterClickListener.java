/*
 * Resets every hot-video filter when clicked, unless AppUtils.isFastClick(1000) flags the click.
 * It closes the dropdown and returns to page 1 at the top of the list. It then puts both pager
 * adapters, the fragment's avatar adapter and the check box back to their first or unchecked state
 * before calling fragment.resetFilters().
 */
package app.listener2;

import android.view.View;
import android.widget.CheckBox;

import app.adapter.ConstellationAdapter2;
import app.util.AppUtils;
import com.dorvovik.douyin_android.fragment.HotVideoFragment;

/**
 * 筛选
 */
public class HotVideoFilterClickListener implements View.OnClickListener {

    public final HotVideoFragment fragment;
    /**
     * These two adapters and the check box are passed in at construction, because they are not
     * read from the fragment like avatarAdapter is.
     */
    public final ConstellationAdapter2 firstPager, secondPager;
    public final CheckBox checkBox;

    public HotVideoFilterClickListener(HotVideoFragment fragment, ConstellationAdapter2 firstPager, ConstellationAdapter2 secondPager, CheckBox checkBox) {
        this.fragment = fragment;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick(1000)) {
            return;
        }
        fragment.dropDownMenu.closeMenu();
        // pageIndex is set to 1 and the list scrolled up before resetFilters runs, so whatever it
        // loads starts from the first page.
        fragment.pageIndex = 1;
        fragment.recyclerView.scrollToPosition(0);
        //重置筛选条件
        firstPager.setSelectedPosition(0);
        secondPager.setSelectedPosition(0);
        fragment.avatarAdapter.setSelectedPosition(0);
        checkBox.setChecked(false);
        fragment.resetFilters();
    }
}
