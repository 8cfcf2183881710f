package app.listener2;

import com.dorvovik.douyin_android.fragment.ExpertFragment;

public class ExpertTabSelectListener implements t3.b_2 {

    public final ExpertFragment fragment;

    public ExpertTabSelectListener(ExpertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(int position) {
        // The search text is cleared on every tab change. Positions outside 0–2 reset no menu.
        fragment.searchView.setTextStr("");
        switch (position) {
            case 0:
                fragment.fansFragment.resetFilterMenu();
                break;
            case 1:
                fragment.areaFragment.resetMenu();
                break;
            case 2:
                fragment.blueVFragment.resetFilterMenu();
                break;
        }
    }

    @Override
    public void a(int position) {
    }
}
