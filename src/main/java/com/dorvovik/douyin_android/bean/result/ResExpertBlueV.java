/*
 * Holds a ranking result: a list of ExpertBlueV entries, a long timeSpan and a totalCount, each
 * stored and returned as is through plain accessors. Each entry is a mutable, serializable record
 * of one author's IDs, names, rank, change, totalFans and the comment, favorite and share
 * increments. Entries belong to an outer ResExpertBlueV and are serialized with it.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResExpertBlueV implements Serializable{

    /**
     * AuthorDetailUrl	博主详情URL
     * authorId	博主ID
     * change	改变(上升/下降)
     * commentIncr	评论增量
     * favoriteIncr	点赞增量
     * hint	增量
     * isShop	是否商家
     * logo	封面图
     * nickName	昵称
     * rank	排行
     * shareIncr	分享增量
     * totalFans	总粉丝数
     * uniqueId	用户uniqueId
     */

    private List<ExpertBlueV> masters;
    /**
     * A long, so values beyond the int range fit here, unlike the int timeSpan in
     * ResDYVolumeRanks.
     */
    private long timeSpan;
    /**
     * totalCount is set on its own; nothing makes it match masters.size(), and getMasters returns
     * null until setMasters runs.
     */
    private int totalCount;

    public List<ExpertBlueV> getMasters() {
        return masters;
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show up here.
     */
    public void setMasters(List<ExpertBlueV> masters) {
        this.masters = masters;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * ExpertBlueV is a non-static inner class, tied to an enclosing ResExpertBlueV. It implements
     * Serializable.
     */
    public class ExpertBlueV implements Serializable{

        private String AuthorDetailUrl;
        private String authorId;
        /**
         * Stored as an int with no check; this class attaches no meaning to particular values.
         */
        private int change;
        private long commentIncr;
        private long favoriteIncr;
        /**
         * A double, so fractions are kept but not exactly in binary.
         */
        private double hint;
        private int isShop;
        private String logo;
        private String nickName;
        private int rank;
        private long shareIncr;
        private long totalFans;
        private String uniqueId;

        public String getAuthorDetailUrl() {
            return AuthorDetailUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public int getChange() {
            return change;
        }

        public long getCommentIncr() {
            return commentIncr;
        }

        public long getFavoriteIncr() {
            return favoriteIncr;
        }

        public double getHint() {
            return hint;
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

        public long getShareIncr() {
            return shareIncr;
        }

        public long getTotalFans() {
            return totalFans;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        /**
         * No this prefix is needed because the parameter differs from the capitalized field only
         * in its first letter.
         */
        public void setAuthorDetailUrl(String authorDetailUrl) {
            AuthorDetailUrl = authorDetailUrl;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setChange(int change) {
            this.change = change;
        }

        public void setCommentIncr(long commentIncr) {
            this.commentIncr = commentIncr;
        }

        public void setFavoriteIncr(long favoriteIncr) {
            this.favoriteIncr = favoriteIncr;
        }

        public void setHint(double hint) {
            this.hint = hint;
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

        public void setShareIncr(long shareIncr) {
            this.shareIncr = shareIncr;
        }

        public void setTotalFans(long totalFans) {
            this.totalFans = totalFans;
        }

        /**
         * Setters in ExpertBlueV store values unchecked, so null strings and negative numbers are
         * kept as given.
         */
        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
