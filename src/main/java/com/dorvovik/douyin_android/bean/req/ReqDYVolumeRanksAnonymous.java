/*
 * Carries the filter and paging values for a ranking query, set through setters, and getMap
 * flattens them into a string map. Its ten fields and ten keys match ReqDYVolumeRanks, except that
 * this class holds and sends no SortValue.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqDYVolumeRanksAnonymous implements Serializable {

    private String Age;
    private String CategoryId;
    private String Gender;
    private int Index;
    private String Keyword;
    private int ProFrom;
    private int RankType;
    private int Size;
    private String Time;
    /**
     * Spelled in lower case, and getMap sends it under the lowercase key "type".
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
     * Each call returns a new HashMap, so changing the bean afterwards does not alter maps already
     * returned. Keys follow the field names exactly, including case.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Age", Age);
        map.put("CategoryId", CategoryId);
        map.put("Gender", Gender);
        // Int fields go through String.valueOf, so an Index never set is sent as "0" and a
        // RankType of 1 as "1". String fields such as Time are put as they are, null included.
        map.put("Index", String.valueOf(Index));
        map.put("Keyword", Keyword);
        map.put("ProFrom", String.valueOf(ProFrom));
        map.put("RankType", String.valueOf(RankType));
        map.put("Size", String.valueOf(Size));
        map.put("Time", Time);
        map.put("type", String.valueOf(type));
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

    public void setTime(String time) {
        Time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
