/*
 * Holds one page of live ranking results: a count, a list of Rank rows, a timeSpan and an update
 * flag, all filled and read through plain accessors with no validation. Rank is a non-static inner
 * class, so each row belongs to an enclosing ResGoodsLiveRanks and must be built through one, as
 * in result.new Rank(). Serializing a Rank also writes that outer object. Nothing here keeps count
 * in step with the size of ranks.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResGoodsLiveRanks implements Serializable {
    /**
     * Zero until setCount. It is stored as given, not computed from ranks, so a caller can see a
     * count of 20 while ranks holds 10 rows or is null.
     */
    private int count;
    /**
     * Null until setRanks. The getter returns the stored list itself, not a copy.
     */
    private List<Rank> ranks;
    /**
     * An int stored as given, with no unit or range check in this class.
     */
    private int timeSpan;
    /**
     * The field is named isUpdate, with accessors isUpdate() and setUpdate(). JavaBeans
     * introspection therefore reports a boolean property named update, while field-based mapping
     * uses isUpdate. It defaults to false.
     */
    private boolean isUpdate;

    public int getCount() {
        return count;
    }

    public List<Rank> getRanks() {
        return ranks;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRanks(List<Rank> ranks) {
        this.ranks = ranks;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * One ranked row. Identifier-like fields such as id, categoryId and proId are Strings here, so
     * their values are kept verbatim, including leading zeros or non-digit characters.
     */
    public class Rank implements Serializable {
        /**
         * Capitalised field whose accessors, unlike the rest, sit near the end of the class. It is
         * exposed as the property videoDetailUrl.
         */
        private String VideoDetailUrl;
        private String authorId;
        private String awemeId;
        private String brand;
        private String categoryId;
        private String createDate;
        private long favoriteCount;
        private String id;
        private String logo;
        private String nickName;
        private String proFrom;
        private String proId;
        private String proTitle;
        /**
         * A long, while releaseTime and createDate are Strings. The class does no conversion
         * between them.
         */
        private long publishTime;
        private int rank;
        private int rankType;
        private String releaseTime;
        private String thumPic;
        private String title;
        private String url;
        /**
         * A long counter, so it holds values above the int limit of 2,147,483,647.
         */
        private long volume;

        public String getAuthorId() {
            return authorId;
        }

        public String getAwemeId() {
            return awemeId;
        }

        public String getBrand() {
            return brand;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getFavoriteCount() {
            return favoriteCount;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProFrom() {
            return proFrom;
        }

        public String getProId() {
            return proId;
        }

        public String getProTitle() {
            return proTitle;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getRank() {
            return rank;
        }

        public int getRankType() {
            return rankType;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getThumPic() {
            return thumPic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoDetailUrl() {
            return VideoDetailUrl;
        }

        public void setVideoDetailUrl(String videoDetailUrl) {
            VideoDetailUrl = videoDetailUrl;
        }

        public long getVolume() {
            return volume;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setAwemeId(String awemeId) {
            this.awemeId = awemeId;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setFavoriteCount(long favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setProFrom(String proFrom) {
            this.proFrom = proFrom;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public void setProTitle(String proTitle) {
            this.proTitle = proTitle;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setThumPic(String thumPic) {
            this.thumPic = thumPic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }
    }
}
