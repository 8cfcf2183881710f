/*
 * Groups permission entries into six named lists, each holding VipRights nodes. Each node can nest
 * further nodes through subList, so every list is the root level of a tree. Getters return the
 * stored list references and setters store the references passed in. A caller's later changes to
 * such a list are therefore seen through this object too. Every list is null until set.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResVipRights implements Serializable {
    /**
     * A null list means it was never set, which is distinct from an empty list. Code iterating
     * these must handle null.
     */
    private List<VipRights> listHalloween;
    private List<VipRights> listfree;
    private List<VipRights> listplusvip;
    private List<VipRights> listsvip;
    private List<VipRights> listsvipPersonal;
    private List<VipRights> listvip;

    public List<VipRights> getListHalloween() {
        return listHalloween;
    }

    public List<VipRights> getListfree() {
        return listfree;
    }

    public List<VipRights> getListplusvip() {
        return listplusvip;
    }

    public List<VipRights> getListsvip() {
        return listsvip;
    }

    public List<VipRights> getListsvipPersonal() {
        return listsvipPersonal;
    }

    public List<VipRights> getListvip() {
        return listvip;
    }

    public void setListHalloween(List<VipRights> listHalloween) {
        this.listHalloween = listHalloween;
    }

    public void setListfree(List<VipRights> listfree) {
        this.listfree = listfree;
    }

    public void setListplusvip(List<VipRights> listplusvip) {
        this.listplusvip = listplusvip;
    }

    public void setListsvip(List<VipRights> listsvip) {
        this.listsvip = listsvip;
    }

    public void setListsvipPersonal(List<VipRights> listsvipPersonal) {
        this.listsvipPersonal = listsvipPersonal;
    }

    public void setListvip(List<VipRights> listvip) {
        this.listvip = listvip;
    }

    /**
     * VipRights is a non-static inner class, so each instance holds a hidden reference to an
     * enclosing ResVipRights. Creating one from outside needs that outer object, as in outer.new
     * VipRights(). Serializing a VipRights also writes out its enclosing ResVipRights.
     */
    public class VipRights implements Serializable {
        private String               cycle;

        private String               icon;

        private int                  id;

        private int                  isMenu;

        private int                  limitType;

        private String               moduleName;

        private int                  numberofvisits;

        /**
         * Because this is a primitive boolean, its getter is isOwner, and bean introspection
         * reports the property as owner. It is false until set.
         */
        private boolean              owner;

        private int                  ownerMinLevel;

        private String               path;

        private String               permission;

        /**
         * sort is only stored. This class never reorders subList or the outer lists, so their
         * order is whatever the supplied List holds.
         */
        private int                  sort;

        /**
         * subList has the same element type as its parent, so the nodes form a tree of any depth.
         * A recursive walk ends where subList is null or empty, and nothing here prevents a node
         * from being placed inside its own subList.
         */
        private List<VipRights> subList;

        private int                  topNum;

        private int                  vipLevel;

        public String getCycle() {
            return cycle;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public int getIsMenu() {
            return isMenu;
        }

        public int getLimitType() {
            return limitType;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getNumberofvisits() {
            return numberofvisits;
        }

        public int getOwnerMinLevel() {
            return ownerMinLevel;
        }

        public String getPath() {
            return path;
        }

        public String getPermission() {
            return permission;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Returns the stored reference, so adding to or removing from the result changes this
         * node's children directly.
         */
        public List<VipRights> getSubList() {
            return subList;
        }

        public int getTopNum() {
            return topNum;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public boolean isOwner() {
            return owner;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsMenu(int isMenu) {
            this.isMenu = isMenu;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setNumberofvisits(int numberofvisits) {
            this.numberofvisits = numberofvisits;
        }

        public void setOwner(boolean owner) {
            this.owner = owner;
        }

        public void setOwnerMinLevel(int ownerMinLevel) {
            this.ownerMinLevel = ownerMinLevel;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Stores the given list reference, not a copy, so the caller and this node share it
         * afterwards.
         */
        public void setSubList(List<VipRights> subList) {
            this.subList = subList;
        }

        public void setTopNum(int topNum) {
            this.topNum = topNum;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
