/*
 * Stores ranking query settings given through setters, and getMap converts them into a string map.
 * Ints are sent as decimal text, so an unset Category, Index, IsShop, RankType or Size appears as
 * "0". FansNum, Keyword and Time are strings and go into the map unchanged.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqExpertBlueV implements Serializable {

     private int Category;
     private String FansNum;
     private int Index;
     private int IsShop;
     private String Keyword;
     private int RankType;
     private int Size;
     private String Time;

    public int getCategory() {
        return Category;
    }

    public String getFansNum() {
        return FansNum;
    }

    public int getIndex() {
        return Index;
    }

    public int getIsShop() {
        return IsShop;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * Builds a new HashMap with eight keys matching the field names on each call, so callers may
     * add or remove entries without touching the bean.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Category", String.valueOf(this.Category));
        // FansNum is text rather than a number, so whatever string the caller set is sent as it
        // is; a null stays a null value.
        map.put("FansNum", this.FansNum);
        map.put("Index", String.valueOf(this.Index));
        map.put("IsShop", String.valueOf(this.IsShop));
        map.put("Keyword", this.Keyword);
        map.put("RankType", String.valueOf(this.RankType));
        map.put("Size", String.valueOf(this.Size));
        map.put("Time", this.Time);
        return map;
    }

    public int getRankType() {
        return RankType;
    }

    public int getSize() {
        return Size;
    }

    public String getTime() {
        return Time;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setFansNum(String fansNum) {
        FansNum = fansNum;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setIsShop(int isShop) {
        IsShop = isShop;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setRankType(int rankType) {
        RankType = rankType;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setTime(String time) {
        Time = time;
    }
}
