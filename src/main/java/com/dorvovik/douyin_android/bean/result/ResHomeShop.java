/*
 * Holds a shop list result: Shop rows plus a long timeUnix, set and read through plain accessors
 * with no checks. It uses the same field names as ResGoodsShopRanks but different types: counters,
 * authorId, categoryId and shopId are int here, and volume is a double. Shop is a non-static inner
 * class, so each row needs an enclosing ResHomeShop (result.new Shop()), and serializing a row
 * also writes that outer object.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields. Retyping any field,
 * for example widening an int to long, makes earlier serialized copies unreadable.
 */
public class ResHomeShop implements Serializable {
    /**
     * Null until setShopList. The getter returns the stored list itself, so a caller that adds or
     * removes rows changes this bean.
     */
    private List<Shop> shopList;
    /**
     * Zero until set. It is not derived from the rows in shopList.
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
     * One shop row. Unset primitives read as 0 and unset Strings as null, so an absent value
     * cannot be told apart from a zero.
     */
    public class Shop implements Serializable {
        private double amount;
        /**
         * The int counters top out at 2,147,483,647. A value of 3,000,000,000 does not fit these
         * fields, while the long fields in ResGoodsShopRanks can hold it.
         */
        private int associatedAuthor;
        private int associatedAuthorIncr;
        private int associatedVideo;
        private int associatedVideoIncr;
        private int associatedlive;
        private int associatedliveIncr;
        /**
         * An int here, while ResGoodsShopRanks stores authorId as a String. An id written with
         * leading zeros, such as 007, would be held as 7.
         */
        private int authorId;
        private int categoryId;
        private String categoryNames;
        /**
         * Money and ratio fields are binary doubles, so decimal fractions such as 0.1 are stored
         * approximately.
         */
        private double commissionPrice;
        private double commissionRate;
        private double conversionRatio;
        private String createTime;
        private int diff;
        private int extensionPro;
        private int extensionProIncr;
        private int id;
        private int isNew;
        private int rank;
        /**
         * An int here, against a long in ResGoodsShopRanks, so the same shop id may fit one bean
         * and not the other.
         */
        private int shopId;
        private String shopLogo;
        private String shopTitle;
        private String shopUrl;
        private int views;
        private int viewsIncr;
        private int visitor;
        /**
         * The only double count in this row, while the other counts are int. A volume of 12 is
         * stored as 12.0.
         */
        private double volume;
        private int volumeIncr;
        /**
         * This capitalised field is declared last and exposed as the property shopDetailUrl by its
         * accessors. Field-based mapping sees ShopDetailUrl.
         */
        private String ShopDetailUrl;

        public String getShopDetailUrl() {
            return ShopDetailUrl;
        }

        public void setShopDetailUrl(String shopDetailUrl) {
            ShopDetailUrl = shopDetailUrl;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getAssociatedAuthor() {
            return associatedAuthor;
        }

        public void setAssociatedAuthor(int associatedAuthor) {
            this.associatedAuthor = associatedAuthor;
        }

        public int getAssociatedAuthorIncr() {
            return associatedAuthorIncr;
        }

        public void setAssociatedAuthorIncr(int associatedAuthorIncr) {
            this.associatedAuthorIncr = associatedAuthorIncr;
        }

        public int getAssociatedVideo() {
            return associatedVideo;
        }

        public void setAssociatedVideo(int associatedVideo) {
            this.associatedVideo = associatedVideo;
        }

        public int getAssociatedVideoIncr() {
            return associatedVideoIncr;
        }

        public void setAssociatedVideoIncr(int associatedVideoIncr) {
            this.associatedVideoIncr = associatedVideoIncr;
        }

        public int getAssociatedlive() {
            return associatedlive;
        }

        public void setAssociatedlive(int associatedlive) {
            this.associatedlive = associatedlive;
        }

        public int getAssociatedliveIncr() {
            return associatedliveIncr;
        }

        public void setAssociatedliveIncr(int associatedliveIncr) {
            this.associatedliveIncr = associatedliveIncr;
        }

        public int getAuthorId() {
            return authorId;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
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

        public int getExtensionPro() {
            return extensionPro;
        }

        public void setExtensionPro(int extensionPro) {
            this.extensionPro = extensionPro;
        }

        public int getExtensionProIncr() {
            return extensionProIncr;
        }

        public void setExtensionProIncr(int extensionProIncr) {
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

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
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

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getViewsIncr() {
            return viewsIncr;
        }

        public void setViewsIncr(int viewsIncr) {
            this.viewsIncr = viewsIncr;
        }

        public int getVisitor() {
            return visitor;
        }

        public void setVisitor(int visitor) {
            this.visitor = visitor;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public int getVolumeIncr() {
            return volumeIncr;
        }

        public void setVolumeIncr(int volumeIncr) {
            this.volumeIncr = volumeIncr;
        }
    }
}
