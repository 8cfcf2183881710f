/*
 * Carries a ranking of live-stream authors: a total count plus a list of LiveAuthorRank rows, each
 * holding profile and live figures. Every accessor reads or writes one field as it is. The list's
 * accessors are named for liveAuthorRankList while the field is ranks, so code that works from
 * getter and setter names and code that works from field names see the list under different names.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResLiveAuthorRank implements Serializable {
    /**
     * totalCount and the list size are set separately and can differ.
     */
    private int totalCount;
    private List<LiveAuthorRank> ranks;

    /**
     * Returns the stored list itself, which is null until set, so callers share it and can change
     * it.
     */
    public List<LiveAuthorRank> getLiveAuthorRankList() {
        return ranks;
    }

    public void setLiveAuthorRankList(List<LiveAuthorRank> ranks) {
        this.ranks = ranks;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * LiveAuthorRank is a non-static inner class, so rows are created as result.new
     * LiveAuthorRank(), each keeps its ResLiveAuthorRank reachable, and serializing a row also
     * writes that outer object.
     */
    public class LiveAuthorRank implements Serializable {

        /**
         * setAuthorDetailUrl assigns this field without this., which works because its parameter
         * name starts with a lower-case letter.
         */
        private String AuthorDetailUrl;
        private String authorId;
        /**
         * createDate is kept as a String, so comparing two values compares their text unless they
         * are parsed first.
         */
        private String createDate;
        /**
         * The forecasts, peak, fan and average-watch figures are long, so values above 2147483647
         * fit.
         */
        private long forecastSaleroom;
        private long forecastVolume;
        private int isShop;
        private int liveCount;
        private String logo;
        private String nickName;
        private long peoplePeak;
        private String proCategories;
        /**
         * rank is stored as given, and nothing here ties it to the row's position in the list.
         */
        private int rank;
        private long totalFans;
        private int verifyType;
        private long watchCountAvg;

        public String getAuthorDetailUrl() {
            return AuthorDetailUrl;
        }

        public void setAuthorDetailUrl(String authorDetailUrl) {
            AuthorDetailUrl = authorDetailUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public long getForecastSaleroom() {
            return forecastSaleroom;
        }

        public void setForecastSaleroom(long forecastSaleroom) {
            this.forecastSaleroom = forecastSaleroom;
        }

        public long getForecastVolume() {
            return forecastVolume;
        }

        public void setForecastVolume(long forecastVolume) {
            this.forecastVolume = forecastVolume;
        }

        public int getIsShop() {
            return isShop;
        }

        public void setIsShop(int isShop) {
            this.isShop = isShop;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getPeoplePeak() {
            return peoplePeak;
        }

        public void setPeoplePeak(long peoplePeak) {
            this.peoplePeak = peoplePeak;
        }

        public String getProCategories() {
            return proCategories;
        }

        public void setProCategories(String proCategories) {
            this.proCategories = proCategories;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getTotalFans() {
            return totalFans;
        }

        public void setTotalFans(long totalFans) {
            this.totalFans = totalFans;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }

        public long getWatchCountAvg() {
            return watchCountAvg;
        }

        public void setWatchCountAvg(long watchCountAvg) {
            this.watchCountAvg = watchCountAvg;
        }
    }
}
