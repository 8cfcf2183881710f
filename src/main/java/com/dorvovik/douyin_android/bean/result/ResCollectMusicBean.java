/*
 * Holds one collected music record of eleven scalar fields plus a list of HotTop entries, each an
 * inner object with five fields of its own. Both classes only store and return values through
 * getters and setters. HotTop is a non-static inner class, so each of its instances is bound to an
 * enclosing ResCollectMusicBean.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResCollectMusicBean implements Serializable {

    private long duration;
    private String title;
    private long collectionId;
    private String authorId;
    private String musicId;
    private String collCreateTime;
    private int userCount;
    private String playUrl;
    private String author;
    private String MusicDetailUrl;
    private String thumPic;
    /**
     * The setter keeps the caller's list and the getter returns the same reference, so elements
     * added or removed elsewhere show up here; a list that was never set reads null, not empty.
     */
    private List<HotTop> hotTop;

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getCollCreateTime() {
        return collCreateTime;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public long getDuration() {
        return duration;
    }

    public List<HotTop> getHotTop() {
        return hotTop;
    }

    public String getMusicDetailUrl() {
        return MusicDetailUrl;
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

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHotTop(List<HotTop> hotTop) {
        this.hotTop = hotTop;
    }

    public void setMusicDetailUrl(String musicDetailUrl) {
        MusicDetailUrl = musicDetailUrl;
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
     * As a non-static inner class, HotTop's implicit constructor needs an enclosing
     * ResCollectMusicBean (outer.new HotTop()), and serializing a HotTop also writes that
     * enclosing instance, which works because the outer class is Serializable as well.
     */
    public class HotTop implements Serializable {

        /**
         * An int that accepts any value and reads 0 until it is set.
         */
        private int isCollect;
        private String thumPic;
        /**
         * Stored as a double, so fractional values are accepted, and whole numbers above 2^53
         * (9,007,199,254,740,992) can no longer all be held exactly.
         */
        private double favoriteCount;
        private String url;
        private String awemeId;

        public String getAwemeId() {
            return awemeId;
        }

        public double getFavoriteCount() {
            return favoriteCount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getThumPic() {
            return thumPic;
        }

        public String getUrl() {
            return url;
        }

        public void setAwemeId(String awemeId) {
            this.awemeId = awemeId;
        }

        public void setFavoriteCount(double favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setThumPic(String thumPic) {
            this.thumPic = thumPic;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
