/*
 * Holds one banner record of sixteen fields: an id, a rank, a name, a module, a platform, two
 * image strings, a url, start, end and creation time strings, a status kept both as an int and as
 * a string, an isDelete value, a tag and an optAdmin string. Each field has one getter and one
 * setter that read or write it directly, so the object does no validation and derives no field
 * from another.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResBanner implements Serializable {

    private int rank;
    private String module;
    /**
     * All three time fields are plain Strings, so nothing here parses them or checks that
     * startTime comes before endTime.
     */
    private String createTime;
    private String startTime;
    /**
     * An int rather than a boolean, so any int can be stored here; nothing in this class limits it
     * to 0 or 1.
     */
    private int isDelete;
    private String pcImg;
    private String url;
    private String optAdmin;
    private String h5Img;
    /**
     * status and statusStr are separate fields with separate setters, and setting one never
     * updates the other, so both must be set for them to agree.
     */
    private int status;
    private int id;
    private String endTime;
    private String statusStr;
    private String name;
    private String platform;
    private int tag;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getH5Img() {
        return h5Img;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getOptAdmin() {
        return optAdmin;
    }

    public String getPcImg() {
        return pcImg;
    }

    public String getPlatform() {
        return platform;
    }

    public int getRank() {
        return rank;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public int getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setH5Img(String h5Img) {
        this.h5Img = h5Img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptAdmin(String optAdmin) {
        this.optAdmin = optAdmin;
    }

    public void setPcImg(String pcImg) {
        this.pcImg = pcImg;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
