/*
 * Holds category, date type, paging, keyword, rank type and time for a query, all set through
 * setters. Values leave the bean only through its getters, and its fields are the same as those of
 * ReqGoodsLiveRank.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

public class ReqGoodsExpertRank implements Serializable {
    /**
     * Strings start as null and ints as 0; nothing here checks a range or fills in a default.
     */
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
