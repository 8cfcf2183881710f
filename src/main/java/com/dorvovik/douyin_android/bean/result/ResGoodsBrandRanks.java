/*
 * Carries one brand ranking row as a flat Serializable bean with a getter and setter per field,
 * and no logic, validation or derived values.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResGoodsBrandRanks implements Serializable {
    /**
     * This capitalised field is exposed by its getter and setter as the property brandDetailUrl.
     * Field-based and accessor-based mapping therefore use different names for it.
     */
    private String BrandDetailUrl;

    public String getBrandDetailUrl() {
        return BrandDetailUrl;
    }

    public void setBrandDetailUrl(String brandDetailUrl) {
        BrandDetailUrl = brandDetailUrl;
    }

    /**
     * These fields are declared after the accessors above but still belong to the same serialized
     * form. Any change to the field list alters the serialVersionUID the runtime computes, since
     * none is declared.
     */
    private String brandId;
    private String brandName;
    private long categoryId;
    /**
     * A single String that this bean stores as given, without splitting or parsing it.
     */
    private String categorys;
    private String createTime;
    private int id;
    private String logo;
    /**
     * Stored as a binary double, so a decimal amount such as 0.1 is held approximately.
     */
    private double salesAmount;
    private long salesVolume;
    private long sellLive;
    private long sellVideo;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategorys() {
        return categorys;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public long getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(long salesVolume) {
        this.salesVolume = salesVolume;
    }

    public long getSellLive() {
        return sellLive;
    }

    public void setSellLive(long sellLive) {
        this.sellLive = sellLive;
    }

    public long getSellVideo() {
        return sellVideo;
    }

    public void setSellVideo(long sellVideo) {
        this.sellVideo = sellVideo;
    }
}
