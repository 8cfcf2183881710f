/*
 * Click handler for one tab of a drop-down menu. Tabs sit at even child indexes of tabBar, and the
 * tab at index i owns content panel i/2. On a click, every tab is walked. Clicking the open tab
 * closes the menu. Otherwise the clicked tab's panel is shown and the tab gets the highlight text
 * color and selected icon. Every other tab gets the normal color and arrow icon, and its panel is
 * hidden.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.DropDownMenu;

public class MenuTabClickListener implements View.OnClickListener {
    public final DropDownMenu menu;
    public final LinearLayout layout;

    public MenuTabClickListener(DropDownMenu menu, LinearLayout layout) {
        this.menu = menu;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        DropDownMenu menu = this.menu;
        LinearLayout tabLayout = this.layout;
        // A step of 2 visits only the even children. The tab at index 4 owns panel 2.
        for (int i = 0; i < menu.tabBar.getChildCount(); i += 2) {
            if (tabLayout == menu.tabBar.getChildAt(i)) {
                // selectedIndex holds the tab-bar index of the open tab, or -1 when none is open.
                // After closeMenu the loop still runs and resets the other tabs.
                if (menu.selectedIndex == i) {
                    menu.closeMenu();
                } else {
                    // Only when nothing was open do the container and mask become visible and play
                    // their enter animations. Switching from one tab to another just swaps which
                    // panel is visible.
                    if (menu.selectedIndex == -1) {
                        menu.contentContainer.setVisibility(View.VISIBLE);

                        Animation animation = AnimationUtils.loadAnimation(menu.getContext(), R.anim.dd_menu_in);
                        menu.contentContainer.setAnimation(animation);

                        menu.maskView.setVisibility(View.VISIBLE);
                        menu.maskView.setAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.dd_mask_in));

                        menu.contentContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    } else {
                        menu.contentContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }

                    // Stored as the tab-bar index, not the panel index, so later clicks compare it
                    // with i directly.
                    menu.selectedIndex = i;
                    ((TextView) (((LinearLayout) menu.tabBar.getChildAt(i)).getChildAt(0))).setTextColor(menu.menuTextColor);
                    ((ImageView) (((LinearLayout) menu.tabBar.getChildAt(i)).getChildAt(1))).setImageDrawable(menu.getResources().getDrawable(menu.selectedIconResId));
                }
            } else {
                ((TextView) (((LinearLayout) menu.tabBar.getChildAt(i)).getChildAt(0))).setTextColor(menu.textColor);
                ((ImageView) (((LinearLayout) menu.tabBar.getChildAt(i)).getChildAt(1))).setImageDrawable(menu.getResources().getDrawable(menu.arrowIconResId));
                menu.contentContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }
}
