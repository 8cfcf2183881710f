/*
 * Holds brand, category, date range, paging and ordering settings for a ranking query, and getMap
 * turns them into a string map. Unlike most request beans here, getMap leaves out some unset
 * strings instead of storing nulls, so the map holds between five and eight entries.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqGoodsBrandRank implements Serializable {

    private String  BrandName;
    private String  CategoryId;
    /**
     * Read and written through its getter and setter; getMap sends no entry for it.
     */
    private String  Date;
    private String  endDate;
    private int  page;
    private int  size;
    private int  orderType;
    private int  orderValue;
    private String  startDate;

    public String getBrandName() {
        return BrandName;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getDate() {
        return Date;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * For example, with only BrandName, page 1 and size 20 set, the map holds five entries:
     * BrandName, page "1", size "20", orderType "0" and orderValue "0".
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        // BrandName is put even when null, so the key is present with a null value.
        map.put("BrandName", BrandName);
        // An unset CategoryId, startDate or endDate is left out of the map, unlike BrandName.
        if (CategoryId != null) map.put("CategoryId", CategoryId);
        if (startDate != null) map.put("startDate", startDate);
        if (endDate != null) map.put("endDate", endDate);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("orderType", String.valueOf(orderType));
        map.put("orderValue", String.valueOf(orderValue));
        return map;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public void setDate(String date) {
        Date = date;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
