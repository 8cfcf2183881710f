/*
 * Holds a search request built from fields named for age, gender and place, fans and other counts,
 * star, verification, shop and sales flags, sort and paging. getMap writes all twenty-four fields
 * into a string map keyed by their names. Eight ints become decimal text and sixteen strings are
 * copied as stored, null included. The bean starts empty, setters fill it, and getMap is read
 * last.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqSearchRepert implements Serializable {

    /**
     * Age, city, gender, province and star each have a plain field and a more_ field. getMap sends
     * both forms under separate keys.
     */
    private String age;
    private int category;
    private String city;
    /**
     * Count-style values such as fans, favorite_count, pro_count and video_count are strings, so
     * whatever range text the caller sets goes out unchanged.
     */
    private String fans;
    private String favorite_count;
    private int gender;
    private String hint;
    private int is_shop;
    private int is_top_sale;
    private String keyword;
    private String more_age;
    private String more_city;
    private int more_gender;
    private String more_province;
    private String more_star;
    private String order_by;
    private int page;
    private String pro_count;
    private String province;
    private int size;
    /**
     * sort is a String here, unlike the int sort of ReqSearchGoods and ReqSearchLive, so it is
     * sent as stored and may be null.
     */
    private String sort;
    private String star;
    /**
     * An int, so getMap sends "0" when it is never set.
     */
    private int verify_type;
    private String video_count;

    public String getAge() {
        return age;
    }

    public int getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getFans() {
        return fans;
    }

    public String getFavorite_count() {
        return favorite_count;
    }

    public int getGender() {
        return gender;
    }

    public String getHint() {
        return hint;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public int getIs_top_sale() {
        return is_top_sale;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Makes a fresh map per call with one entry per field. With keyword "k", page 1 and size 20
     * set, the map holds "k", "1" and "20". The other five ints are "0" and the other fifteen
     * strings are null.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("age",age);
        map.put("category",String.valueOf(category));
        map.put("city",city);
        map.put("fans",fans);
        map.put("favorite_count",favorite_count);
        map.put("gender",String.valueOf(gender));
        map.put("hint",hint);
        map.put("is_shop",String.valueOf(is_shop));
        map.put("is_top_sale",String.valueOf(is_top_sale));
        map.put("keyword",keyword);
        map.put("more_age",more_age);
        map.put("more_city",more_city);
        // more_gender is the one more_ field held as an int, so it alone is converted.
        map.put("more_gender",String.valueOf(more_gender));
        map.put("more_province",more_province);
        map.put("more_star",more_star);
        map.put("order_by",order_by);
        map.put("page",String.valueOf(page));
        map.put("pro_count",pro_count);
        map.put("province",province);
        map.put("size",String.valueOf(size));
        map.put("sort",sort);
        map.put("star",star);
        // Sent as digits, so an unset verify_type reads "0", as is_shop and is_top_sale do.
        map.put("verify_type",String.valueOf(verify_type));
        map.put("video_count",video_count);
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

    public String getMore_star() {
        return more_star;
    }

    public String getOrder_by() {
        return order_by;
    }

    public int getPage() {
        return page;
    }

    public String getPro_count() {
        return pro_count;
    }

    public String getProvince() {
        return province;
    }

    public int getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getStar() {
        return star;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public String getVideo_count() {
        return video_count;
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

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFavorite_count(String favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public void setIs_top_sale(int is_top_sale) {
        this.is_top_sale = is_top_sale;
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

    public void setMore_star(String more_star) {
        this.more_star = more_star;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPro_count(String pro_count) {
        this.pro_count = pro_count;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    public void setVideo_count(String video_count) {
        this.video_count = video_count;
    }

}
