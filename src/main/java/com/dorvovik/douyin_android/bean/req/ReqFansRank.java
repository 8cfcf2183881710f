/*
 * Holds ten ranking query settings, nine ints and one date string, filled through setters, and
 * getMap flattens them into a string map. Each int is converted with String.valueOf, so one left
 * unset is sent as "0" rather than left out. The fields match ReqExpertFans without its key field.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqFansRank implements Serializable {

    private int category;
    private String date;
    private int fans;
    private int favorite;
    private int isshop;
    private int listtype;
    private int pageindex;
    private int pagesize;
    private int rankType;
    private int video;

    public int getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public int getFans() {
        return fans;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getIsshop() {
        return isshop;
    }


    public int getListtype() {
        return listtype;
    }

    /**
     * Builds a new HashMap on each call holding exactly ten entries, whose keys repeat the field
     * names in their lowercase spelling.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("category", String.valueOf(this.category));
        // date is the only string and is put as it is; if setDate was never called, the entry
        // still exists with a null value.
        map.put("date", this.date);
        map.put("fans", String.valueOf(this.fans));
        map.put("favorite", String.valueOf(this.favorite));
        map.put("isshop", String.valueOf(this.isshop));
        map.put("listtype", String.valueOf(this.listtype));
        // pageindex and pagesize become text, so 1 and 20 give "1" and "20"; a negative value
        // passes through, since no range is checked.
        map.put("pageindex", String.valueOf(this.pageindex));
        map.put("pagesize", String.valueOf(this.pagesize));
        map.put("rankType", String.valueOf(this.rankType));
        map.put("video", String.valueOf(this.video));
        return map;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getRankType() {
        return rankType;
    }

    public int getVideo() {
        return video;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setIsshop(int isshop) {
        this.isshop = isshop;
    }

    public void setListtype(int listtype) {
        this.listtype = listtype;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
