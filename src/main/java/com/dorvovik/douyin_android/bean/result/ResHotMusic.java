/*
 * Describes one music-chart entry together with the short videos tied to it: the outer fields
 * carry the track's own data, and awemeList carries one inner Aweme record per video. Every member
 * reads or writes a single field with no checks, so unset references stay null and unset numbers
 * stay 0. Because Aweme is a non-static inner class, each instance belongs to an enclosing
 * ResHotMusic and must be created through one, for example music.new Aweme().
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Desc ${热门音乐榜实体类}
 */

public class ResHotMusic implements Serializable {

    private String author_id;
    /**
     * setMusicDetailUrl's parameter differs from this field only in the case of its first letter,
     * which is what lets its unqualified assignment reach the field.
     */
    private String MusicDetailUrl;
    private String author_name;
    private String categoryname;
    private long create_time;
    private int duration;
    /**
     * The flag is named isCollect here, while the video classes use is_collec; Aweme repeats the
     * name isCollect for its own flag.
     */
    private int isCollect;
    private String music_id;
    private String nickname;
    private String play_url;
    private String thum_pic;
    private String title;
    private int user_count;
    /**
     * The list is stored and returned as the same reference, with no copy, so adding to or
     * clearing it from outside changes this object; it stays null until setAwemeList is called.
     */
    private List<Aweme> awemeList;

    public String getAuthor_id() {
        return author_id;
    }

    public String getMusicDetailUrl() {
        return MusicDetailUrl;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDuration() {
        return duration;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getThum_pic() {
        return thum_pic;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_count() {
        return user_count;
    }


    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setMusicDetailUrl(String musicDetailUrl) {
        MusicDetailUrl = musicDetailUrl;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setMusic_id(String music_id) {
        this.music_id = music_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setThum_pic(String thum_pic) {
        this.thum_pic = thum_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public List<Aweme> getAwemeList() {
        return awemeList;
    }

    public void setAwemeList(List<Aweme> awemeList) {
        this.awemeList = awemeList;
    }

    /**
     * Being non-static, Aweme keeps a hidden reference to its enclosing ResHotMusic, and Java
     * serialization of an Aweme writes that enclosing object too, along with its whole awemeList.
     */
    public class Aweme implements Serializable{
        public String getAwemeId() {
            return awemeId;
        }

        public void setAwemeId(String awemeId) {
            this.awemeId = awemeId;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getMusicId() {
            return musicId;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public String getThumPic() {
            return thumPic;
        }

        public void setThumPic(String thumPic) {
            this.thumPic = thumPic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * These fields come after the accessors but behave the same way: Java sets them to null or
         * 0 before any setter runs.
         */
        private String awemeId;
        private int favoriteCount;
        private int isCollect;
        private String musicId;
        private String thumPic;
        private String url;

    }
}
