/*
 * Holds one category record made of an id, a pid, a name, a creation time string and three further
 * int values, each behind a plain getter and setter.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResAuthorCategory implements Serializable {

    private int id;
    private int isAuthor;
    private String categoryName;
    private int isPro;
    private int pid;
    /**
     * Kept as a String, so no date parsing or format check happens here, and callers get the text
     * back exactly as it was set.
     */
    private String createTime;
    /**
     * Unlike the other fields, this name starts with a capital letter, while its accessors are
     * getAweme and setAweme; as an int it reads 0 until it is set.
     */
    private int Aweme;

    public int getAweme() {
        return Aweme;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public int getIsPro() {
        return isPro;
    }

    public int getPid() {
        return pid;
    }

    public void setAweme(int aweme) {
        Aweme = aweme;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsPro(int isPro) {
        this.isPro = isPro;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
