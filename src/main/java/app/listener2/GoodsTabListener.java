package app.listener2;

import com.dorvovik.douyin_android.fragment.GoodsFragment;

import t3.b_2;

/**
 * Reacts to tab changes on the goods page.
 */
public class GoodsTabListener implements b_2{

    private final GoodsFragment fragment;

    public GoodsTabListener(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position) {
    }

    @Override
    public void b(int position) {
        // Clears the search text before any reload, even for positions outside 0–3. Those
        // positions reload nothing.
        fragment.searchView.setTextStr("");
        switch (position) {
            // Positions 0–3 map in order to the douyin, live, brand and shop fragments.
            case 0:
                fragment.douyinFragment.reload();
                break;
            case 1:
                fragment.liveFragment.reload();
                break;
            case 2:
                fragment.brandFragment.reload();
                break;
            case 3:
                fragment.shopFragment.reload();
                break;
            default:
                break;
        }
    }
}
