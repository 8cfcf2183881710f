/*
 * Filled through setters and then read once as a map: getMap converts the four int fields with
 * String.valueOf, so an unset int goes out as "0", while an unset String is put in as null.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Request for the shop ranking (API_GOODS_SHOPS_RANK), sent as JSON body and as the signed map.
 */
public class ReqGoodsShopRank implements Serializable {

    private String date;
    private String categoryId;
    private String key;
    private int sort;
    private int orderBy;
    private int pageIndex;
    private int pageSize;

    /**
     * Each call builds a new map from the current fields, so a later setter call does not change a
     * map already returned; the keys match the field names exactly, and all seven keys are always
     * present.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("date",date);
        map.put("categoryId",categoryId);
        map.put("key",key);
        map.put("sort",String.valueOf(sort));
        map.put("orderBy",String.valueOf(orderBy));
        map.put("pageIndex",String.valueOf(pageIndex));
        map.put("pageSize",String.valueOf(pageSize));
        return map;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
