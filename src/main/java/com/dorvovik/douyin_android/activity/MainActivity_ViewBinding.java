/*
 * Connects MainActivity's ButterKnife-annotated fields to their views by looking up each id under
 * the given root view and checking its type. Any view that is missing or of the wrong type makes
 * construction fail. unbind reverses this by clearing every field and the stored activity
 * reference.
 */
package com.dorvovik.douyin_android.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovik.douyin_android.R;
import com.dorvovik.douyin_android.view.TabIconView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View source) {
    this.activity = activity;
    // The quoted field description appears in the error raised when the view is missing or has the
    // wrong type.
    activity.navHostFragmentActivityMain = Utils.findRequiredViewAsType(source, R.id.nav_host_fragment_activity_main, "field 'navHostFragmentActivityMain'", FrameLayout.class);
    activity.tabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabHome'", TabIconView.class);
    activity.tabExpert = Utils.findRequiredViewAsType(source, R.id.tab_expert, "field 'tabExpert'", TabIconView.class);
    activity.tabLive = Utils.findRequiredViewAsType(source, R.id.tab_live, "field 'tabLive'", TabIconView.class);
    activity.tabGoods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tabGoods'", TabIconView.class);
    activity.tabUser = Utils.findRequiredViewAsType(source, R.id.tab_user, "field 'tabUser'", TabIconView.class);
    activity.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind throws instead of clearing the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.navHostFragmentActivityMain = null;
    activity.tabHome = null;
    activity.tabExpert = null;
    activity.tabLive = null;
    activity.tabGoods = null;
    activity.tabUser = null;
    activity.navView = null;
  }
}
