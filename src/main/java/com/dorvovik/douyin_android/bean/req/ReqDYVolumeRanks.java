/*
 * Carries paging, filter and sort settings for a ranking query, filled through setters, and getMap
 * turns them into a string map. It has the same fields as ReqDYVolumeRanksAnonymous plus
 * SortValue, which only this class adds to the map. Each int field that was never set is sent as
 * "0", and each unset string as a null value.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqDYVolumeRanks implements Serializable {

    private String Age;
    private String CategoryId;
    private String Gender;
    private int Index;
    private String Keyword;
    private int ProFrom;
    private int RankType;
    private int Size;
    private int SortValue;
    private String Time;
    /**
     * Lowercase unlike the other fields; getMap sends it under the same lowercase key, "type".
     */
    private int type;

    public String getAge() {
        return Age;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getGender() {
        return Gender;
    }

    public int getIndex() {
        return Index;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * Builds a new HashMap of eleven entries on each call, so editing the result does not change
     * the bean.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Age", Age);
        map.put("CategoryId", CategoryId);
        map.put("Gender", Gender);
        // Index and Size are sent as decimal text; for example, Index 2 and Size 20 give "2" and
        // "20".
        map.put("Index", String.valueOf(Index));
        map.put("Keyword", Keyword);
        map.put("ProFrom", String.valueOf(ProFrom));
        map.put("RankType", String.valueOf(RankType));
        map.put("Size", String.valueOf(Size));
        map.put("Time", Time);
        map.put("type", String.valueOf(type));
        map.put("SortValue",String.valueOf(SortValue));
        return map;
    }

    public int getProFrom() {
        return ProFrom;
    }

    public int getRankType() {
        return RankType;
    }

    public int getSize() {
        return Size;
    }

    public int getSortValue() {
        return SortValue;
    }

    public String getTime() {
        return Time;
    }

    public int getType() {
        return type;
    }

    public void setAge(String age) {
        Age = age;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setProFrom(int proFrom) {
        ProFrom = proFrom;
    }

    public void setRankType(int rankType) {
        RankType = rankType;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setSortValue(int sortValue) {
        SortValue = sortValue;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
