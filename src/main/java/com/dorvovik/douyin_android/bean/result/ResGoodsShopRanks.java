/*
 * Holds one shop ranking result: a list of Shop rows plus a long timeUnix, filled and read through
 * plain accessors with no checks or derived values. Shop is a non-static inner class, so every row
 * is bound to an enclosing ResGoodsShopRanks and is created through one (result.new Shop()).
 * Serializing a row also writes that outer object. Its counters are long and its money and ratio
 * figures are double. ResHomeShop declares the same field names with different types, so values
 * cannot move between the two without conversion.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing any field here or in Shop changes the computed one
 * and breaks reading previously serialized copies.
 */
public class ResGoodsShopRanks implements Serializable {
    /**
     * Null until setShopList. The getter returns the same list object, so edits through it change
     * this bean.
     */
    private List<Shop> shopList;
    /**
     * Zero until set, and independent of shopList.
     */
    private long timeUnix;

    public List<Shop> getShopList() {
        return shopList;
    }

    public long getTimeUnix() {
        return timeUnix;
    }

    public void setShopList(List<Shop> shopList) {
        this.shopList = shopList;
    }

    public void setTimeUnix(long timeUnix) {
        this.timeUnix = timeUnix;
    }

    /**
     * One ranked shop. Every unset primitive reads as 0 and every unset String as null, so a
     * missing value and a true zero look the same.
     */
    public class Shop implements Serializable {
        /**
         * This capitalised field is declared before the others. Its accessors make it the property
         * shopDetailUrl under JavaBeans naming.
         */
        private String ShopDetailUrl;

        public String getShopDetailUrl() {
            return ShopDetailUrl;
        }

        public void setShopDetailUrl(String shopDetailUrl) {
            ShopDetailUrl = shopDetailUrl;
        }

        private double amount;
        /**
         * Each counter has a matching Incr field. The class stores both as given and never
         * computes either from the other, so an associatedAuthor of 120 and an
         * associatedAuthorIncr of 5 are kept as two independent numbers.
         */
        private long associatedAuthor;
        private long associatedAuthorIncr;
        private long associatedVideo;
        private long associatedVideoIncr;
        /**
         * The lowercase l in associatedlive carries into getAssociatedlive and setAssociatedlive,
         * so the bean property is associatedlive, not associatedLive.
         */
        private long associatedlive;
        private long associatedliveIncr;
        private String authorId;
        private long categoryId;
        private String categoryNames;
        /**
         * Money and ratio values are binary doubles, so a decimal such as 0.1 is held
         * approximately and sums may differ in the last digits.
         */
        private double commissionPrice;
        private double commissionRate;
        private double conversionRatio;
        private String createTime;
        /**
         * An int kept as given. Nothing in the class ties it to rank.
         */
        private int diff;
        private long extensionPro;
        private long extensionProIncr;
        private int id;
        private int isNew;
        private int rank;
        /**
         * A long here, while authorId is a String and id is an int. ResHomeShop declares both
         * shopId and authorId as int.
         */
        private long shopId;
        private String shopLogo;
        private String shopTitle;
        private String shopUrl;
        private long views;
        private long viewsIncr;
        private long visitor;
        private long volume;
        /**
         * A long like volume. Neither is checked against the other.
         */
        private long volumeIncr;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getAssociatedAuthor() {
            return associatedAuthor;
        }

        public void setAssociatedAuthor(long associatedAuthor) {
            this.associatedAuthor = associatedAuthor;
        }

        public long getAssociatedAuthorIncr() {
            return associatedAuthorIncr;
        }

        public void setAssociatedAuthorIncr(long associatedAuthorIncr) {
            this.associatedAuthorIncr = associatedAuthorIncr;
        }

        public long getAssociatedVideo() {
            return associatedVideo;
        }

        public void setAssociatedVideo(long associatedVideo) {
            this.associatedVideo = associatedVideo;
        }

        public long getAssociatedVideoIncr() {
            return associatedVideoIncr;
        }

        public void setAssociatedVideoIncr(long associatedVideoIncr) {
            this.associatedVideoIncr = associatedVideoIncr;
        }

        public long getAssociatedlive() {
            return associatedlive;
        }

        public void setAssociatedlive(long associatedlive) {
            this.associatedlive = associatedlive;
        }

        public long getAssociatedliveIncr() {
            return associatedliveIncr;
        }

        public void setAssociatedliveIncr(long associatedliveIncr) {
            this.associatedliveIncr = associatedliveIncr;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryNames() {
            return categoryNames;
        }

        public void setCategoryNames(String categoryNames) {
            this.categoryNames = categoryNames;
        }

        public double getCommissionPrice() {
            return commissionPrice;
        }

        public void setCommissionPrice(double commissionPrice) {
            this.commissionPrice = commissionPrice;
        }

        public double getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(double commissionRate) {
            this.commissionRate = commissionRate;
        }

        public double getConversionRatio() {
            return conversionRatio;
        }

        public void setConversionRatio(double conversionRatio) {
            this.conversionRatio = conversionRatio;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDiff() {
            return diff;
        }

        public void setDiff(int diff) {
            this.diff = diff;
        }

        public long getExtensionPro() {
            return extensionPro;
        }

        public void setExtensionPro(long extensionPro) {
            this.extensionPro = extensionPro;
        }

        public long getExtensionProIncr() {
            return extensionProIncr;
        }

        public void setExtensionProIncr(long extensionProIncr) {
            this.extensionProIncr = extensionProIncr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public void setShopTitle(String shopTitle) {
            this.shopTitle = shopTitle;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public long getViews() {
            return views;
        }

        public void setViews(long views) {
            this.views = views;
        }

        public long getViewsIncr() {
            return viewsIncr;
        }

        public void setViewsIncr(long viewsIncr) {
            this.viewsIncr = viewsIncr;
        }

        public long getVisitor() {
            return visitor;
        }

        public void setVisitor(long visitor) {
            this.visitor = visitor;
        }

        public long getVolume() {
            return volume;
        }

        public void setVolume(long volume) {
            this.volume = volume;
        }

        public long getVolumeIncr() {
            return volumeIncr;
        }

        public void setVolumeIncr(long volumeIncr) {
            this.volumeIncr = volumeIncr;
        }
    }
}
