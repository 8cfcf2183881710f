/*
 * Carries one expert ranking row as a flat Serializable bean whose fields use snake_case names.
 * Each field has a plain getter and setter, and there is no logic.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResGoodsExpertRanks implements Serializable {
    /**
     * This capitalised field is reached through getAuthorDetailUrl and setAuthorDetailUrl, so
     * JavaBeans naming gives the property authorDetailUrl while the field itself is
     * AuthorDetailUrl.
     */
    private String AuthorDetailUrl;

    public String getAuthorDetailUrl() {
        return AuthorDetailUrl;
    }

    public void setAuthorDetailUrl(String authorDetailUrl) {
        AuthorDetailUrl = authorDetailUrl;
    }

    /**
     * The snake_case names carry into the accessors (getAuthor_id, setAuthor_id), so introspection
     * yields the property author_id. That matches the field name exactly, unlike AuthorDetailUrl
     * above.
     */
    private String author_id;
    private String category;
    private String create_time;
    /**
     * Count fields are long, except rank, thirty_count and video_count, which are int. Any unset
     * primitive reads as 0.
     */
    private long fans_count;
    private long live_sales;
    private String logo;
    private String nickname;
    private long pro_favorite_incr;
    private int rank;
    private int thirty_count;
    private int video_count;

    public String getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getFans_count() {
        return fans_count;
    }

    public void setFans_count(long fans_count) {
        this.fans_count = fans_count;
    }

    public long getLive_sales() {
        return live_sales;
    }

    public void setLive_sales(long live_sales) {
        this.live_sales = live_sales;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getPro_favorite_incr() {
        return pro_favorite_incr;
    }

    public void setPro_favorite_incr(long pro_favorite_incr) {
        this.pro_favorite_incr = pro_favorite_incr;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getThirty_count() {
        return thirty_count;
    }

    public void setThirty_count(int thirty_count) {
        this.thirty_count = thirty_count;
    }

    public int getVideo_count() {
        return video_count;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }
}
