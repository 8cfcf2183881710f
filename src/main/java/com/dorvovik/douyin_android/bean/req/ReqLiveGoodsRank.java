/*
 * Holds the product category, rank type, time, keyword and paging values of a live-goods ranking
 * request and exposes all six as a string map through getMap, keyed by the capitalized field
 * names.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqLiveGoodsRank implements Serializable {

    private int Index;
    private String Keyword;
    /**
     * The key in getMap is "Procategory" with this exact casing, unlike "ProCategoryName" in the
     * live-author request.
     */
    private String Procategory;
    private int RankType;
    private int Size;
    private String Time;

    public int getIndex() {
        return Index;
    }

    public String getKeyword() {
        return Keyword;
    }

    /**
     * Builds a new six-entry map per call. RankType, Size and Index turn into text, so RankType 1
     * gives "1" and unset ones give "0". Procategory, Time and Keyword go in as stored and are
     * null if never set.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("Procategory",Procategory);
        map.put("RankType",String.valueOf(RankType));
        map.put("Time",Time);
        map.put("Keyword",Keyword);
        map.put("Size",String.valueOf(Size));
        map.put("Index",String.valueOf(Index));
        return map;
    }
    public String getProcategory() {
        return Procategory;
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

    public void setIndex(int index) {
        Index = index;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setProcategory(String procategory) {
        Procategory = procategory;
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
