/*
 * Holds one product record from a goods search as flat numeric counters, prices, four category
 * levels and display strings. Each field has a getter and setter pair that reads or writes it
 * directly. Nothing is validated or derived, so a field keeps whatever its setter last received.
 * Unset fields stay at the Java defaults: 0 or 0.0 for numbers and null for Strings. No other
 * state is shared and the order of calls does not matter.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's shape.
 * Adding, removing or retyping a field or method changes that value, and objects serialized before
 * such a change then fail to deserialize with InvalidClassException.
 */
public class ResSearchGoods implements Serializable {
    /**
     * The int counters hold at most 2,147,483,647, so a count such as 3,000,000,000 cannot be
     * stored here without wrapping negative. The setters store whatever int they are given,
     * including negatives.
     */
    private int                          amount;
    private int                          associatedAuthor;
    private int                          associatedAuthorIncr;
    private int                          associatedVideo;
    private int                          associatedVideoIncr;
    private int                          associatedlive;
    private int                          associatedliveIncr;
    /**
     * Prices and rates are binary doubles, so decimal amounts are approximate. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, and totals summed from these fields can drift by such amounts
     * unless they are rounded for display.
     */
    private double                       commissionPrice;
    private double                       commissionRate;
    /**
     * The String forms are stored apart from their numeric twins, commissionRate and
     * conversionRatio. Nothing here keeps each pair in step, so calling setCommissionRate(0.2)
     * leaves commissionRateStr unchanged, and either one can be null or 0.0 while the other is
     * set.
     */
    private String                       commissionRateStr;
    private double                       conversionRatio;
    private String                       conversionRatioStr;
    private double                       couponPrice;
    /**
     * Both dates are kept as raw Strings with no parsing or format check. An empty or malformed
     * value is stored as given, and an unset one is null.
     */
    private String                       createTime;
    private double                       douYinConversionRatio;
    private String                       douYinCreateDate;
    private int                          douYinViews;
    private int                          douYinVolume;
    private int                          extensionPro;
    private int                          favorite;
    /**
     * Each ...Incr counter is stored separately from its base count, and no code here derives one
     * from the other. For example, setFavorite(100) leaves favoriteIncr at its previous value.
     */
    private int                          favoriteIncr;
    /**
     * The four category levels are independent ints. No check ties them into a consistent chain,
     * so a record can carry a thirdCategory with firstCategory still 0.
     */
    private int                          firstCategory;
    private int                          fourCategory;
    private int                          fromId;
    private int                          id;
    private int                          index;
    private int                          isDiscover;
    private int                          isLive;
    private int                          proCategory;
    private String                       proCode;
    private double                       proCostPrice;
    private String                       proId;
    private String                       proLogo;
    private double                       proPrice;
    /**
     * proShop is a long while the other numeric ids are ints, so it can hold values such as
     * 10,000,000,000. Narrowing it to int needs an explicit cast that keeps only the low 32 bits.
     */
    private long                         proShop;
    private int                          proStatus;
    private String                       proTitle;
    /**
     * This field name starts with a capital letter while its accessors are getProductDetailUrl and
     * setProductDetailUrl. JavaBeans introspection therefore reports the property as
     * productDetailUrl, but code reading the field itself sees ProductDetailUrl.
     */
    private String                       ProductDetailUrl;
    private int                          profrom;
    private int                          rowid;
    private int                          secondCategory;
    private int                          status;
    private int                          thirdCategory;
    private int                          views;
    private int                          viewsIncr;
    private int                          visitor;
    private int                          visitorIncr;
    private int                          volume;
    private int                          volumeIncr;

    /**
     * Getters return the stored value or String reference as is. An unset String comes back as
     * null, not as an empty string.
     */
    public int getAmount() {
        return amount;
    }

    public int getAssociatedAuthor() {
        return associatedAuthor;
    }

    public int getAssociatedAuthorIncr() {
        return associatedAuthorIncr;
    }

    public int getAssociatedVideo() {
        return associatedVideo;
    }

    public int getAssociatedVideoIncr() {
        return associatedVideoIncr;
    }

    public int getAssociatedlive() {
        return associatedlive;
    }

    public int getAssociatedliveIncr() {
        return associatedliveIncr;
    }

    public double getCommissionPrice() {
        return commissionPrice;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public String getCommissionRateStr() {
        return commissionRateStr;
    }

    public double getConversionRatio() {
        return conversionRatio;
    }

    public String getConversionRatioStr() {
        return conversionRatioStr;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getDouYinConversionRatio() {
        return douYinConversionRatio;
    }

    public String getDouYinCreateDate() {
        return douYinCreateDate;
    }

    public int getDouYinViews() {
        return douYinViews;
    }

    public int getDouYinVolume() {
        return douYinVolume;
    }

    public int getExtensionPro() {
        return extensionPro;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getFavoriteIncr() {
        return favoriteIncr;
    }

    public int getFirstCategory() {
        return firstCategory;
    }

    public int getFourCategory() {
        return fourCategory;
    }

    public int getFromId() {
        return fromId;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getIsDiscover() {
        return isDiscover;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getProCategory() {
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

    public long getProShop() {
        return proShop;
    }

    public int getProStatus() {
        return proStatus;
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

    public int getRowid() {
        return rowid;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    public int getStatus() {
        return status;
    }

    public int getThirdCategory() {
        return thirdCategory;
    }

    public int getViews() {
        return views;
    }

    public int getViewsIncr() {
        return viewsIncr;
    }

    public int getVisitor() {
        return visitor;
    }

    public int getVisitorIncr() {
        return visitorIncr;
    }

    public int getVolume() {
        return volume;
    }

    public int getVolumeIncr() {
        return volumeIncr;
    }

    /**
     * No setter checks ranges or nulls, so any int, double or String is accepted unchanged.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAssociatedAuthor(int associatedAuthor) {
        this.associatedAuthor = associatedAuthor;
    }

    public void setAssociatedAuthorIncr(int associatedAuthorIncr) {
        this.associatedAuthorIncr = associatedAuthorIncr;
    }

    public void setAssociatedVideo(int associatedVideo) {
        this.associatedVideo = associatedVideo;
    }

    public void setAssociatedVideoIncr(int associatedVideoIncr) {
        this.associatedVideoIncr = associatedVideoIncr;
    }

    public void setAssociatedlive(int associatedlive) {
        this.associatedlive = associatedlive;
    }

    public void setAssociatedliveIncr(int associatedliveIncr) {
        this.associatedliveIncr = associatedliveIncr;
    }

    public void setCommissionPrice(double commissionPrice) {
        this.commissionPrice = commissionPrice;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCommissionRateStr(String commissionRateStr) {
        this.commissionRateStr = commissionRateStr;
    }

    public void setConversionRatio(double conversionRatio) {
        this.conversionRatio = conversionRatio;
    }

    public void setConversionRatioStr(String conversionRatioStr) {
        this.conversionRatioStr = conversionRatioStr;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDouYinConversionRatio(double douYinConversionRatio) {
        this.douYinConversionRatio = douYinConversionRatio;
    }

    public void setDouYinCreateDate(String douYinCreateDate) {
        this.douYinCreateDate = douYinCreateDate;
    }

    public void setDouYinViews(int douYinViews) {
        this.douYinViews = douYinViews;
    }

    public void setDouYinVolume(int douYinVolume) {
        this.douYinVolume = douYinVolume;
    }

    public void setExtensionPro(int extensionPro) {
        this.extensionPro = extensionPro;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteIncr(int favoriteIncr) {
        this.favoriteIncr = favoriteIncr;
    }

    public void setFirstCategory(int firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setFourCategory(int fourCategory) {
        this.fourCategory = fourCategory;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsDiscover(int isDiscover) {
        this.isDiscover = isDiscover;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setProCategory(int proCategory) {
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

    public void setProShop(long proShop) {
        this.proShop = proShop;
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    /**
     * The assignment works without this because the parameter's name differs from the field's only
     * in case. If the parameter were renamed to ProductDetailUrl, it would shadow the field,
     * assign itself, and leave the field untouched.
     */
    public void setProductDetailUrl(String productDetailUrl) {
        ProductDetailUrl = productDetailUrl;
    }

    public void setProfrom(int profrom) {
        this.profrom = profrom;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThirdCategory(int thirdCategory) {
        this.thirdCategory = thirdCategory;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setViewsIncr(int viewsIncr) {
        this.viewsIncr = viewsIncr;
    }

    public void setVisitor(int visitor) {
        this.visitor = visitor;
    }

    public void setVisitorIncr(int visitorIncr) {
        this.visitorIncr = visitorIncr;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setVolumeIncr(int volumeIncr) {
        this.volumeIncr = volumeIncr;
    }
}
