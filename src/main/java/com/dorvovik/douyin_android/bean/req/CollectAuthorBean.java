/*
 * Carries one collected author's data as a mutable Serializable value: each field has a getter
 * that returns it and a setter that overwrites it with no check, so what is read back is the last
 * value set, or the Java default of 0, 0.0 or null when no setter has run.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

/**
 * Java serialization can write an instance because every field is a String, int or double; adding
 * a field whose type is not serializable would make writing throw NotSerializableException.
 */
public class CollectAuthorBean implements Serializable {

    private String authorId;
    private String category;
    private String collCreateTime;
    /**
     * collectionId is an int while the totals below are doubles, so it reads 0 when unset rather
     * than null, and an unset id cannot be told apart from a stored 0.
     */
    private int collectionId;
    private int hint;
    private String introduce;
    /**
     * isShop and liveStatus are ints rather than booleans, so any integer is stored; the code
     * gives no meaning to particular values.
     */
    private int isShop;
    private int liveStatus;
    private String logo;
    private String nickName;
    private String qrCodeLink;
    private String roomId;
    private String subCategory;
    /**
     * The totals are doubles: a count such as 3000000000, above the int limit of 2147483647, is
     * held exactly, and doubles stay exact for whole numbers up to 2^53.
     */
    private double totalComment;
    private double totalFans;
    private double totalFavorite;
    private double totalShare;
    private double totalVideo;
    private String uniqueId;
    private String verifyName;
    private int verifyType;

    public String getAuthorId() {
        return authorId;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored text as is; it is never parsed here, so its format is whatever the setter
     * received.
     */
    public String getCollCreateTime() {
        return collCreateTime;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public int getHint() {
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

    public double getTotalComment() {
        return totalComment;
    }

    public double getTotalFans() {
        return totalFans;
    }

    public double getTotalFavorite() {
        return totalFavorite;
    }

    public double getTotalShare() {
        return totalShare;
    }

    public double getTotalVideo() {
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

    /**
     * Setters store the argument without trimming or validation, so null, empty or negative values
     * are kept.
     */
    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setHint(int hint) {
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

    public void setTotalComment(double totalComment) {
        this.totalComment = totalComment;
    }

    public void setTotalFans(double totalFans) {
        this.totalFans = totalFans;
    }

    public void setTotalFavorite(double totalFavorite) {
        this.totalFavorite = totalFavorite;
    }

    public void setTotalShare(double totalShare) {
        this.totalShare = totalShare;
    }

    public void setTotalVideo(double totalVideo) {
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
