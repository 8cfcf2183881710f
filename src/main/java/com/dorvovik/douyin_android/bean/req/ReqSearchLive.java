/*
 * Describes a live-stream search with fields named for age, gender and place, category, shop,
 * dates, volume ranges, sort and paging. getMap flattens it into a string map of twenty-four keys,
 * one for each field except the procategorys array. Nine ints are written as decimal text, and the
 * fifteen strings are passed on as stored, null included. A caller fills the empty bean with
 * setters, then takes the map.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqSearchLive implements Serializable {

    /**
     * Age, city, gender and province each have a plain field and a more_ field. getMap sends both,
     * each under its own key.
     */
    private String age;
    private int category;
    private String city;
    /**
     * Dates are kept as text, so getMap sends whatever format the caller set, and startdate and
     * enddate are not compared with each other here.
     */
    private String enddate;
    private int firstcategoryId;
    private int gender;
    private int isshop;
    private String keyword;
    private int laimai;
    private String livepro;
    /**
     * Volume and peak values are strings and go out verbatim, so any range syntax is chosen by the
     * caller.
     */
    private String livesalesvolume;
    private String livevolume;
    private String more_age;
    private String more_city;
    private int more_gender;
    private String more_province;
    private String order_by;
    private int page;
    private String peoplepeak;
    /**
     * The single procategory is sent as "procategory", while the procategorys array below never
     * enters the map.
     */
    private String procategory;
    /**
     * Held by reference with no copy, so later changes to the array show through the getter.
     */
    private String[] procategorys;
    private String province;
    private int size;
    /**
     * sort is an int here while order_by is a string. Both reach the map, with sort turned into
     * digits.
     */
    private int sort;
    private String startdate;

    public String getAge() {
        return age;
    }

    public int getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getFirstcategoryId() {
        return firstcategoryId;
    }

    public int getGender() {
        return gender;
    }

    public int getIsshop() {
        return isshop;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLaimai() {
        return laimai;
    }

    public String getLivepro() {
        return livepro;
    }

    public String getLivesalesvolume() {
        return livesalesvolume;
    }

    public String getLivevolume() {
        return livevolume;
    }

    /**
     * Builds a new map per call. For example, with only keyword "k", page 2 and size 10 set, the
     * map has keyword "k", page "2" and size "10". The other six ints read "0" and the other
     * fourteen strings are null values, which HashMap accepts.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("age",age);
        map.put("category",String.valueOf(category));
        map.put("city",city);
        map.put("enddate",enddate);
        map.put("firstcategoryId",String.valueOf(firstcategoryId));
        map.put("gender",String.valueOf(gender));
        map.put("isshop",String.valueOf(isshop));
        map.put("keyword",keyword);
        map.put("laimai",String.valueOf(laimai));
        map.put("livepro",livepro);
        map.put("livesalesvolume",livesalesvolume);
        map.put("livevolume",livevolume);
        map.put("more_age",more_age);
        map.put("more_city",more_city);
        // more_gender is an int while its more_ siblings are strings, so only it is converted
        // here.
        map.put("more_gender",String.valueOf(more_gender));
        map.put("more_province",more_province);
        map.put("order_by",order_by);
        map.put("page",String.valueOf(page));
        map.put("peoplepeak",peoplepeak);
        map.put("procategory",procategory);
        map.put("province",province);
        map.put("size",String.valueOf(size));
        map.put("sort",String.valueOf(sort));
        map.put("startdate",startdate);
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

    public String getPeoplepeak() {
        return peoplepeak;
    }

    public String getProcategory() {
        return procategory;
    }

    public String[] getProcategorys() {
        return procategorys;
    }

    public String getProvince() {
        return province;
    }

    public int getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFirstcategoryId(int firstcategoryId) {
        this.firstcategoryId = firstcategoryId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsshop(int isshop) {
        this.isshop = isshop;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLaimai(int laimai) {
        this.laimai = laimai;
    }

    public void setLivepro(String livepro) {
        this.livepro = livepro;
    }

    public void setLivesalesvolume(String livesalesvolume) {
        this.livesalesvolume = livesalesvolume;
    }

    public void setLivevolume(String livevolume) {
        this.livevolume = livevolume;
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

    public void setPeoplepeak(String peoplepeak) {
        this.peoplepeak = peoplepeak;
    }

    public void setProcategory(String procategory) {
        this.procategory = procategory;
    }

    /**
     * Stores the given array itself, so the bean and the caller share it.
     */
    public void setProcategorys(String[] procategorys) {
        this.procategorys = procategorys;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
