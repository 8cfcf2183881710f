/*
 * Carries one collected product record as a mutable Serializable value; each getter returns its
 * field and each setter overwrites it, with no derived values, checks or links between fields, so
 * for example couponPrice is never computed from proPrice.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

public class CollectProductBean implements Serializable {

    /**
     * Amounts, counts and prices are doubles, so a price such as 19.9 is stored as the nearest
     * binary value rather than exactly, and adding prices can leave a tiny remainder, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private double associatedVideo;
    /**
     * associatedlive keeps its lower-case l in field, getter and setter alike, so the bean
     * property name is associatedlive.
     */
    private double associatedlive;
    private double author30Day;
    private String authorId;
    private String brand;
    private String categoryNames;
    private String collCreateTime;
    private int collectionId;
    private double commissionPrice;
    /**
     * commissionRate and conversionRatio are floats, with about seven significant decimal digits,
     * so 0.1f reads back as 0.10000000149011612 when widened to double; they are narrower than the
     * other numeric fields.
     */
    private float commissionRate;
    private float conversionRatio;
    private double couponPrice;
    /**
     * isAweme and isLive are plain ints, not booleans; any integer is accepted and the value when
     * unset is 0.
     */
    private int isAweme;
    private int isLive;
    private String onlineTime;
    /**
     * proCategory and proShop are doubles even though proId and proCode are Strings; numeric
     * fields read 0.0 when unset, while strings read null.
     */
    private double proCategory;
    private String proCode;
    private double proCostPrice;
    private String proId;
    private String proLogo;
    private double proPrice;
    private double proShop;
    private String proTitle;
    /**
     * profrom and profromstr are set independently; nothing keeps the text in step with the int.
     */
    private int profrom;
    private String profromstr;
    /**
     * timeUnix is a double kept apart from the String updateTime and onlineTime; none of them is
     * derived from another here.
     */
    private double timeUnix;
    private String updateTime;
    private double views;
    /**
     * views30Day and author30Day are separate fields from views and the other totals; this class
     * does not sum or compare them.
     */
    private double views30Day;
    private double visitor;
    private double volume;

    public double getAmount() {
        return amount;
    }

    public double getAssociatedVideo() {
        return associatedVideo;
    }

    public double getAssociatedlive() {
        return associatedlive;
    }

    public double getAuthor30Day() {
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

    public int getCollectionId() {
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

    public double getProCategory() {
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

    public double getProShop() {
        return proShop;
    }

    public String getProTitle() {
        return proTitle;
    }

    public int getProfrom() {
        return profrom;
    }

    public String getProfromstr() {
        return profromstr;
    }

    public double getTimeUnix() {
        return timeUnix;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public double getViews() {
        return views;
    }

    public double getViews30Day() {
        return views30Day;
    }

    public double getVisitor() {
        return visitor;
    }

    public double getVolume() {
        return volume;
    }

    /**
     * Setters copy the argument into the field with no validation, so negative or NaN amounts are
     * stored unchanged.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAssociatedVideo(double associatedVideo) {
        this.associatedVideo = associatedVideo;
    }

    public void setAssociatedlive(double associatedlive) {
        this.associatedlive = associatedlive;
    }

    public void setAuthor30Day(double author30Day) {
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

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    /**
     * Accepts any float, including NaN or negative values, without a range check.
     */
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

    public void setProCategory(double proCategory) {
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

    public void setProShop(double proShop) {
        this.proShop = proShop;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public void setProfrom(int profrom) {
        this.profrom = profrom;
    }

    public void setProfromstr(String profromstr) {
        this.profromstr = profromstr;
    }

    public void setTimeUnix(double timeUnix) {
        this.timeUnix = timeUnix;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViews(double views) {
        this.views = views;
    }

    public void setViews30Day(double views30Day) {
        this.views30Day = views30Day;
    }

    public void setVisitor(double visitor) {
        this.visitor = visitor;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
