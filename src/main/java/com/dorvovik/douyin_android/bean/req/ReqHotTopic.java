/*
 * Holds the paging, sort and filter values of one hot-topic request and turns them into a string
 * map with getMap, keyed by the field names exactly as spelled, capitals included. A caller fills
 * the bean through the setters, then reads the map.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqHotTopic implements Serializable {

    private String DateRange;
    private int Index;
    private int Size;
    private int SortValue;
    private String title;

    public String getDateRange() {
        return DateRange;
    }

    public int getIndex() {
        return Index;
    }

    /**
     * Builds a new map on each call, so edits to the result never reach the bean. Ints pass
     * through String.valueOf and strings go in as stored. For example, with Index 2 and Size 20
     * set, the map holds "2", "20", SortValue "0", and null for DateRange and title.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("DateRange",DateRange);
        map.put("Index",String.valueOf(Index));
        map.put("Size",String.valueOf(Size));
        map.put("SortValue",String.valueOf(SortValue));
        map.put("title",title);
        return map;
    }

    public int getSize() {
        return Size;
    }

    public int getSortValue() {
        return SortValue;
    }

    public String getTitle() {
        return title;
    }

    public void setDateRange(String dateRange) {
        // The parameter starts in lower case, so the bare name on the left is the field, not the
        // argument.
        DateRange = dateRange;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setSortValue(int sortValue) {
        SortValue = sortValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
