/*
 * Carries the category, rank type, time, keyword and paging values of a live-author ranking
 * request and copies all seven into a string map via getMap. The keys keep the capitalized field
 * names. The bean starts empty and is filled by setters.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqLiveAuthorRank implements Serializable {

    private int CategoryId;
    private int Index;
    private String Keyword;
    private String ProCategoryName;
    private int RankType;
    private int Size;
    private String Time;

    public int getCategoryId() {
        return CategoryId;
    }

    public int getIndex() {
        return Index;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * Makes a new map per call. The put order differs from the field order, but a HashMap keeps
     * neither. CategoryId, RankType, Size and Index become decimal text, so unset ones read "0".
     * Time, Keyword and ProCategoryName stay null until set.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("CategoryId",String.valueOf(CategoryId));
        map.put("RankType",String.valueOf(RankType));
        map.put("Time",Time);
        map.put("Keyword",Keyword);
        map.put("ProCategoryName",ProCategoryName);
        map.put("Size",String.valueOf(Size));
        map.put("Index",String.valueOf(Index));
        return map;
    }

    public String getProCategoryName() {
        return ProCategoryName;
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

    /**
     * The parameter is lower case, so the unqualified name on the left is the field.
     */
    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setProCategoryName(String proCategoryName) {
        ProCategoryName = proCategoryName;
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
