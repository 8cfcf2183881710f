/*
 * Holds one trending video's data as a mutable bean whose getters and setters each touch a single
 * field, with no checks, conversion or copying. It shares most field names with ResHomeVideo but
 * gives several of them different types, so those fields can't be copied between the two classes
 * by plain assignment. Java serialization can handle every field type used here.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

/**
 * Desc ${热门短视频实体类}
 */

public class ResHotVideo implements Serializable {

    private int amount;
    /**
     * aweme_id and author_id are long here, so ids that arrive as text must be parsed before
     * setAweme_id or setAuthor_id can take them.
     */
    private long aweme_id;
    private String category;
    private long create_time;
    private int is_collec;
    private int is_delete;
    private int is_pro;
    private String logo;
    private String nickname;
    private long release_time;
    private int share_count;
    private String thum_pic;
    private String title;
    private String url;
    private int volume;
    /**
     * The array is shared by reference through getHotword and setHotword, so element changes made
     * by a caller show up in this object.
     */
    private String[] hotword;
    private int comment_count;
    private int favorite_count;
    /**
     * duration is a String rather than a number, so any arithmetic needs it parsed first, and an
     * unset value is null rather than 0.
     */
    private String duration;
    private long author_id;
    /**
     * The field name starts with an upper-case letter; setVideoDetailUrl relies on its parameter
     * differing in that case to assign the field without this.
     */
    private String VideoDetailUrl;

    public int getAmount() {
        return amount;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public long getAweme_id() {
        return aweme_id;
    }

    public String getCategory() {
        return category;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDuration() {
        return duration;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public String[] getHotword() {
        return hotword;
    }

    public int getIs_collec() {
        return is_collec;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRelease_time() {
        return release_time;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getThum_pic() {
        return thum_pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoDetailUrl() {
        return VideoDetailUrl;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * The setters check no ranges, so negative counts or any int flag value are stored as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public void setAweme_id(long aweme_id) {
        this.aweme_id = aweme_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setHotword(String[] hotword) {
        this.hotword = hotword;
    }

    public void setIs_collec(int is_collec) {
        this.is_collec = is_collec;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_pro(int is_pro) {
        this.is_pro = is_pro;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelease_time(long release_time) {
        this.release_time = release_time;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setThum_pic(String thum_pic) {
        this.thum_pic = thum_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDetailUrl(String videoDetailUrl) {
        VideoDetailUrl = videoDetailUrl;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

}
