/*
 * Carries one collected video record as a mutable Serializable value with a nested HotWord
 * name/value pair type; every accessor passes its field straight through, and the single hotWord
 * String and the hotWordLst list are kept independently.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.List;

public class CollectVideoBean implements Serializable {

    private String authorId;
    private String awemeId;
    private String category;
    /**
     * categoryId is an int beside the String category; the two are not tied together, so setting
     * one leaves the other as it was.
     */
    private int categoryId;
    private String cityId;
    private String collCreateTime;
    private int collectionId;
    /**
     * commentCount, favoriteCount and shareCount are doubles, so counts above 2147483647 still fit
     * and whole numbers stay exact up to 2^53.
     */
    private double commentCount;
    private double duration;
    private double favoriteCount;
    private String hotWord;
    private List<HotWord> hotWordLst;
    /**
     * isDelete and isPro are ints, not booleans; any integer is stored and unset reads 0.
     */
    private int isDelete;
    private int isPro;
    private String musicId;
    private String nickName;
    /**
     * releaseTime is an int, unlike the String collCreateTime, so it holds at most 2147483647 and
     * reads 0 when unset.
     */
    private int releaseTime;
    private double shareCount;
    private String thumPic;
    private String title;
    private String url;

    public String getAuthorId() {
        return authorId;
    }

    public String getAwemeId() {
        return awemeId;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public double getCommentCount() {
        return commentCount;
    }

    public double getDuration() {
        return duration;
    }

    public double getFavoriteCount() {
        return favoriteCount;
    }

    public String getHotWord() {
        return hotWord;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to the result change this bean; null
     * until setHotWordLst runs.
     */
    public List<HotWord> getHotWordLst() {
        return hotWordLst;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsPro() {
        return isPro;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReleaseTime() {
        return releaseTime;
    }

    public double getShareCount() {
        return shareCount;
    }

    public String getThumPic() {
        return thumPic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAwemeId(String awemeId) {
        this.awemeId = awemeId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCommentCount(double commentCount) {
        this.commentCount = commentCount;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setFavoriteCount(double favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    /**
     * Stores the caller's list reference, so later edits the caller makes to that list show up in
     * getHotWordLst.
     */
    public void setHotWordLst(List<HotWord> hotWordLst) {
        this.hotWordLst = hotWordLst;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReleaseTime(int releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setShareCount(double shareCount) {
        this.shareCount = shareCount;
    }

    public void setThumPic(String thumPic) {
        this.thumPic = thumPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * As a non-static inner class, each HotWord holds a hidden reference to its enclosing
     * CollectVideoBean, so creating one needs an enclosing instance (bean.new HotWord()) and Java
     * serialization of a HotWord also writes that bean.
     */
    public class HotWord implements Serializable {

        /**
         * name and value are both Strings, so a numeric value arrives as text and must be parsed
         * by the caller.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
