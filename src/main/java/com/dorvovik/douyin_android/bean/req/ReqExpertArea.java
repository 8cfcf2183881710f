/*
 * Holds filter, location and paging settings for a list query, and getMap turns them into a string
 * map. Fields are set one by one through setters and nothing checks the values, so each int left
 * unset reaches the map as "0". category and cityId are boxed Longs rather than primitives, which
 * changes what an unset value looks like in the map.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqExpertArea implements Serializable {
    /**
     * Boxed, so it starts as null rather than 0 until setCategory is called.
     */
    private Long category;
    private Long cityId;
    private String date;
    private int fans;
    private int isshop;
    private String key;
    private int listtype;
    private int pageindex;
    private int pagesize;
    private int provinceId;
    private int rankType;

    public Long getCategory() {
        return category;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getDate() {
        return date;
    }

    public int getFans() {
        return fans;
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

    public HashMap<String, String> getMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        // For a Long, String.valueOf uses its Object overload, so a null category or cityId
        // becomes the four-letter text "null" instead of a null value; a cityId of 5L becomes "5".
        hashMap.put("category", String.valueOf(this.category));
        hashMap.put("cityId", String.valueOf(this.cityId));
        // date and key are put unchanged, so an unset one is stored as a null value, unlike the
        // Long fields above.
        hashMap.put("date", this.date);
        hashMap.put("fans", String.valueOf(this.fans));
        hashMap.put("isshop", String.valueOf(this.isshop));
        hashMap.put("listtype", String.valueOf(this.listtype));
        hashMap.put("pageindex", String.valueOf(this.pageindex));
        hashMap.put("pagesize", String.valueOf(this.pagesize));
        hashMap.put("provinceId", String.valueOf(this.provinceId));
        hashMap.put("rankType", String.valueOf(this.rankType));
        hashMap.put("key", this.key);
        return hashMap;
    }

    public int getPageindex() {
        return pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getRankType() {
        return rankType;
    }

    public void setCategory(Long category) {
        this.category = category;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFans(int fans) {
        this.fans = fans;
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

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
