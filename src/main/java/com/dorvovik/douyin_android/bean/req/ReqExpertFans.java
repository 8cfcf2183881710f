/*
 * Stores list type, filter thresholds, date, paging and search key for a query, and getMap
 * flattens them into a string map. Fields are filled only by setters and no constructor takes
 * arguments, so each int starts at 0 and each String at null. getMap reads all eleven fields when
 * it is called, so every value must be set before calling it.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqExpertFans implements Serializable {

    private int listtype;
    private int category;
    private int rankType;
    private int favorite;
    private int video;
    private int fans;
    private int isshop;
    private String date;
    private int pagesize;
    private int pageindex;
    private String key;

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

    public String getKey() {
        return key;
    }

    public int getListtype() {
        return listtype;
    }

    /**
     * Returns a new HashMap on each call. The keys are the lowercase field names, with rankType
     * keeping its inner capital.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Nine int fields pass through String.valueOf; for example, fans set to 10000 becomes
        // "10000", and an unset pagesize becomes "0".
        hashMap.put("listtype", String.valueOf(this.listtype));
        hashMap.put("category", String.valueOf(this.category));
        hashMap.put("rankType", String.valueOf(this.rankType));
        hashMap.put("favorite", String.valueOf(this.favorite));
        hashMap.put("video", String.valueOf(this.video));
        hashMap.put("fans", String.valueOf(this.fans));
        hashMap.put("isshop", String.valueOf(this.isshop));
        // date and key go in unchanged, and a null one is stored as a null value, which HashMap
        // allows.
        hashMap.put("date", this.date);
        hashMap.put("pagesize", String.valueOf(this.pagesize));
        hashMap.put("pageindex", String.valueOf(this.pageindex));
        hashMap.put("key", this.key);
        return hashMap;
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

    public void setKey(String key) {
        this.key = key;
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
