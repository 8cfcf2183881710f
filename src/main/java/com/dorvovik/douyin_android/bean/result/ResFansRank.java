/*
 * Holds one fans ranking result: a list of Fans entries plus a long timeUnix value, each set and
 * read through plain accessors with no validation or derived values. Fans is a non-static inner
 * class, so each entry is tied to an enclosing ResFansRank and must be created through one, as in
 * rank.new Fans(). Both classes implement Serializable, and an inner-class instance keeps a hidden
 * reference to its outer object, so serializing a Fans also writes the ResFansRank it belongs to.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field makes earlier serialized copies fail to deserialize.
 */
public class ResFansRank implements Serializable {
    /**
     * Null until setList is called. The getter hands back this same list object, so changes a
     * caller makes to it are seen by every holder of this bean.
     */
    private List<Fans> list;
    /**
     * Zero until set. Nothing links it to the entries in list, so the two are assigned separately.
     */
    private long timeUnix;

    public List<Fans> getList() {
        return list;
    }

    public long getTimeUnix() {
        return timeUnix;
    }

    public void setList(List<Fans> list) {
        this.list = list;
    }

    public void setTimeUnix(long timeUnix) {
        this.timeUnix = timeUnix;
    }

    /**
     * One ranked account. Every field is a primitive or String with no checks: an int left unset
     * reads as 0, the same as a real zero, and a String left unset reads as null.
     */
    public class Fans implements Serializable {
        /**
         * The field name is capitalised while its accessors are getAuthorDetailUrl and
         * setAuthorDetailUrl. Field-based mapping therefore sees AuthorDetailUrl, while JavaBeans
         * introspection sees authorDetailUrl.
         */
        private String AuthorDetailUrl;
        private String authorId;
        private int categoryId;
        private String createDate;
        private int fansDecr;
        private int fansIncr;
        private int id;
        private int isNew;
        private int isShop;
        private String logo;
        private String nickName;
        private int rank;
        private int rankInc;
        private int searchDate;
        private int sortType;
        private int totalFans;
        /**
         * Declared long, unlike the other counters here, which are int and cap at 2,147,483,647.
         */
        private long totalFavorite;
        private int totalVideo;
        private String uniqueId;
        private int verifyType;

        public String getAuthorDetailUrl() {
            return AuthorDetailUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getFansDecr() {
            return fansDecr;
        }

        public int getFansIncr() {
            return fansIncr;
        }

        public int getId() {
            return id;
        }

        public int getIsNew() {
            return isNew;
        }

        public int getIsShop() {
            return isShop;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRank() {
            return rank;
        }

        public int getRankInc() {
            return rankInc;
        }

        public int getSearchDate() {
            return searchDate;
        }

        public int getSortType() {
            return sortType;
        }

        public int getTotalFans() {
            return totalFans;
        }

        public long getTotalFavorite() {
            return totalFavorite;
        }

        public int getTotalVideo() {
            return totalVideo;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public void setAuthorDetailUrl(String authorDetailUrl) {
            // No this. prefix is needed because the lowercase parameter does not shadow the
            // capitalised field.
            AuthorDetailUrl = authorDetailUrl;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFansDecr(int fansDecr) {
            this.fansDecr = fansDecr;
        }

        public void setFansIncr(int fansIncr) {
            this.fansIncr = fansIncr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setIsShop(int isShop) {
            this.isShop = isShop;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRankInc(int rankInc) {
            this.rankInc = rankInc;
        }

        public void setSearchDate(int searchDate) {
            this.searchDate = searchDate;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public void setTotalFans(int totalFans) {
            this.totalFans = totalFans;
        }

        public void setTotalFavorite(long totalFavorite) {
            this.totalFavorite = totalFavorite;
        }

        public void setTotalVideo(int totalVideo) {
            this.totalVideo = totalVideo;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }
    }
}
