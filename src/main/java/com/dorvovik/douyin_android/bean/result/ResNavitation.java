/*
 * Reply bean holding three lists of one entry type; each getter returns the stored list itself,
 * not a copy, and every list is null until filled from outside this class.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * The Home navigation from API_GET_NAVITAION: the entries the user selected, and the ranking and
 * function entries on offer.
 */
public class ResNavitation implements Serializable {

    private List<HomeTitleNavigation> selectedNavigation;
    private List<HomeTitleNavigation> rankNavigation;
    private List<HomeTitleNavigation> funcNavigation;

    public List<HomeTitleNavigation> getSelectedNavigation() {
        return selectedNavigation;
    }

    public List<HomeTitleNavigation> getRankNavigation() {
        return rankNavigation;
    }

    public List<HomeTitleNavigation> getFuncNavigation() {
        return funcNavigation;
    }

    /**
     * One navigation entry: id, name, icon (a url, or a drawable id written as text) and whether it
     * is selected.
     */
    public static class HomeTitleNavigation implements Serializable {
        private int id;
        private String name;
        private String icon;
        private boolean select;

        /**
         * The no-argument constructor leaves id at 0, name and icon null and select false.
         * setName, setIcon and setSelect let a caller build an entry or change one in place, but
         * id has no setter, so it keeps whatever value the entry was filled with.
         */
        public HomeTitleNavigation() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
