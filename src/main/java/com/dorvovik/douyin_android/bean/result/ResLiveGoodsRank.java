/*
 * Holds a ranking of products sold in live streams: timespan and totalCount describe the result,
 * and ranks holds the rows as LiveGoodsRank inner-class instances. Each accessor reads or writes a
 * single field without checks or copies.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResLiveGoodsRank {
    /**
     * ranks
     * timespan
     * totalCount
     */

    private int timespan;
    /**
     * timespan is an int here, while ResHotTopic keeps its timeSpan as a long and spells its
     * accessors getTimeSpan and setTimeSpan.
     */
    private int totalCount;
    /**
     * ranks is stored and returned by reference, stays null until setRanks runs, and its size need
     * not match totalCount.
     */
    private List<LiveGoodsRank> ranks;

    public List<LiveGoodsRank> getRanks() {
        return ranks;
    }

    public void setRanks(List<LiveGoodsRank> ranks) {
        this.ranks = ranks;
    }

    public int getTimespan() {
        return timespan;
    }

    public void setTimespan(int timespan) {
        this.timespan = timespan;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * As a non-static inner class, every LiveGoodsRank holds a hidden reference to its
     * ResLiveGoodsRank and must be created through one, for example result.new LiveGoodsRank().
     */
    public class LiveGoodsRank implements Serializable {
        /**
         * amount
         * change
         * couponAfterPrice
         * createDate
         * liveCount
         * livePrice
         * maxPrice
         * peoplePeak
         * proId
         * proLogo
         * proTitle
         * ProductDetailUrl
         * profrom
         * rank
         * volume
         */

        private double amount;
        /**
         * change is held as text, unlike the numeric fields around it, and nothing here parses it.
         */
        private String change;
        /**
         * couponAfterPrice is an int while livePrice and maxPrice are double, so passing a
         * fractional price to setCouponAfterPrice needs an explicit cast that drops the fraction,
         * for example 19.9 becomes 19.
         */
        private int couponAfterPrice;
        private String createDate;
        private int liveCount;
        private double livePrice;
        private double maxPrice;
        /**
         * peoplePeak is an int here but a long in ResLiveAuthorRank.LiveAuthorRank.
         */
        private int peoplePeak;
        private String proId;
        private String proLogo;
        private String proTitle;
        /**
         * setProductDetailUrl writes this field without this., relying on its parameter differing
         * from the field only in the case of its first letter.
         */
        private String ProductDetailUrl;
        private int profrom;
        private int rank;
        /**
         * volume is a long while amount is a double, and this class doesn't relate the two.
         */
        private long volume;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getChange() {
            return change;
        }

        public void setChange(String change) {
            this.change = change;
        }

        public int getCouponAfterPrice() {
            return couponAfterPrice;
        }

        public void setCouponAfterPrice(int couponAfterPrice) {
            this.couponAfterPrice = couponAfterPrice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public double getLivePrice() {
            return livePrice;
        }

        public void setLivePrice(double livePrice) {
            this.livePrice = livePrice;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public int getPeoplePeak() {
            return peoplePeak;
        }

        public void setPeoplePeak(int peoplePeak) {
            this.peoplePeak = peoplePeak;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getProLogo() {
            return proLogo;
        }

        public void setProLogo(String proLogo) {
            this.proLogo = proLogo;
        }

        public String getProTitle() {
            return proTitle;
        }

        public void setProTitle(String proTitle) {
            this.proTitle = proTitle;
        }

        public String getProductDetailUrl() {
            return ProductDetailUrl;
        }

        public void setProductDetailUrl(String productDetailUrl) {
            ProductDetailUrl = productDetailUrl;
        }

        public int getProfrom() {
            return profrom;
        }

        public void setProfrom(int profrom) {
            this.profrom = profrom;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getVolume() {
            return volume;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }
    }
}
