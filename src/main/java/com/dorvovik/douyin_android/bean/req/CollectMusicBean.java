/*
 * Carries one collected music entry as a mutable Serializable value, with getters and setters that
 * pass field values straight through and a nested HotTop type whose list the entry holds.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.List;

public class CollectMusicBean implements Serializable {

    private String author;
    private String authorId;
    private String collCreateTime;
    private int collectionId;
    /**
     * duration is a double, so a value like 12.5 is kept rather than truncated.
     */
    private double duration;
    private List<HotTop> hotTop;
    private String musicId;
    private String playUrl;
    private String thumPic;
    private String title;
    private int userCount;

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public double getDuration() {
        return duration;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean; it is null until setHotTop runs.
     */
    public List<HotTop> getHotTop() {
        return hotTop;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getThumPic() {
        return thumPic;
    }

    public String getTitle() {
        return title;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCollCreateTime(String collCreateTime) {
        this.collCreateTime = collCreateTime;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getHotTop.
     */
    public void setHotTop(List<HotTop> hotTop) {
        this.hotTop = hotTop;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setThumPic(String thumPic) {
        this.thumPic = thumPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * As a non-static inner class, each HotTop holds a hidden reference to its enclosing
     * CollectMusicBean, so Java serialization of a HotTop also writes that enclosing bean.
     */
    public class HotTop implements Serializable {

        private String awemeId;
        private double favoriteCount;
        private int isCollect;
        private String thumPic;
        private String url;
    }
}
