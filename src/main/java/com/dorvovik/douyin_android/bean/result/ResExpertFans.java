/*
 * Holds a fan-count ranking result: a list of ExpertFans entries and a long timeUnix, each set and
 * read through plain accessors. Each entry is a mutable, serializable record of one author's IDs,
 * names, rank and rankInc, fansIncr and fansDecr, totals of fans, favorites and videos, and
 * several int fields. Nothing here computes or checks values, so every figure is exactly what the
 * caller or mapper set.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResExpertFans implements Serializable{


    /**
     * list	【List】达人粉丝数排行：
     * AuthorDetailUrl	博主详情URL
     * authorId	博主ID
     * categoryId	分类ID
     * createDate	采集时间
     * fansDecr	粉丝减少数量
     * fansIncr	粉丝增加数量
     * id	无需关心
     * isNew	无需关心
     * isShop	是否商家：0-否，1-是
     * logo	博主头像
     * nickName	博主昵称
     * rank	排名
     * rankInc	排名变化差值
     * searchDate	无需关心
     * sortType	排行类型：1-日榜，2-周榜，3-月榜
     * totalFans	当前粉丝数
     * totalFavorite	获赞数
     * totalVideo	作品数
     * uniqueId	博主uniqueID
     * verifyType	无需关心
     * timeUnix	排行榜更新时间戳
     */

    private List<ExpertFans> list;
    /**
     * A long with no unit enforced here; it is only stored and returned.
     */
    private long timeUnix;

    /**
     * Returns the stored list reference, null until setList runs; setList keeps the caller's list
     * without copying.
     */
    public List<ExpertFans> getList() {
        return list;
    }

    public long getTimeUnix() {
        return timeUnix;
    }

    public void setList(List<ExpertFans> list) {
        this.list = list;
    }

    public void setTimeUnix(long timeUnix) {
        this.timeUnix = timeUnix;
    }

    /**
     * Non-static inner class, so each ExpertFans holds a reference to its enclosing ResExpertFans
     * and can only be created through an outer instance, as in outer.new ExpertFans(). Java
     * serialization of an entry also writes the outer bean.
     */
    public class ExpertFans implements Serializable{
        private String AuthorDetailUrl;
        private String authorId;
        private int categoryId;
        private String createDate;
        /**
         * Gains and losses are kept apart and no net change is derived; for fansIncr 120 and
         * fansDecr 20 a caller must compute 120 - 20 = 100 itself.
         */
        private int fansDecr;
        private int fansIncr;
        private int id;
        private int isNew;
        private int isShop;
        private String logo;
        private String nickName;
        private int rank;
        private int rankInc;
        private long searchDate;
        /**
         * An int with no range check; any value set is stored as is.
         */
        private int sortType;
        /**
         * Totals are longs while fansIncr and fansDecr are ints, so adding an increment to a total
         * widens it without loss.
         */
        private long totalFans;
        private long totalFavorite;
        private long totalVideo;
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

        public long getSearchDate() {
            return searchDate;
        }

        public int getSortType() {
            return sortType;
        }

        public long getTotalFans() {
            return totalFans;
        }

        public long getTotalFavorite() {
            return totalFavorite;
        }

        public long getTotalVideo() {
            return totalVideo;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public int getVerifyType() {
            return verifyType;
        }

        /**
         * No this prefix is needed since the parameter differs from the field only in the case of
         * its first letter.
         */
        public void setAuthorDetailUrl(String authorDetailUrl) {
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

        public void setSearchDate(long searchDate) {
            this.searchDate = searchDate;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public void setTotalFans(long totalFans) {
            this.totalFans = totalFans;
        }

        public void setTotalFavorite(long totalFavorite) {
            this.totalFavorite = totalFavorite;
        }

        public void setTotalVideo(long totalVideo) {
            this.totalVideo = totalVideo;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        /**
         * Setters in ExpertFans store values unchecked, so a null string or negative number is
         * kept as given.
         */
        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }
    }
}
