/*
 * Gathers the range filters, category, coupon, sort, source and paging of a goods search and turns
 * them into a string map with getMap. Of the fifteen fields, twelve are ints written as decimal
 * text, and key and categoryId are strings written as they are. The categoryIds array has no entry
 * in the map, so it reaches only code that reads the bean directly. Callers create the bean empty,
 * set what they need, then take the map.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqSearchGoods implements Serializable {

    /**
     * The range fields are int codes, sent as decimal text, and unset ones send "0".
     */
    private int associatedVideoRange;
    private String categoryId;
    /**
     * Stored and returned as the same array reference, so changes a caller makes to the array
     * after setCategoryIds show through getCategoryIds.
     */
    private String[] categoryIds;
    private int commissionRateRange;
    private int coupon;
    /**
     * Numeric here while categoryId is a String. Both reach getMap, one through String.valueOf and
     * one as is.
     */
    private int firstcategoryId;
    private int isDiscover;
    private String key;
    private int pageIndex;
    private int pageSize;
    private int priceRange;
    private int sort;
    private int source;
    private int viewRange;
    private int volumeRange;

    public int getAssociatedVideoRange() {
        return associatedVideoRange;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String[] getCategoryIds() {
        return categoryIds;
    }

    public int getCommissionRateRange() {
        return commissionRateRange;
    }

    public int getCoupon() {
        return coupon;
    }

    public int getFirstcategoryId() {
        return firstcategoryId;
    }

    public int getIsDiscover() {
        return isDiscover;
    }

    public String getKey() {
        return key;
    }

    /**
     * Produces fourteen entries, one per field except categoryIds. With pageIndex 1, pageSize 20
     * and key "x" set, the map holds pageIndex "1", pageSize "20" and key "x". categoryId is null
     * and the other ten ints are "0".
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("associatedVideoRange",String.valueOf(associatedVideoRange));
        map.put("categoryId",categoryId);
        map.put("commissionRateRange",String.valueOf(commissionRateRange));
        map.put("coupon",String.valueOf(coupon));
        map.put("firstcategoryId",String.valueOf(firstcategoryId));
        map.put("isDiscover",String.valueOf(isDiscover));
        map.put("key",key);
        map.put("pageIndex",String.valueOf(pageIndex));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("priceRange",String.valueOf(priceRange));
        // sort is an int in this bean, so its entry is always digits and never null.
        map.put("sort",String.valueOf(sort));
        map.put("source",String.valueOf(source));
        map.put("viewRange",String.valueOf(viewRange));
        map.put("volumeRange",String.valueOf(volumeRange));
        return map;
    }
    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public int getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getViewRange() {
        return viewRange;
    }

    public int getVolumeRange() {
        return volumeRange;
    }

    public void setAssociatedVideoRange(int associatedVideoRange) {
        this.associatedVideoRange = associatedVideoRange;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * No copy is taken, so the bean and the caller share the array.
     */
    public void setCategoryIds(String[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    public void setCommissionRateRange(int commissionRateRange) {
        this.commissionRateRange = commissionRateRange;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public void setFirstcategoryId(int firstcategoryId) {
        this.firstcategoryId = firstcategoryId;
    }

    public void setIsDiscover(int isDiscover) {
        this.isDiscover = isDiscover;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setViewRange(int viewRange) {
        this.viewRange = viewRange;
    }

    public void setVolumeRange(int volumeRange) {
        this.volumeRange = volumeRange;
    }
}
