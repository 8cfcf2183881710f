/*
 * Holds one collected product record of thirty-three fields: amount and the price fields as
 * doubles, two rates as floats, counters, ids and timeUnix as longs, flags as ints, and
 * identifiers, titles and times as Strings. Every field has one getter and one setter that pass
 * the value straight through, so no price, rate or count is derived from another inside this
 * class.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResCollectProductBean implements Serializable {
    /**
     * amount and the price fields are doubles, so arithmetic on them carries binary rounding; 0.1
     * + 0.2, for example, evaluates to 0.30000000000000004.
     */
    private double amount;
    /**
     * The four int fields isAweme, isLive, profrom and proShop accept any int and read 0 until
     * set; nothing here limits them to a fixed set of values.
     */
    private int isAweme;
    private String onlineTime;
    private double proCostPrice;
    /**
     * author30Day and views30Day are plain stored longs; no 30-day window is computed here, and
     * each holds whatever its setter last received.
     */
    private long author30Day;
    private int isLive;
    private double proPrice;
    private long proCategory;
    /**
     * timeUnix is a long, while onlineTime, updateTime and collCreateTime are Strings; this class
     * never converts between them, so setting one leaves the others unchanged.
     */
    private long timeUnix;
    private double commissionPrice;
    private long collectionId;
    private String proTitle;
    private String profromstr;
    private long visitor;
    private double couponPrice;
    private long associatedVideo;
    private String proId;
    private String authorId;
    /**
     * A float keeps only about seven significant decimal digits, so a rate set as 0.123456789f
     * reads back as 0.12345679; conversionRatio and commissionRate are the only fields with this
     * narrower precision.
     */
    private float conversionRatio;
    private long views;
    private String collCreateTime;
    private String updateTime;
    /**
     * commissionRate and commissionPrice are stored separately, and nothing here computes one from
     * the other or from proPrice, so each must be set on its own.
     */
    private float commissionRate;
    /**
     * The only field whose name starts with a capital letter; its accessors still read
     * getProductDetailUrl and setProductDetailUrl.
     */
    private String ProductDetailUrl;
    /**
     * profrom is an int and profromstr is a separate String; they are set independently and never
     * kept in step by this class.
     */
    private int profrom;
    private long views30Day;
    /**
     * Spelled associatedlive with a lowercase l, unlike associatedVideo, and its accessors keep
     * that spelling as getAssociatedlive and setAssociatedlive.
     */
    private long associatedlive;
    private String brand;
    private long volume;
    private String proCode;
    private String categoryNames;
    private int proShop;
    private String proLogo;

    public double getAmount() {
        return amount;
    }

    public long getAssociatedVideo() {
        return associatedVideo;
    }

    public long getAssociatedlive() {
        return associatedlive;
    }

    public long getAuthor30Day() {
        return author30Day;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public double getCommissionPrice() {
        return commissionPrice;
    }

    public float getCommissionRate() {
        return commissionRate;
    }

    public float getConversionRatio() {
        return conversionRatio;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public int getIsAweme() {
        return isAweme;
    }

    public int getIsLive() {
        return isLive;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public long getProCategory() {
        return proCategory;
    }

    public String getProCode() {
        return proCode;
    }

    public double getProCostPrice() {
        return proCostPrice;
    }

    public String getProId() {
        return proId;
    }

    public String getProLogo() {
        return proLogo;
    }

    public double getProPrice() {
        return proPrice;
    }

    public int getProShop() {
        return proShop;
    }

    public String getProTitle() {
        return proTitle;
    }

    public String getProductDetailUrl() {
        return ProductDetailUrl;
    }

    public int getProfrom() {
        return profrom;
    }

    public String getProfromstr() {
        return profromstr;
    }

    public long getTimeUnix() {
        return timeUnix;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public long getViews() {
        return views;
    }

    public long getViews30Day() {
        return views30Day;
    }

    public long getVisitor() {
        return visitor;
    }

    public long getVolume() {
        return volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAssociatedVideo(long associatedVideo) {
        this.associatedVideo = associatedVideo;
    }

    public void setAssociatedlive(long associatedlive) {
        this.associatedlive = associatedlive;
    }

    public void setAuthor30Day(long author30Day) {
        this.author30Day = author30Day;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategoryNames(String categoryNames) {
        this.categoryNames = categoryNames;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCommissionRate(float commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setConversionRatio(float conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setIsAweme(int isAweme) {
        this.isAweme = isAweme;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setProCategory(long proCategory) {
        this.proCategory = proCategory;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setProCostPrice(double proCostPrice) {
        this.proCostPrice = proCostPrice;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProLogo(String proLogo) {
        this.proLogo = proLogo;
    }

    public void setProPrice(double proPrice) {
        this.proPrice = proPrice;
    }

    public void setProShop(int proShop) {
        this.proShop = proShop;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        ProductDetailUrl = productDetailUrl;
    }

    public void setProfrom(int profrom) {
        this.profrom = profrom;
    }

    public void setProfromstr(String profromstr) {
        this.profromstr = profromstr;
    }

    public void setTimeUnix(long timeUnix) {
        this.timeUnix = timeUnix;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void setViews30Day(long views30Day) {
        this.views30Day = views30Day;
    }

    public void setVisitor(long visitor) {
        this.visitor = visitor;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }
}
