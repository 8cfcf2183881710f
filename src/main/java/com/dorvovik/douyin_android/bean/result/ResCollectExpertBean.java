/*
 * Holds one collected expert record of twenty-two fields: identifiers, profile strings, long
 * counters, int flags and a double hint. Each field has one getter and one setter that read or
 * write it directly, so the object does no arithmetic, validation or conversion between fields.
 * Primitive fields read 0 or 0.0 and object fields read null until their setters are called.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResCollectExpertBean implements Serializable {

    /**
     * liveStatus, isShop and verifyType are ints rather than booleans or enums, so any int value
     * is accepted and each reads 0 when never set.
     */
    private int liveStatus;
    private int isShop;
    private String logo;
    /**
     * The total counters are longs, so they hold values past the int limit of 2,147,483,647; a fan
     * count of 3,000,000,000, for example, fits here but would overflow an int.
     */
    private long totalShare;
    private String uniqueId;
    /**
     * collectionId is a long that reads 0 when unset, whereas uniqueId, roomId and authorId are
     * Strings that read null, so code that checks whether an id is present has to test each kind
     * differently.
     */
    private long collectionId;
    private String roomId;
    private String authorId;
    private String introduce;
    private long totalComment;
    private long totalFans;
    /**
     * Kept as text, so no date parsing or ordering of creation times happens in this class.
     */
    private String collCreateTime;
    private long totalFavorite;
    private String nickName;
    /**
     * Unlike its neighbours, this field name starts with a capital letter; the accessors still use
     * the getAuthorDetailUrl and setAuthorDetailUrl form.
     */
    private String AuthorDetailUrl;
    private long totalVideo;
    private int verifyType;
    private String qrCodeLink;
    private String category;
    private String verifyName;
    /**
     * As a double, hint is stored in binary floating point, so a value such as 0.1 is not held
     * exactly, and two hints whose decimal text looked the same can still differ when compared
     * with ==.
     */
    private double hint;
    private String subCategory;

    public String getAuthorDetailUrl() {
        return AuthorDetailUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getCategory() {
        return category;
    }

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public double getHint() {
        return hint;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsShop() {
        return isShop;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getQrCodeLink() {
        return qrCodeLink;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public long getTotalFans() {
        return totalFans;
    }

    public long getTotalFavorite() {
        return totalFavorite;
    }

    public long getTotalShare() {
        return totalShare;
    }

    public long getTotalVideo() {
        return totalVideo;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getVerifyName() {
        return verifyName;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setAuthorDetailUrl(String authorDetailUrl) {
        AuthorDetailUrl = authorDetailUrl;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setHint(double hint) {
        this.hint = hint;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQrCodeLink(String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTotalComment(long totalComment) {
        this.totalComment = totalComment;
    }

    public void setTotalFans(long totalFans) {
        this.totalFans = totalFans;
    }

    public void setTotalFavorite(long totalFavorite) {
        this.totalFavorite = totalFavorite;
    }

    public void setTotalShare(long totalShare) {
        this.totalShare = totalShare;
    }

    public void setTotalVideo(long totalVideo) {
        this.totalVideo = totalVideo;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVerifyName(String verifyName) {
        this.verifyName = verifyName;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
