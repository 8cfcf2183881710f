/*
 * Confirms the area filter: writes the chosen place into tab 3 of the drop-down menu, reloads
 * experts, then closes the menu.
 */
package app.listener2;

import android.view.View;

import com.dorvovik.douyin_android.fragment.ExpertAreaFragment;

public class ExpertAreaConfirmListener implements View.OnClickListener {
  public final ExpertAreaFragment fragment;

  public ExpertAreaConfirmListener(ExpertAreaFragment f) {
    this.fragment = f;
  }

  @Override
  public void onClick(View v) {
    // Only the exact string 北京 shows the province alone; every other province is joined to
    // selectedCity with a hyphen.
    if ("北京".equals(fragment.selectedProvince)) {
      fragment.dropDownMenu.updateTabText(3, fragment.selectedProvince);
    } else {
      fragment.dropDownMenu.updateTabText(3, fragment.selectedProvince + "-" + fragment.selectedCity);
    }

    fragment.loadExperts(false);
    fragment.dropDownMenu.closeMenu();
  }
}
