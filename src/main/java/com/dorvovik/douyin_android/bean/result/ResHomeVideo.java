/*
 * Holds one video entry as a plain mutable bean: every field starts at its Java default (0 for
 * numbers, null for the strings and the array) and changes only through its setter, and each
 * getter returns the field as stored. No method computes, checks or converts anything, so whatever
 * fills the object decides every value. Java serialization can write an instance, because every
 * field type used here (primitives, String and String[]) can be serialized.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResHomeVideo implements Serializable {

    private int amount;
    /**
     * Author and video ids are kept as String here, while ResHotVideo stores fields of the same
     * names as long, so moving data between the two classes needs a conversion.
     */
    private String author_id;
    private String aweme_id;
    private String category;
    private int is_collec;
    private int is_delete;
    private int is_pro;
    private String logo;
    private String nickname;
    private String thum_pic;
    private String title;
    private String url;
    private String VideoDetailUrl;
    /**
     * getHotword hands out this same array and setHotword stores the caller's array without
     * copying, so changing an element through either side changes what this object holds.
     */
    private String[] hotword;
    /**
     * Duration is an int here but a String in ResHotVideo.
     */
    private int duration;
    private int favorite_count;
    private int share_count;
    private int comment_count;
    private int volume;
    /**
     * Both timestamps are long, so values above the int limit of 2147483647 are stored without
     * overflow.
     */
    private long create_time;
    private long release_time;

    public int getAmount() {
        return amount;
    }

    public String getAuthor_id() {
        return author_id;
    }

    public String getAweme_id() {
        return aweme_id;
    }

    public String getCategory() {
        return category;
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

    public String[] getHotword() {
        return hotword;
    }

    public int getDuration() {
        return duration;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getVolume() {
        return volume;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getRelease_time() {
        return release_time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAweme_id(String aweme_id) {
        this.aweme_id = aweme_id;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public void setThum_pic(String thum_pic) {
        this.thum_pic = thum_pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The parameter differs from the field VideoDetailUrl only in the case of its first letter, so
     * this unqualified assignment writes the field; renaming the parameter to match the field
     * exactly would make it a self-assignment and leave the field unchanged.
     */
    public void setVideoDetailUrl(String videoDetailUrl) {
        VideoDetailUrl = videoDetailUrl;
    }

    public void setHotword(String[] hotword) {
        this.hotword = hotword;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setRelease_time(long release_time) {
        this.release_time = release_time;
    }
}
