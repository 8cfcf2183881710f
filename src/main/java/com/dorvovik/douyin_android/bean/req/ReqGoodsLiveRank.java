/*
 * Holds category, date type, paging, keyword, rank type and time for a ranking query, set through
 * setters, and getMap flattens them into a string map. Its fields are the same as those of
 * ReqGoodsExpertRank, but only this class converts them into a map.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqGoodsLiveRank implements Serializable {

    private String  CategoryId;
    private int  DateType;
    private int  Index;
    private String  Keyword;
    private int  RankType;
    private int  Size;
    private String  Time;

    public String getCategoryId() {
        return CategoryId;
    }

    public int getDateType() {
        return DateType;
    }

    public int getIndex() {
        return Index;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * Builds a new HashMap with seven keys spelled like the fields on each call; CategoryId,
     * Keyword and Time are stored as they are, null included.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CategoryId", this.CategoryId);
        // DateType, Index, RankType and Size become decimal text, so a DateType of 7 gives "7" and
        // an unset Size gives "0".
        map.put("DateType", String.valueOf(this.DateType));
        map.put("Index", String.valueOf(this.Index));
        map.put("RankType", String.valueOf(this.RankType));
        map.put("Size", String.valueOf(this.Size));
        map.put("Keyword", this.Keyword);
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

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setDateType(int dateType) {
        DateType = dateType;
    }

    public void setIndex(int index) {
        Index = index;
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
