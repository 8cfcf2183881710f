/*
 * Holds a list of ExpertArea entries, each a mutable, serializable record of one ranked author. An
 * entry carries IDs and names, city and province IDs, rank and rankInc, the comment, favorite,
 * share and video increments, totalFans and several int flags. The outer class only stores and
 * returns the list; entries are plain fields behind unchecked getters and setters. Each entry is
 * tied to an outer ResExpertArea, and serializing the outer bean writes its entries with it.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * -------------------------
 * -- Package com.dorvovik.douyin_android.bean.result
 * -- 资源数据bean类
 * --------+----------------
 */
public class ResExpertArea implements Serializable {

    private List<ExpertArea> list;

    /**
     * Returns the stored list itself, null until setList is called, so check for null before
     * iterating.
     */
    public List<ExpertArea> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list change this
     * bean too.
     */
    public void setList(List<ExpertArea> list) {
        this.list = list;
    }

    /**
     * ExpertArea is a non-static inner class, tied to an enclosing ResExpertArea. It implements
     * Serializable.
     */
    public class ExpertArea implements Serializable {

        /**
         * Capitalized field behind getAuthorDetailUrl and setAuthorDetailUrl; field-based mapping
         * uses AuthorDetailUrl, property-based mapping uses authorDetailUrl.
         */
        private String AuthorDetailUrl;
        private String authorId;
        /**
         * City and province are int IDs here, while ResCollectVideoBean keeps cityId as a String.
         */
        private int cityId;
        private long commentIncr;
        private String createDate;
        private long favoriteIncr;
        /**
         * A double, so fractional values are kept but not exactly in binary; round before display.
         */
        private double hint;
        private int id;
        /**
         * Int flags with no range check; an unset flag reads 0, the same as an explicit 0.
         */
        private int isNew;
        private int isShop;
        private String logo;
        private String nickName;
        private int provinceId;
        private int rank;
        private int rankInc;
        /**
         * searchDate is a long while createDate is a String, so the two date fields need different
         * handling.
         */
        private long searchDate;
        private long shareIncr;
        private int sortType;
        private long totalFans;
        private String uniqueId;
        private int verifyType;
        private long videoIncr;

        public String getAuthorDetailUrl() {
            return AuthorDetailUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public int getCityId() {
            return cityId;
        }

        public long getCommentIncr() {
            return commentIncr;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getFavoriteIncr() {
            return favoriteIncr;
        }

        public double getHint() {
            return hint;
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

        public int getProvinceId() {
            return provinceId;
        }

        public int getRank() {
            return rank;
        }

        public int getRankInc() {
            return rankInc;
        }

        public long getSearchDate() {
            return searchDate;
        }

        public long getShareIncr() {
            return shareIncr;
        }

        public int getSortType() {
            return sortType;
        }

        public long getTotalFans() {
            return totalFans;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public long getVideoIncr() {
            return videoIncr;
        }

        /**
         * No this prefix is needed since parameter and field differ only in the case of the first
         * letter.
         */
        public void setAuthorDetailUrl(String authorDetailUrl) {
            AuthorDetailUrl = authorDetailUrl;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCommentIncr(long commentIncr) {
            this.commentIncr = commentIncr;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFavoriteIncr(long favoriteIncr) {
            this.favoriteIncr = favoriteIncr;
        }

        public void setHint(double hint) {
            this.hint = hint;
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

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRankInc(int rankInc) {
            this.rankInc = rankInc;
        }

        public void setSearchDate(long searchDate) {
            this.searchDate = searchDate;
        }

        public void setShareIncr(long shareIncr) {
            this.shareIncr = shareIncr;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public void setTotalFans(long totalFans) {
            this.totalFans = totalFans;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }

        /**
         * Like every setter here, this stores the value unchecked, so a negative increment is kept
         * as given.
         */
        public void setVideoIncr(long videoIncr) {
            this.videoIncr = videoIncr;
        }
    }

}
