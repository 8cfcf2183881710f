/*
 * Plain value holder that CommonTabLayout reads through the three getters to draw each tab's text
 * and icon.
 */
package app.event;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab entry for Flyco's CommonTabLayout: title and the selected and unselected icon resources.
 */
public class BaseEvent implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    /**
     * The icons are drawable resource ids; the layout shows selectedIcon for the current tab and
     * unselectedIcon for the others.
     */
    public BaseEvent(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
