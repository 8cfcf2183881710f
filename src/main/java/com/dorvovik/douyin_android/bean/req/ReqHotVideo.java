/*
 * Collects the fourteen filter, sort and paging values of a hot-video query and flattens them
 * through getMap into a string map, one entry per field, keyed by the field name. Five fields are
 * ints that the map writes as decimal text. The other nine are strings passed through unchanged,
 * null included. There is no constructor, so a caller builds the bean empty and fills it with
 * setters before asking for the map.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqHotVideo implements Serializable {
    /**
     * Int fields left unset send "0" in getMap, so a real 0 cannot be told apart from a value
     * never set.
     */
    private int category;
    private String duration;
    /**
     * Held as text, not a number, so getMap passes it verbatim and any format rule is the setter's
     * caller's concern.
     */
    private String favorite_count;
    private int is_pro;
    private String keyword;
    private String more_age;
    private String more_city;
    private int more_gender;
    private String more_province;
    private String order_by;
    private int page;
    private int size;
    private String sort;
    private String time;

    public int getCategory() {
        return category;
    }

    public String getDuration() {
        return duration;
    }

    public String getFavorite_count() {
        return favorite_count;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Returns a fresh HashMap on each call, holding every field under its own name. Key order is
     * not the order of the puts. A bean with only page 1 and size 10 set yields page "1" and size
     * "10". It also yields "0" for category, is_pro and more_gender, and null for each of the nine
     * string keys.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("category",String.valueOf(category));
        map.put("duration",duration);
        map.put("favorite_count",favorite_count);
        map.put("is_pro",String.valueOf(is_pro));
        map.put("keyword",keyword);
        map.put("more_age",more_age);
        map.put("more_city",more_city);
        // more_gender is an int, unlike more_age, more_city and more_province, so it goes through
        // String.valueOf while those go in as they are.
        map.put("more_gender",String.valueOf(more_gender));
        map.put("more_province",more_province);
        map.put("order_by",order_by);
        map.put("page",String.valueOf(page));
        map.put("size",String.valueOf(size));
        map.put("sort",sort);
        map.put("time",time);
        return map;
    }
    public String getMore_age() {
        return more_age;
    }

    public String getMore_city() {
        return more_city;
    }

    public int getMore_gender() {
        return more_gender;
    }

    public String getMore_province() {
        return more_province;
    }

    public String getOrder_by() {
        return order_by;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getTime() {
        return time;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFavorite_count(String favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setIs_pro(int is_pro) {
        this.is_pro = is_pro;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMore_age(String more_age) {
        this.more_age = more_age;
    }

    public void setMore_city(String more_city) {
        this.more_city = more_city;
    }

    public void setMore_gender(int more_gender) {
        this.more_gender = more_gender;
    }

    public void setMore_province(String more_province) {
        this.more_province = more_province;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
